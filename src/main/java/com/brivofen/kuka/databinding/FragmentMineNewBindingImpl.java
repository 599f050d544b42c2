/*
 * Concrete binding for the newer mine layout. It maps nine views, passes them to
 * FragmentMineNewBinding, and binds one click command, the view model's userInfoOnClickCommand, to
 * the user photo. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings reads and clears those bits and rebinds the photo's listener when either bit is
 * set.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMineNewBindingImpl extends FragmentMineNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 8 are filled by id. Slot 0 (sfRefresh, the root) and slot 1 (cvUserPhoto) have no
     * entry and are located by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.brivofen.kuka.R.id.header_info, 2);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tv_phone, 3);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tt_time, 4);
        sViewsWithIds.put(com.brivofen.kuka.R.id.vip_date, 5);
        sViewsWithIds.put(com.brivofen.kuka.R.id.total_time, 6);
        sViewsWithIds.put(com.brivofen.kuka.R.id.rl_func, 7);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_exit, 8);
    }

    // Number of Views in the Layout* 9
    private long mDirtyFlags = -1L;

    public FragmentMineNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 9 slots, indices 0 to 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMineNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.brivofen.kuka.function.widget.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the mapping tags of the two tagged views.
        this.cvUserPhoto.setTag(null);
        this.sfRefresh.setTag(null);
        setRootTag(root);
        // The first pass runs with flags 0x2 and binds a null command to the photo until a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites; 0x2 alone satisfies the 0x3 check.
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
        // Only id 3 is handled and other ids return false. A value of another type under id 3
        // throws ClassCastException.
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.maintable.model.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.maintable.model.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2; both bits together still yield one pass.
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
        // Copy and clear together under the lock, so a model set mid-pass triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.brivofen.kuka.function.maintable.model.MineViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.userInfoOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUserInfoOnClickCommand = null;

        // For example, flags of 0x1 after setViewModel give 0x1 & 0x3 = 1, so the photo's command
        // is reread.
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelUserInfoOnClickCommand = viewModel.userInfoOnClickCommand;
            }

            // A null model still reaches this call, with a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cvUserPhoto, viewModelUserInfoOnClickCommand, false);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
