/*
 * Binds the message-center layout. The back icon and four message-type rows get click listeners,
 * and the list gets a linear layout manager. Each listener carries a source id, and
 * _internalCallbackOnClick maps that id to a MsgCenterViewModel call: id 1 finishes, and ids 2–5
 * select index 0–3. Views are bound only when everything is invalidated. The view model itself is
 * read afresh at each click, so replacing it needs no rebind.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.R;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

public class ActivityMsgCenterBindingImpl extends ActivityMsgCenterBinding implements com.brivofen.kuka.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These twelve views are looked up by id into slots 7–18. The bound views use tags for
        // slots 0–6.
        sViewsWithIds.put(R.id.rl_titleBar, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.ll_msgType, 9);
        sViewsWithIds.put(R.id.iv_one, 10);
        sViewsWithIds.put(R.id.tv_one, 11);
        sViewsWithIds.put(R.id.iv_two, 12);
        sViewsWithIds.put(R.id.tv_two, 13);
        sViewsWithIds.put(R.id.iv_three, 14);
        sViewsWithIds.put(R.id.tv_three, 15);
        sViewsWithIds.put(R.id.iv_four, 16);
        sViewsWithIds.put(R.id.tv_four, 17);
        sViewsWithIds.put(R.id.sfRefresh, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityMsgCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indices 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMsgCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        this.llActivity.setTag(null);
        this.llAnnouncement.setTag(null);
        this.llDeal.setTag(null);
        this.llDynamic.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.brivofen.kuka.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.brivofen.kuka.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.brivofen.kuka.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.brivofen.kuka.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.brivofen.kuka.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that executeBindings tests. Setting it here binds the
                // listeners and layout manager on the first pass.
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
            setViewModel((com.brivofen.kuka.function.details.model.MsgCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.details.model.MsgCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is never tested by executeBindings, so a new view model triggers a pass that
            // changes no views. Clicks still reach the new model because the handler reads
            // mViewModel when the click happens.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on full invalidation. The listeners hold no view-model reference, so they need
        // no re-attaching when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llActivity.setOnClickListener(mCallback8);
            this.llAnnouncement.setOnClickListener(mCallback7);
            this.llDeal.setOnClickListener(mCallback10);
            this.llDynamic.setOnClickListener(mCallback9);
            this.mboundView1.setOnClickListener(mCallback6);
            // A vertical list needs a layout manager before the RecyclerView can show any items.
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        com.brivofen.kuka.function.details.model.MsgCenterViewModel viewModel = mViewModel;



        // Source ids map to views as follows. The back icon mboundView1 is 1 and calls setFinish.
        // llAnnouncement is 2, llActivity 3, llDynamic 4 and llDeal 5, and these call
        // setCurrentIndex with 0, 1, 2 and 3. Every case skips its call when no view model is set,
        // so a click before setViewModel does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull6 = false;
                // viewModel
                com.brivofen.kuka.function.details.model.MsgCenterViewModel viewModel6 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull6 = (viewModel6) != (null);
                if (viewModelJavaLangObjectNull6) {
                    // viewModel.setCurrentIndex(1)
                    viewModel6.setCurrentIndex(1);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // viewModel.setFinish()
                    viewModel.setFinish();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull14 = false;
                // viewModel
                com.brivofen.kuka.function.details.model.MsgCenterViewModel viewModel13 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull14 = (viewModel13) != (null);
                if (viewModelJavaLangObjectNull14) {
                    // viewModel.setCurrentIndex(3)
                    viewModel13.setCurrentIndex(3);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.brivofen.kuka.function.details.model.MsgCenterViewModel viewModel8 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull9 = false;
                // viewModel != null
                viewModelJavaLangObjectNull9 = (viewModel8) != (null);
                if (viewModelJavaLangObjectNull9) {
                    // viewModel.setCurrentIndex(2)
                    viewModel8.setCurrentIndex(2);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull11 = false;
                // viewModel
                com.brivofen.kuka.function.details.model.MsgCenterViewModel viewModel10 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull11 = (viewModel10) != (null);
                if (viewModelJavaLangObjectNull11) {
                    // viewModel.setCurrentIndex(0)
                    viewModel10.setCurrentIndex(0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
