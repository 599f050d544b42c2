/*
 * Binds the home fragment layout to a HomePageViwModel. The public constructor walks the inflated
 * view tree once through ViewDataBinding.mapBindings to fill a 19-slot array, and the private
 * constructor hands those views to the superclass. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings reads and clears those bits and attaches the
 * model's tip and feedback click commands to llTip and feedbackView. No observable fields are
 * tracked, so only a new view model or a full invalidation causes a rebind.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slots 3 to 18 are filled by id, while
     * slots 0 to 2 have no entry here and are located through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.brivofen.kuka.R.id.rl_titleBar, 3);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_buy, 4);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_exchange, 5);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_reset, 6);
        sViewsWithIds.put(com.brivofen.kuka.R.id.iv_refresh, 7);
        sViewsWithIds.put(com.brivofen.kuka.R.id.iv_dot, 8);
        sViewsWithIds.put(com.brivofen.kuka.R.id.layout_tip, 9);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_limit, 10);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_time_rem, 11);
        sViewsWithIds.put(com.brivofen.kuka.R.id.sf_refresh, 12);
        sViewsWithIds.put(com.brivofen.kuka.R.id.iv_line, 13);
        sViewsWithIds.put(com.brivofen.kuka.R.id.iv_nodata1, 14);
        sViewsWithIds.put(com.brivofen.kuka.R.id.iv_nodata2, 15);
        sViewsWithIds.put(com.brivofen.kuka.R.id.recycler_view, 16);
        sViewsWithIds.put(com.brivofen.kuka.R.id.txt_open, 17);
        sViewsWithIds.put(com.brivofen.kuka.R.id.view_floatball, 18);
    }
    /**
     * Clickable image in slot 1 that receives the feedback command; it is not passed to the
     * superclass constructor, so it is held only here.
     */
    @NonNull
    private final android.widget.ImageView feedbackView;

    // Number of Views in the Layout* 19
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 19 is the slot count, indices 0 to 18, which matches the highest index in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable fields are watched, which is why
        // onFieldChange returns false. The remaining arguments are cast slots given in the
        // superclass's parameter order, and slot 1 is left for feedbackView below.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (com.brivofen.kuka.function.widget.FloatBallView) bindings[18]
            );
        // The three tagged views (slots 0, 1 and 2) have their mapping tags cleared once they are
        // held in fields.
        this.homeBg.setTag(null);
        this.llTip.setTag(null);
        this.feedbackView = (android.widget.ImageView) bindings[1];
        this.feedbackView.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // Runs last, after feedbackView is assigned, and leaves mDirtyFlags at 0x2, so the first
        // executeBindings runs the listener step even when no view model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full invalidation replaces any pending bits, because 0x2
                // alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the -1L start value held before the constructor's
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id leaves the binding untouched and returns false. A
        // value under id 3 that is not a HomePageViwModel throws ClassCastException at the cast.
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
            // OR keeps a pending 0x2 from invalidateAll: if both calls happen before a pass, the
            // flags are 0x3 and the pass still runs once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 3 changed, then schedules
        // executeBindings through requestRebind.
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
        // Copying and zeroing the flags in one locked step means a setViewModel made while this
        // pass runs sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.brivofen.kuka.function.maintable.model.HomePageViwModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.feedbackOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFeedbackOnClickCommand = null;
        // viewModel.tipOnClickCommand
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTipOnClickCommand = null;

        // Runs when either the model bit (0x1) or the invalidate bit (0x2) is set. Just after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so both commands are bound, as null,
        // because no model exists yet.
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelFeedbackOnClickCommand = viewModel.feedbackOnClickCommand;
                viewModelTipOnClickCommand = viewModel.tipOnClickCommand;
            }

            // Both calls run even when the model is null, so setting the model to null still
            // reaches ViewAdapter.onClickCommand, with null commands.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llTip, viewModelTipOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.feedbackView, viewModelFeedbackOnClickCommand, false);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
