/*
 * Binds a game search result row. The bean's icon URL goes through ImageBindingAdapter.setImageUrl
 * into the icon view, and its game name goes into the name TextView. The play and vipTag views are
 * stored but are never written here. setInfo, or setVariable with id 1, saves the bean, sets dirty
 * bit 0x1, notifies property 1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings snapshots and clears the flags under the lock, then rewrites both views when
 * either bit was set.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.R;

public class ItemGameSearchBindingImpl extends ItemGameSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: iv_icon 1, tv_game_name 2, vip_tag 3, play 4, with the root at 0; this gives the
        // size of 5 used below.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
        sViewsWithIds.put(R.id.vip_tag, 3);
        sViewsWithIds.put(R.id.play, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGameSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGameSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base constructor's parameters, icon, play, name, vipTag, so
        // slot 4 precedes 2 and 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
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
        if (1 == variableId) {
            // Only id 1 is handled; a non-bean value throws ClassCastException on the cast, and
            // other ids return false.
            setInfo((com.brivofen.kuka.data.bean.AllGameListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.brivofen.kuka.data.bean.AllGameListBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 records that info changed; it is OR'd in so that a pending 0x2 is not lost.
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
        com.brivofen.kuka.data.bean.AllGameListBean info = mInfo;
        java.lang.String ivIconValue = null;
        java.lang.String tvGameNameValue = null;
        // Mask 0x3 fires for a new bean (0x1), for invalidateAll (0x2) or for both (0x3).
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves both values null, and those nulls are still passed to the icon
            // and name setters.
            if (info != null) {
                ivIconValue = info.getGameIcon();
                tvGameNameValue = info.getGameName();
            }
            // The image update and the text update are both inside the dirty check, so neither
            // runs when the flags were 0.
            com.brivofen.kuka.utils.binding.ImageBindingAdapter.setImageUrl(this.ivIcon, ivIconValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, tvGameNameValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
