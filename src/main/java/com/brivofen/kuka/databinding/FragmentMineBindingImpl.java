/*
 * Concrete binding for the mine screen. It maps 20 views from the inflated layout, passes 18 of
 * them to FragmentMineBinding, and keeps the root scroll view and the user info row as private
 * fields. Four click targets, the three menu texts and the user info row, are wired to commands
 * taken from the current MineViewModel. setViewModel and invalidateAll mark bits in mDirtyFlags
 * and request a rebind. executeBindings reads and clears those bits before rebinding all four
 * listeners together.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 19 are filled by id from this map. Slots 0 to 4 (scroll view, user info row and
     * the three menu texts) have no entry and are located through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.brivofen.kuka.R.id.layout_top, 5);
        sViewsWithIds.put(com.brivofen.kuka.R.id.header_info, 6);
        sViewsWithIds.put(com.brivofen.kuka.R.id.cv_user_photo, 7);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tv_user_name, 8);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tv_phone, 9);
        sViewsWithIds.put(com.brivofen.kuka.R.id.order_info, 10);
        sViewsWithIds.put(com.brivofen.kuka.R.id.layout_menu, 11);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_item1, 12);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_item2, 13);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_item3, 14);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_item4, 15);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_item5, 16);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_item6, 17);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_item7, 18);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_exit, 19);
    }
    /**
     * Root view in slot 0; it is not passed to the superclass, so it is held only here.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Row in slot 1 that receives userInfoOnClickCommand; like scrollView, it has no public field.
     */
    @NonNull
    private final android.widget.RelativeLayout userInfoLayout;

    // Number of Views in the Layout* 20
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 20 slots, indices 0 to 19.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields. Slots 0 and 1 are skipped here and
        // assigned to scrollView and userInfoLayout below, while slots 2, 3 and 4 become txtMenu1
        // to txtMenu3.
        super(bindingComponent, root, 0
            , (com.brivofen.kuka.function.widget.CircleImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each tagged view has its mapping tag cleared once it is held in a field.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.userInfoLayout = (android.widget.RelativeLayout) bindings[1];
        this.userInfoLayout.setTag(null);
        this.txtMenu1.setTag(null);
        this.txtMenu2.setTag(null);
        this.txtMenu3.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 only after scrollView and userInfoLayout are assigned, so the
        // first pass finds every listener target set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; 0x2 alone passes the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any bit, including the -1L start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is recognised, and any other id returns false without changes. A value under
        // id 3 that is not a MineViewModel throws ClassCastException.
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
            // OR preserves a pending invalidation; both bits together give 0x3 and still one pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding for id 3 before scheduling the rebind.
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
        // Copy and clear under the same lock, so a model set during this pass raises a bit for the
        // next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.brivofen.kuka.function.maintable.model.MineViewModel viewModel = mViewModel;
        // viewModel.orderOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOrderOnClickCommand = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.deviceOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDeviceOnClickCommand = null;
        // viewModel.walletOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWalletOnClickCommand = null;
        // viewModel.userInfoOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUserInfoOnClickCommand = null;

        // For example, setting a model after the first pass leaves the flags at 0x1, and 0x1 & 0x3
        // = 1, so all four commands are reread from the new model.
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With a null model, all four locals stay null and are still passed on, so each of the
            // four views gets a null command.
            if (viewModelJavaLangObjectNull) {
                viewModelOrderOnClickCommand = viewModel.orderOnClickCommand;
                viewModelDeviceOnClickCommand = viewModel.deviceOnClickCommand;
                viewModelWalletOnClickCommand = viewModel.walletOnClickCommand;
                viewModelUserInfoOnClickCommand = viewModel.userInfoOnClickCommand;
            }

            // txtMenu1, txtMenu2 and txtMenu3 take the order, device and wallet commands, in that
            // order.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.txtMenu1, viewModelOrderOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.txtMenu2, viewModelDeviceOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.txtMenu3, viewModelWalletOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.userInfoLayout, viewModelUserInfoOnClickCommand, false);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
