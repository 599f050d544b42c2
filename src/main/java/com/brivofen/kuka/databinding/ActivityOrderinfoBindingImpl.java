/*
 * Binds the order info layout to an OrderInfoViewModel: the observed goodsName string fills text
 * view 1, and three payment commands are attached as clicks on views 2–4. Bit 0x1 marks a
 * goodsName change, 0x2 a new model and 0x4 a full refresh. executeBindings takes and clears the
 * bits under the object's lock. Any bit refreshes the text, while the commands are rewired only
 * for 0x2 or 0x4.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.R;

public class ActivityOrderinfoBindingImpl extends ActivityOrderinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 are for the id views; slots 0–4 are the root and four text views found by
        // tag.
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.tv_total_price, 6);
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

    public ActivityOrderinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 7 slots: the root, four tagged text views and the two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOrderinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and it is used only for goodsName.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the root and on views 1–4 served to locate them, and they are cleared once
        // the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The first pass runs even with no model, so view 1 gets null text and views 2–4 get null
        // commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here rather than OR-ed, because 0x4 passes both the 0x6
                // and 0x7 masks, so everything is redone.
                mDirtyFlags = 0x4L;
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
        // 3 is the only variable id handled and any other returns false. A value of another type
        // fails at the cast.
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.details.model.OrderInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.details.model.OrderInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read goodsName and all three commands from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Listeners hear of property 3 before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is goodsName's registration, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoodsName(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsName, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks 0x1; returning true has the caller
        // request the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that lands during this pass
        // sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivofen.kuka.function.details.model.OrderInfoViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWeixinPayCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelZhifubaoPayCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelConfirmPayCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsName = null;
        java.lang.String viewModelGoodsNameGet = null;

        // The commands depend only on the model reference, so a goodsName-only change (0x1) skips
        // them.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelWeixinPayCommand = viewModel.weixinPayCommand;
                    viewModelZhifubaoPayCommand = viewModel.zhifubaoPayCommand;
                    viewModelConfirmPayCommand = viewModel.confirmPayCommand;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelGoodsName = viewModel.goodsName;
                }
                // Re-points slot 0 at the current field, or at null with no model, so a field of a
                // replaced model stops triggering rebinds.
                updateRegistration(0, viewModelGoodsName);
                if (viewModelGoodsName != null) {
                    viewModelGoodsNameGet = viewModelGoodsName.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelWeixinPayCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelZhifubaoPayCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelConfirmPayCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null value, whether from no model, no field or an unset field, leaves view 1
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGoodsNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
