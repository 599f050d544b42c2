/*
 * Connects the popularize statistics layout to a PopularizeModel by attaching six click commands
 * to views that have no ids. The constructor locates every view through mapBindings and then
 * forces a first bind with invalidateAll. setViewModel sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the object's lock and reapplies the
 * commands. mDirtyFlags is shared between these methods and is always read or changed inside
 * synchronized(this).
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.R;

public class ActivityPopularizeStatisticsBindingImpl extends ActivityPopularizeStatisticsBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id'd views get slots 7 to 13 of the bindings array; slots 0 to 6 hold the root and the
        // clickable views, which are found without ids.
        sViewsWithIds.put(R.id.tv_total_amount, 7);
        sViewsWithIds.put(R.id.tv_direct_push, 8);
        sViewsWithIds.put(R.id.tv_direct_push_num, 9);
        sViewsWithIds.put(R.id.tv_direct_push_people, 10);
        sViewsWithIds.put(R.id.tv_secondary_push, 11);
        sViewsWithIds.put(R.id.tv_secondary_push_num, 12);
        sViewsWithIds.put(R.id.tv_secondary_push_people, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views 1 to 6 have no ids, so these private fields are their only handles; each receives one
     * command in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the inflated tree into a 14-slot array, one slot for each numbered view.
     */
    public ActivityPopularizeStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPopularizeStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched. Arguments follow the base
        // constructor's order rather than slot order, so tvTotalAmount, found at slot 7, comes
        // last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed to locate the view, so it is cleared once the view is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Records this binding on the root so the binding can be found again from the view.
        setRootTag(root);
        // Runs last, after every view field is set, because the bind it schedules touches those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means bind everything; because executeBindings masks with 0x3, the
                // commands are applied even when no view model is set yet.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from the view model or from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id this binding accepts; any other id changes nothing and returns
        // false.
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.details.model.PopularizeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.details.model.PopularizeModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks the view model as changed; OR keeps any bit already pending.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the property change before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and clearing them under the lock means a setViewModel call made
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivofen.kuka.function.details.model.PopularizeModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGetNewCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWithdraw_depositCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDirectPushDetailCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSecondaryPushDetailCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSeeDetailCommand = null;

        // Mask 0x3 covers both bits. For example, flags 0x1 after setViewModel gives 0x1 & 0x3 =
        // 1, so the commands are read again.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every command stays null, and null is what gets passed to each
                // view below.
                if (viewModel != null) {
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    viewModelGetNewCommand = viewModel.getNewCommand;
                    viewModelWithdraw_depositCommand = viewModel.withdraw_depositCommand;
                    viewModelDirectPushDetailCommand = viewModel.directPushDetailCommand;
                    viewModelSecondaryPushDetailCommand = viewModel.secondaryPushDetailCommand;
                    viewModelSeeDetailCommand = viewModel.seeDetailCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each clickable view is paired with one model command, always with the same false
            // flag.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelGetNewCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelWithdraw_depositCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelDirectPushDetailCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelSecondaryPushDetailCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelSeeDetailCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
