/*
 * Binds the buy-now bottom dialog layout to a CloudGameDetailViewModel. Its one live binding is a
 * click listener on the TextView at slot 1, which calls the model's payNow with the current detail
 * id. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings later takes and clears those bits under the lock, and when either
 * is set it attaches or removes the listener. A single OnClickListenerImpl is created lazily and
 * reused across rebinds, with only its target model swapped by setValue.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.R;

public class DialogBottomGameBuyNowBindingImpl extends DialogBottomGameBuyNowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so et_count ends up in bindings[8].
        // Slots 0 and 1 are not listed; the constructor reads them as the root layout and the
        // clickable TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.tv_steam_price, 3);
        sViewsWithIds.put(R.id.rl_close, 4);
        sViewsWithIds.put(R.id.tv_store, 5);
        sViewsWithIds.put(R.id.rv_type, 6);
        sViewsWithIds.put(R.id.tv_minus, 7);
        sViewsWithIds.put(R.id.et_count, 8);
        sViewsWithIds.put(R.id.tv_add, 9);
        sViewsWithIds.put(R.id.ll_alipay, 10);
        sViewsWithIds.put(R.id.iv_checkbox_zfb, 11);
        sViewsWithIds.put(R.id.ll_wechat, 12);
        sViewsWithIds.put(R.id.iv_checkbox_vx, 13);
        sViewsWithIds.put(R.id.tv_pay_price, 14);
        sViewsWithIds.put(R.id.tv_pay_discounts, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogBottomGameBuyNowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 16-slot array. The count must be one
        // more than the highest slot used (15), or the last views have nowhere to go.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogBottomGameBuyNowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. There are none, which matches
        // onFieldChange always returning false. Each cast must match the view type in the layout,
        // and the argument order must match the parent constructor.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on these two views only let mapBindings find them, so they are cleared once the
        // views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the layout dirty and schedules the first pass, so the listener on slot 1 is
        // settled (removed while no model is set) before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Dropping a pending 0x1 is harmless because
                // executeBindings tests both bits together with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due. The field starts as all ones, so this is true
            // even before the first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the viewModel variable id. Any other id returns false so the caller knows the
        // variable is not part of this layout. A wrong object type passed with id 3 fails the
        // cast.
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any other pending bit, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Reports a change of the bindable viewModel property (id 3) to registered callbacks
        // before the rebind runs.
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
        // Copying and zeroing under the same lock means a setViewModel that arrives during this
        // pass sets a bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelPayNowAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the listener local stays null, so the view below has its old
                // listener removed.
                if (viewModel != null) {
                    // @{() -> viewModel.payNow(viewModel.detailInfo.id)}
                    viewModelPayNowAndroidViewViewOnClickListener = (((mViewModelPayNowAndroidViewViewOnClickListener == null) ? (mViewModelPayNowAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelPayNowAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Uses the same mask as above, so the view is touched only when the listener was just
        // worked out.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(viewModelPayNowAndroidViewViewOnClickListener);
        }
    }
    /**
     * Created on the first bind that has a model and then kept; later binds only retarget it.
     */
    private OnClickListenerImpl mViewModelPayNowAndroidViewViewOnClickListener;
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel value;
        public OnClickListenerImpl setValue(com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller remove the listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // detailInfo is read at tap time, not bind time, so the id is the one current at the
            // click. When no detail is present, payNow receives null.
            com.brivofen.mylibrary.bean.AppLibraryVO detail = this.value.detailInfo.getValue();
            this.value.payNow(detail == null ? null : detail.getId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
