/*
 * Connects the earnings-detail layout to an EarningsDetailModel. The only live binding is the
 * model's backOnClickCommand on the ImageView in slot 1. The constructor gathers views with
 * mapBindings, hands the ones with ids to the superclass and queues a first pass through
 * invalidateAll. Setting the model raises bit 0x1 and requests a rebind, and executeBindings later
 * takes the bits and reattaches the command. No observable field is watched, so only replacing the
 * model refreshes the command.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.R;

public class ActivityEarningsDetailBindingImpl extends ActivityEarningsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slots 0 and 1 have no
        // entry; the constructor reads them as the root layout and the back image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_total_amount, 2);
        sViewsWithIds.put(R.id.tv_withdrawn, 3);
        sViewsWithIds.put(R.id.tv_withdrawning, 4);
        sViewsWithIds.put(R.id.tv_withdrawnable, 5);
        sViewsWithIds.put(R.id.txt_withdraw, 6);
        sViewsWithIds.put(R.id.ll_topup_tab1, 7);
        sViewsWithIds.put(R.id.tv_topup_tab1_text, 8);
        sViewsWithIds.put(R.id.ll_topup_tab1_rect, 9);
        sViewsWithIds.put(R.id.ll_topup_tab2, 10);
        sViewsWithIds.put(R.id.tv_topup_tab2_text, 11);
        sViewsWithIds.put(R.id.ll_topup_tab2_rect, 12);
        sViewsWithIds.put(R.id.ll_topup_tab3, 13);
        sViewsWithIds.put(R.id.tv_topup_tab3_text, 14);
        sViewsWithIds.put(R.id.ll_topup_tab3_rect, 15);
        sViewsWithIds.put(R.id.vp_topup_center, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityEarningsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot, 16, which holds the ViewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityEarningsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is registered. The casts follow
        // the superclass parameter order, not slot order, so slot 5 is passed before slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings, so the back image gets a command even if no model is
        // ever set; with no model that command is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value is replaced by the single
                // full-rebind bit.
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
        // Only id 3 is accepted; any other id changes nothing and returns false. A value for id 3
        // that is not an EarningsDetailModel fails at the cast with ClassCastException.
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.details.model.EarningsDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.details.model.EarningsDetailModel ViewModel) {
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
        // Copying and zeroing under the lock means bits raised by a setViewModel during this pass
        // wait for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivofen.kuka.function.details.model.EarningsDetailModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;

        // Mask 0x3 covers the model bit and the full-rebind bit. After invalidateAll the flags are
        // 0x2, and 0x2 & 0x3 = 2, so the command is read again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
