/*
 * Binds the all-games list layout. The refresh container and its RecyclerView are placed in the
 * parent's fields, and the root LinearLayout is kept privately. setViewModel and invalidateAll set
 * dirty bits and schedule a pass. executeBindings clears those bits under the lock but binds no
 * view from the model, so a pass only empties the pending state. No fields are observed, so
 * onFieldChange never reacts.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.R;

public class FragmentAllgameListBindingImpl extends FragmentAllgameListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: sf_refresh goes to 1 and recycler_view to 2. Slot 0 is the root, which is read
        // separately in the constructor.
        sViewsWithIds.put(R.id.sf_refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAllgameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots, one more than the highest index used (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAllgameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order: RecyclerView first (slot 2), then
        // the refresh layout (slot 1). The 0 means there are no observed fields.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag only let mapBindings find it, so it is cleared after capture.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x2 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1. No branch in executeBindings depends on
                // which bit is set.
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
        // 3 is the viewModel variable id. Other ids return false so the caller knows this layout
        // does not declare them.
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.details.model.AllGameListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.details.model.AllGameListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2. The model is already stored above, before the pass is
            // requested.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered callbacks that the bindable viewModel property (id 3) changed.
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
        synchronized(this) {
            // Taking and zeroing the flags under one lock means hasPendingBindings returns false
            // after this point, unless a setter runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read but nothing in the layout is bound to it, so this pass changes no
        // view.
        com.brivofen.kuka.function.details.model.AllGameListViewModel viewModel = mViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
