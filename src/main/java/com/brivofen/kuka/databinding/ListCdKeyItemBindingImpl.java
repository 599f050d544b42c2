/*
 * Binds the key row. setInfo stores the string, sets dirty bit 0x1 and requests a rebind, and
 * executeBindings later copies it into tvCdKey. Bit 0x2 marks a full invalidation that the
 * constructor sets, so the first pass always writes the text.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.R;

public class ListCdKeyItemBindingImpl extends ListCdKeyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cd_key, 1);
        sViewsWithIds.put(R.id.tv_buy_now, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListCdKeyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, tv_cd_key at 1, tv_buy_now at 2. The private constructor passes
        // slot 2 first because the parent takes tvBuyNow before tvCdKey.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListCdKeyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Id 1 is the id setInfo notifies with; any other id returns false without touching state.
        if (1 == variableId) {
            setInfo((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable String Info) {
        this.mInfo = Info;
        synchronized(this) {
            // ORs rather than assigns so a pending 0x2 survives. The lock is the same one
            // executeBindings takes when it reads and clears the flags.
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
        String info = mInfo;
        java.lang.String tvCdKeyValue = null;
        // The mask 0x3 covers both the info bit and the invalidate-all bit. After construction the
        // flags are 0x2, so 0x2 & 0x3 is nonzero and the text is set while info is still null.
        // After setInfo("A") the flags are 0x1 and the text becomes A.
        if ((dirtyFlags & 0x3L) != 0) {
            if (info != null) {
                tvCdKeyValue = info;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCdKey, tvCdKeyValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
