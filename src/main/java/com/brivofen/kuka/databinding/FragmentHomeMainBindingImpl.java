/*
 * Concrete binding for the home main layout. It maps 11 views from the inflated tree, passes them
 * to FragmentHomeMainBinding, and keeps llTip's click command in step with the current
 * HomePageViwModel. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits and, when either bit is set, hands the model's
 * tipOnClickCommand to ViewAdapter.onClickCommand.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeMainBindingImpl extends FragmentHomeMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids listed here fill slots 2 to 10. Slot 0 (sfRefresh, the root) and slot 1 (llTip) are
     * absent and are located through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_time_rem, 2);
        sViewsWithIds.put(com.brivofen.kuka.R.id.ll_home_setting, 3);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_buy, 4);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_exchange, 5);
        sViewsWithIds.put(com.brivofen.kuka.R.id.ll_home_cloud, 6);
        sViewsWithIds.put(com.brivofen.kuka.R.id.recycler_view, 7);
        sViewsWithIds.put(com.brivofen.kuka.R.id.recycler_view_msgs, 8);
        sViewsWithIds.put(com.brivofen.kuka.R.id.iv_dot, 9);
        sViewsWithIds.put(com.brivofen.kuka.R.id.view_floatball, 10);
    }

    // Number of Views in the Layout* 11
    private long mDirtyFlags = -1L;

    public FragmentHomeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 11 slots cover indices 0 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Slot 1 goes to the
        // llTip parameter and slot 0 to sfRefresh, which are the two tagged views cleared below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.brivofen.kuka.function.widget.FloatBallView) bindings[10]
            );
        // Clears the mapping tags on the two tagged views now that they are held in fields.
        this.llTip.setTag(null);
        this.sfRefresh.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, so the first pass binds llTip, with a null command if no view
        // model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone is enough to pass the 0x3 check in
                // executeBindings.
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
        // Only id 3 is handled. A value under id 3 that is not a HomePageViwModel throws
        // ClassCastException at the cast.
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.maintable.model.HomePageViwModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.maintable.model.HomePageViwModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting bit 0x1 with OR keeps a pending 0x2 intact, so both requests collapse into
            // one pass.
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
        // Snapshot and clear in one locked step, so a concurrent setViewModel marks a new bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.brivofen.kuka.function.maintable.model.HomePageViwModel viewModel = mViewModel;
        // viewModel.tipOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTipOnClickCommand = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // For example, setViewModel after the first pass leaves the flags at 0x1, and 0x1 & 0x3 =
        // 1, so the tip command is read from the new model and rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelTipOnClickCommand = viewModel.tipOnClickCommand;
            }

            // Receives a null command when the model is null, so clearing the model still reaches
            // the adapter.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llTip, viewModelTipOnClickCommand, false);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
