/*
 * Binds the top-up center layout. A static table gives each view id its slot in an array that
 * mapBindings fills from the inflated tree, and the private constructor passes those slots to the
 * parent's fields in the parent's parameter order. A long of dirty bits records what changed:
 * setViewModel and invalidateAll set bits and ask for a rebind, and executeBindings later takes
 * and clears them under the same lock that hasPendingBindings reads. The constructor ends with
 * invalidateAll, so a new binding always starts with a rebind pending.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.R;

public class ActivityTopupCenterBindingImpl extends ActivityTopupCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root layout, so the sixteen ids use slots 1 to 16 and the array
        // passed to mapBindings needs 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_user_photo, 1);
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.vip_date, 3);
        sViewsWithIds.put(R.id.tt_time, 4);
        sViewsWithIds.put(R.id.total_time, 5);
        sViewsWithIds.put(R.id.im_ad, 6);
        sViewsWithIds.put(R.id.tab_ll, 7);
        sViewsWithIds.put(R.id.ll_topup_tab1, 8);
        sViewsWithIds.put(R.id.ll_topup_tab1_text, 9);
        sViewsWithIds.put(R.id.ll_topup_tab2, 10);
        sViewsWithIds.put(R.id.ll_topup_tab2_text, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.ll_hy, 13);
        sViewsWithIds.put(R.id.rel_vip, 14);
        sViewsWithIds.put(R.id.vip_buy, 15);
        sViewsWithIds.put(R.id.tv_xy, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTopupCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTopupCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false. Arguments follow the parent's parameter order, not slot order: imAd comes from
        // slot 6 and llHy from slot 13.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR. Any earlier bits, including the all-ones start value,
        // are replaced by 0x2, so a new binding has exactly one pending reason to rebind.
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
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.details.model.TopupCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.details.model.TopupCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // After invalidateAll (0x2), this OR gives 0x3. The bit is set before the rebind
            // request so that executeBindings sees it.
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
        // The flags are read and zeroed in one synchronized step. A change that arrives after this
        // point sets fresh bits and triggers its own rebind instead of being lost, and
        // hasPendingBindings turns false once this step runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivofen.kuka.function.details.model.TopupCenterViewModel viewModel = mViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
