/*
 * Binds one order entry to a row of five text views; the image view is only exposed to callers.
 * setInfo stores the entry, sets bit 0x1 in mDirtyFlags and schedules a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the object's
 * lock. If either bit is set, it copies the name, order number, time, amount and status text into
 * the views.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.R;

public class ItemOrderBindingImpl extends ItemOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_image is looked up by id, and it lands in slot 6 of the seven-slot array that
        // mapBindings fills. Slots 0 to 5 hold the root and the five text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must cover the highest slot the private constructor reads, bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Attaches this binding to the root view. The invalidateAll call that follows makes the
        // first scheduled pass fill all five texts.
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
        // Only variable id 1 is accepted, and it goes through setInfo so the flag and the
        // notification stay in step. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setInfo((com.brivofen.kuka.data.bean.GoodsOrderListBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.brivofen.kuka.data.bean.GoodsOrderListBean.ListBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 1 hear of the change now, but the texts change only when
        // executeBindings runs.
        notifyPropertyChanged(1);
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
            // Copying and clearing the flags under the lock means that a setInfo arriving during
            // this pass keeps its bit set for the next pass.
            mDirtyFlags = 0;
        }
        com.brivofen.kuka.data.bean.GoodsOrderListBean.ListBean info = mInfo;
        java.lang.String infoGameName = null;
        java.lang.String infoOrderSn = null;
        java.lang.String infoCreateTime = null;
        java.lang.String infoPayAmount = null;
        java.lang.String infoStatusText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entry all five strings stay null, so after setInfo(null) the pass
                // blanks every text instead of keeping the old row.
                if (info != null) {
                    infoGameName = info.getGameName();
                    infoOrderSn = info.getOrderSn();
                    infoCreateTime = info.getCreateTime();
                    // String concatenation puts the sign before the amount, so an amount of 12.5
                    // shows as ￥12.5.
                    infoPayAmount = "￥" + info.getPayAmount();
                    // status: 0 to ship, 1 done (OrderListActivity's filter); anything else unpaid
                    infoStatusText = info.getStatus() == 0 ? "待发货" : info.getStatus() == 1 ? "已完成" : "未支付";
                }
        }
        // This uses the same 0x3 mask, so views are written only on passes that recomputed the
        // values. For example, flags are 0x1 after setInfo and 0x2 after invalidateAll, and both
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoOrderSn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoPayAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoStatusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
