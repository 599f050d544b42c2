/*
 * Binds a merchandise type item by writing IFullData.getContent() into a TextView that has no id.
 * mapBindings finds the root and that TextView without an id table and returns a two-slot array.
 * setInfo saves the data, sets bit 0x1, notifies property 1 and requests a rebind; invalidateAll
 * sets 0x2. executeBindings clears the flags under the lock and updates the text when either bit
 * was set.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMerchandiseTypeBindingImpl extends ItemMerchandiseTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemMerchandiseTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots with no tables: 0 is the root LinearLayout and 1 is the TextView, found by its
        // binding tag rather than by an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMerchandiseTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, from slot 0, becomes the public llContent field instead of a private field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to locate the root, before setRootTag reuses the
        // root's tag for this binding.
        this.llContent.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag that mapBindings used to find this TextView.
        this.mboundView1.setTag(null);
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
        // Id 1 goes to setInfo, and any value that is not an IFullData fails the cast; every other
        // id returns false.
        if (1 == variableId) {
            setInfo((com.lz.ad.expand.data.IFullData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.lz.ad.expand.data.IFullData Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        com.lz.ad.expand.data.IFullData info = mInfo;
        java.lang.String infoContent = null;

        // The content is read only when info is non-null; otherwise infoContent stays null and is
        // still written as the text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (info != null) {
                    infoContent = info.getContent();
                }
        }
        // Same 0x3 mask as above: 0x1 after setInfo and 0x2 after invalidateAll both cause the
        // TextView to be rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
