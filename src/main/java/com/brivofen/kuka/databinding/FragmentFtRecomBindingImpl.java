/*
 * Concrete binding for the featured recommendation layout. A static table maps twelve view ids to
 * slots, mapBindings fills a 13-slot array from the inflated tree, and the private constructor
 * casts each slot into the base-class fields. No expressions are bound, so the dirty flags only
 * track whether the first pass is still pending, and executeBindings just clears them. The view
 * model can be set by variable id, but nothing here reads it.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentFtRecomBindingImpl extends FragmentFtRecomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not in this table because mapBindings stores the root view there.
        sViewsWithIds = new SparseIntArray();
        // view resource ids mapped to their binding indices
        sViewsWithIds.put(com.brivofen.kuka.R.id.fl_top, 1);
        sViewsWithIds.put(com.brivofen.kuka.R.id.player_view, 2);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tv_search, 3);
        sViewsWithIds.put(com.brivofen.kuka.R.id.ll1, 4);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tv_game_zj, 5);
        sViewsWithIds.put(com.brivofen.kuka.R.id.recycler_view_zj, 6);
        sViewsWithIds.put(com.brivofen.kuka.R.id.ll2, 7);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tv_game_map, 8);
        sViewsWithIds.put(com.brivofen.kuka.R.id.recycler_view_horizontal, 9);
        sViewsWithIds.put(com.brivofen.kuka.R.id.rl_mor, 10);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tv_more, 11);
        sViewsWithIds.put(com.brivofen.kuka.R.id.recycler_view_vertical3, 12);
    }

    public FragmentFtRecomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root at 0 plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentFtRecomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched; slot 0, the root,
        // becomes sfRefresh.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // The root's layout tag has served its lookup, so it is cleared.
        this.sfRefresh.setTag(null);
        setRootTag(root);
        // Java runs the mDirtyFlags initializer before this body, so the flags first hold all
        // ones; invalidateAll then narrows them to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets; any nonzero value makes hasPendingBindings
                // report true.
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
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            // An object that is not a FeaturedRecommenViewModel fails this cast with a
            // ClassCastException; any id other than 3 returns false.
            setViewModel((com.brivofen.kuka.function.maintable.model.FeaturedRecommenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.maintable.model.FeaturedRecommenViewModel ViewModel) {
        // Stores the reference only: no flag is set and no rebind is requested, since
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so running the bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
