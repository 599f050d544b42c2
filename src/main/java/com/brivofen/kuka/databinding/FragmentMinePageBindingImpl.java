/*
 * Binds the mine page layout to a MinePageViewModel by attaching seven of that model's click
 * commands to views. The constructor locates the 19 views once, passes the ones with public fields
 * up to the parent binding, clears tags and calls invalidateAll so a first bind is scheduled.
 * setViewModel and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and, if any is set, attaches the current
 * model's commands.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentMinePageBindingImpl extends FragmentMinePageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 8 through 18 of the bindings array; slots 0 through 7 are the views
     * whose tags the constructor clears afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brivofen.kuka.R.id.rl_top_bar, 8);
        sViewsWithIds.put(com.brivofen.kuka.R.id.view_titleholderview, 9);
        sViewsWithIds.put(com.brivofen.kuka.R.id.rl_titleBar, 10);
        sViewsWithIds.put(com.brivofen.kuka.R.id.rl_photo, 11);
        sViewsWithIds.put(com.brivofen.kuka.R.id.cv_user_photo, 12);
        sViewsWithIds.put(com.brivofen.kuka.R.id.ll_user_name, 13);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tv_user_name, 14);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tv_phone, 15);
        sViewsWithIds.put(com.brivofen.kuka.R.id.rl_open_vip_service, 16);
        sViewsWithIds.put(com.brivofen.kuka.R.id.ll_order, 17);
        sViewsWithIds.put(com.brivofen.kuka.R.id.recycler_view, 18);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * These views have no public field and are kept to receive click commands: mboundView2 gets
     * the user-info command, mboundView4 the order command, mboundView5 the device command and
     * mboundView6 the wallet command. mboundView0 is the root ScrollView.
     */
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks a full invalidation. The -1L start value is
     * replaced by invalidateAll in the constructor, which leaves 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentMinePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, one past index 18, the highest slot used by the id map and by the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMinePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are passed by position to the parent constructor, so a wrong index binds a
        // different view of the same type. For instance, tvChangeAcount is slot 1, tvOpen is slot
        // 3 and tvLoginOut is slot 7.
        super(bindingComponent, root, 0
            , (com.brivofen.kuka.function.widget.CircleImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvChangeAcount.setTag(null);
        this.tvLoginOut.setTag(null);
        this.tvOpen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit. That loses nothing,
                // because 0x2 alone still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this returns true from construction until the
            // first executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the view model variable. Any other id changes nothing and returns false, so the
        // caller knows the value was not taken.
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.maintable.model.MinePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.maintable.model.MinePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit; right after construction the flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so no change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setViewModel during this pass
        // sets a fresh bit and requests another rebind, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChangeAssountOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginOutOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOrderOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUserInfoOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOpenVipOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWalletOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDeviceOnClickCommand = null;
        com.brivofen.kuka.function.maintable.model.MinePageViewModel viewModel = mViewModel;
        // Mask 0x3 matches either bit. With a null model, the seven commands stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.changeAssountOnClickCommand
                viewModelChangeAssountOnClickCommand = viewModel.changeAssountOnClickCommand;
                // read viewModel.loginOutOnClickCommand
                viewModelLoginOutOnClickCommand = viewModel.loginOutOnClickCommand;
                // read viewModel.orderOnClickCommand
                viewModelOrderOnClickCommand = viewModel.orderOnClickCommand;
                // read viewModel.userInfoOnClickCommand
                viewModelUserInfoOnClickCommand = viewModel.userInfoOnClickCommand;
                // read viewModel.openVipOnClickCommand
                viewModelOpenVipOnClickCommand = viewModel.openVipOnClickCommand;
                // read viewModel.walletOnClickCommand
                viewModelWalletOnClickCommand = viewModel.walletOnClickCommand;
                // read viewModel.deviceOnClickCommand
                viewModelDeviceOnClickCommand = viewModel.deviceOnClickCommand;
            }
        }
        // Runs on either bit, including a bare invalidateAll with no model yet; in that case each
        // of the seven views is given a null command. false is passed as the third argument in
        // every call.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView2, viewModelUserInfoOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelOrderOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelDeviceOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelWalletOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvChangeAcount, viewModelChangeAssountOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvLoginOut, viewModelLoginOutOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvOpen, viewModelOpenVipOnClickCommand, false);
        }
    }
}
