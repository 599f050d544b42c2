/*
 * Connects the name-editing layout to an UpdateNameViewModel by wiring three clickable views (the
 * back image, a second image and the confirm text) to the view model's back, clean-name and
 * determine commands. The constructor resolves the views into an eight-slot array, passes five to
 * the parent and requests a first rebind. setViewModel and invalidateAll mark bits in a
 * lock-guarded dirty mask, and executeBindings reads and clears it before reapplying the click
 * commands. Only the combined 0x3 mask is tested, so either bit reapplies all three commands.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivofen.kuka.R;

public class ActivityUpdateNameBindingImpl extends ActivityUpdateNameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 4 to 7. Slots 0 to 3 (root, two images and the confirm text)
        // are found by binding tags.
        sViewsWithIds.put(R.id.rl_title_bar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_item_name, 6);
        sViewsWithIds.put(R.id.et_input_name, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ActivityUpdateNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent's parameter order; for example, etInputName is slot 7,
        // which the id table assigns to et_input_name.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // tvDetermine is a parent field but is tag-located like mboundView1 and mboundView3, so
        // its tag is cleared here too.
        this.tvDetermine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation. Since executeBindings tests 0x3, this bit alone
                // is enough to rebind all three commands.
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
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.user.model.UpdateNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.user.model.UpdateNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a view-model swap; the rebind request then schedules executeBindings
            // to pick up the new commands.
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
    @SuppressWarnings("RedundantCast")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a concurrent setter survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.brivofen.kuka.function.user.model.UpdateNameViewModel viewModel = mViewModel;
        // viewModel.backOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        // viewModel.determineClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDetermineClickCommand = null;
        // viewModel.cleanNameClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCleanNameClickCommand = null;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null view model leaves all three commands null, and those nulls are still handed to
        // the click adapter.
        if ((dirtyFlags & 0x3L) != 0 && viewModelJavaLangObjectNull) {


            viewModelBackOnClickCommand = viewModel.backOnClickCommand;
            viewModelDetermineClickCommand = viewModel.determineClickCommand;
            viewModelCleanNameClickCommand = viewModel.cleanNameClickCommand;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelCleanNameClickCommand, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvDetermine, viewModelDetermineClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
