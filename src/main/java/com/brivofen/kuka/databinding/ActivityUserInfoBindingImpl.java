/*
 * Binds the user info layout and wires seven clicks. The ImageView in slot 1, which has no id,
 * runs the model's back command, and the six rows in slots 2 to 7 run the commands named for name,
 * sex, age, company, bumen and zhiwei. mapBindings fills a sixteen-slot array, and the constructor
 * passes fourteen views to the parent and keeps the root and the image. setViewModel sets a dirty
 * bit and requests a rebind, and executeBindings reads and clears the bits, then re-attaches all
 * seven commands together.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 7 are not listed here: they hold the root, the image and the six clickable
        // rows. The views with ids therefore start at slot 8, and sixteen slots are needed.
        sViewsWithIds.put(R.id.rl_title_bar, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_sex, 11);
        sViewsWithIds.put(R.id.tv_age, 12);
        sViewsWithIds.put(R.id.tv_company, 13);
        sViewsWithIds.put(R.id.tv_bumen, 14);
        sViewsWithIds.put(R.id.tv_zhiwei, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so the first six come
        // from slots 4, 6, 5, 2, 3 and 7. All six are LinearLayouts, so reordering them would put
        // a row in the wrong field without any error.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // The six rows carry click bindings, so their tags are cleared once mapBindings has used
        // them, just like the root and the image above.
        this.llItemName.setTag(null);
        this.llItemSex.setTag(null);
        this.llItemAge.setTag(null);
        this.llItemCompany.setTag(null);
        this.llItemBumen.setTag(null);
        this.llItemZhiwei.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.user.model.PersonInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the model reference, ORs in 0x1 under the lock, notifies listeners of property 3
     * and requests a rebind. The same id 3 is the one setVariable accepts.
     */
    public void setViewModel(@Nullable com.brivofen.kuka.function.user.model.PersonInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivofen.kuka.function.user.model.PersonInfoViewModel viewModel = mViewModel;
        // All seven commands default to null, so every onClickCommand call below still runs when
        // no model is set.
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUpdateNameOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUpdateSexOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUpdateAgeOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUpdateCompanyOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUpdateBumenOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUpdateZhiweiOnClickCommand = null;

        // The 0x3 mask holds after either invalidateAll (0x2) or setViewModel (0x1). A new binding
        // with flags 0x2 and no model therefore still reaches the calls below and passes null for
        // every command.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    viewModelUpdateNameOnClickCommand = viewModel.updateNameOnClickCommand;
                    viewModelUpdateSexOnClickCommand = viewModel.updateSexOnClickCommand;
                    viewModelUpdateAgeOnClickCommand = viewModel.updateAgeOnClickCommand;
                    viewModelUpdateCompanyOnClickCommand = viewModel.updateCompanyOnClickCommand;
                    viewModelUpdateBumenOnClickCommand = viewModel.updateBumenOnClickCommand;
                    viewModelUpdateZhiweiOnClickCommand = viewModel.updateZhiweiOnClickCommand;
                }
        }
        // There is only one dirty bit for the whole model and no tracking per command, so all
        // seven views are re-wired on every bind that passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llItemName, viewModelUpdateNameOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llItemSex, viewModelUpdateSexOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llItemAge, viewModelUpdateAgeOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llItemCompany, viewModelUpdateCompanyOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llItemBumen, viewModelUpdateBumenOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llItemZhiwei, viewModelUpdateZhiweiOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
