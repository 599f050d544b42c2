/*
 * Binds the message page layout to a MsgCenterViewModel. The four ConstraintLayout entries select
 * a message category, and an ImageView runs the model's back command. The constructor locates 19
 * views, passes the public ones up, clears tags, builds four click listeners with source ids 1 to
 * 4, and calls invalidateAll. executeBindings attaches listeners and a linear layout manager on a
 * full invalidation, and the back command whenever the model or invalidation bit is set. Taps
 * return through _internalCallbackOnClick, which turns the source id into setCurrentIndex on the
 * current model.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMsgBindingImpl extends FragmentMsgBinding implements com.brivofen.kuka.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 7 through 18 of the bindings array; slots 0 through 6 are the views
     * whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brivofen.kuka.R.id.rl, 7);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tv_msg_title, 8);
        sViewsWithIds.put(com.brivofen.kuka.R.id.ll_msgType, 9);
        sViewsWithIds.put(com.brivofen.kuka.R.id.iv_one, 10);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tv_one, 11);
        sViewsWithIds.put(com.brivofen.kuka.R.id.iv_two, 12);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tv_two, 13);
        sViewsWithIds.put(com.brivofen.kuka.R.id.iv_three, 14);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tv_three, 15);
        sViewsWithIds.put(com.brivofen.kuka.R.id.iv_four, 16);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tv_four, 17);
        sViewsWithIds.put(com.brivofen.kuka.R.id.sf_refresh, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The ImageView that receives the model's back command; mboundView0 is the root
     * NestedScrollView.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Click listeners for the four ConstraintLayout entries, each built with a source id from 1 to
     * 4 that _internalCallbackOnClick switches on. The name suffix is one above the id, so
     * mCallback2 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. invalidateAll in the
     * constructor replaces the -1L start value with 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go by position into the parent constructor, so a wrong index binds another
        // view of the same type. For example, llAnnouncement is slot 2, llActivity slot 3 and
        // recyclerView slot 6.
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
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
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
        mCallback4 = new com.brivofen.kuka.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.brivofen.kuka.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.brivofen.kuka.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.brivofen.kuka.generated.callback.OnClickListener(this, 2);
        // Called after the four listeners exist, so the first bind attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a dropped 0x1 bit is harmless since 0x2 alone passes
                // the 0x3 mask.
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
        // Id 3 is the view model variable; any other id changes nothing and returns false.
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
            // OR keeps a pending 0x2 bit, turning 0x2 into 0x3 right after construction.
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
            // Copying and zeroing in one locked step keeps a concurrent setViewModel's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        com.brivofen.kuka.function.details.model.MsgCenterViewModel viewModel = mViewModel;
        // Read on either bit; the command stays null while no model is set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.backOnClickCommand
                viewModelBackOnClickCommand = viewModel.backOnClickCommand;
            }
        }
        // Tested on 0x2 alone, because the listeners and layout manager do not depend on the
        // model; a setViewModel (0x1) does not reattach them. Taps map as follows: llAnnouncement
        // to id 1 to index 0, llActivity to id 2 to index 1, llDynamic to id 3 to index 2, and
        // llDeal to id 4 to index 3.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llActivity.setOnClickListener(mCallback3);
            this.llAnnouncement.setOnClickListener(mCallback2);
            this.llDeal.setOnClickListener(mCallback5);
            this.llDynamic.setOnClickListener(mCallback4);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model, the back view is given a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
        }
    }

    /**
     * Reads mViewModel at click time, so taps before a model is set do nothing. The index passed
     * is the source id minus one; tapping llDeal (id 4) calls setCurrentIndex(3). The view
     * argument is not used, and an id outside 1 to 4 matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.brivofen.kuka.function.details.model.MsgCenterViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.setCurrentIndex(0x0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.setCurrentIndex(0x1);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.setCurrentIndex(0x2);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.setCurrentIndex(0x3);
                }
                break;
            }
        }
    }
}
