/*
 * Wires the usage-record layout to a UsageRecordViewModel. The back image and the start and end
 * time rows get click commands from the view model, and the list gets a linear layout manager. The
 * constructor resolves eleven view slots, passes nine to the parent and requests a first rebind.
 * setViewModel and invalidateAll set bits in a dirty mask guarded by the object's lock.
 * executeBindings snapshots and clears that mask, rebinds the three commands whenever either bit
 * is set, and sets the layout manager only on full invalidation.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivofen.kuka.R;

public class ActivityUsageRecordBindingImpl extends ActivityUsageRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 5 to 10. Slots 0 to 4 (root scroll view, back image, start row, end row
        // and list) are located through binding tags.
        sViewsWithIds.put(R.id.rl_title_bar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.sf_refresh, 7);
        sViewsWithIds.put(R.id.ll_sel_time, 8);
        sViewsWithIds.put(R.id.tv_start_time, 9);
        sViewsWithIds.put(R.id.tv_end_time, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityUsageRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must exceed the highest slot index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUsageRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // The three parent fields located by tags need their binding tags cleared, as well as the
        // two private views.
        this.recyclerView.setTag(null);
        this.rlEndTime.setTag(null);
        this.rlStartTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation. Because both checks in executeBindings include 0x2, this
                // reruns the command wiring and the layout manager setup.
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
        // Accepts only variable id 3 and reports false otherwise, so callers can tell the variable
        // was not used.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.setting.model.UsageRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.setting.model.UsageRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reapplies the three click commands but leaves the existing layout manager in
            // place.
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
            // Copy and zero under the lock, so a change made while bindings run is kept for the
            // next pass rather than erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.brivofen.kuka.function.setting.model.UsageRecordViewModel viewModel = mViewModel;
        // viewModel.backOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        // viewModel.endTimeSelOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelEndTimeSelOnClickCommand = null;
        // viewModel.startTimeSelOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelStartTimeSelOnClickCommand = null;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null view model leaves all three commands null; they are still passed to the click
        // adapter in the next block.
        if ((dirtyFlags & 0x3L) != 0 && viewModelJavaLangObjectNull) {


            viewModelBackOnClickCommand = viewModel.backOnClickCommand;
            viewModelEndTimeSelOnClickCommand = viewModel.endTimeSelOnClickCommand;
            viewModelStartTimeSelOnClickCommand = viewModel.startTimeSelOnClickCommand;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlEndTime, viewModelEndTimeSelOnClickCommand, false);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlStartTime, viewModelStartTimeSelOnClickCommand, false);
        }
        // Only full invalidation reaches here: flags 0x1 after setViewModel skip this block, while
        // 0x2 from invalidateAll runs it.
        if ((dirtyFlags & 0x2L) != 0) {

                me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
