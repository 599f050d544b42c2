/*
 * Binds the feedback layout. Nine views with ids are mapped to slots 1 to 9 and placed in the
 * parent's fields, and the root ScrollView is kept privately at slot 0. setViewModel and
 * invalidateAll set dirty bits and schedule a pass. executeBindings clears those bits under the
 * lock but binds no view from the model, so clicks, selection and input must be handled by whoever
 * holds this binding. No fields are observed, so onFieldChange never reacts.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.R;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: the six type choices take 1 to 6 in order, et_input takes 7, iv_add_pic 8 and
        // txtFeedbackConfirm 9. Slot 0 is the root, which is read separately in the constructor.
        sViewsWithIds.put(R.id.tvFeedbackType1, 1);
        sViewsWithIds.put(R.id.tvFeedbackType2, 2);
        sViewsWithIds.put(R.id.tvFeedbackType3, 3);
        sViewsWithIds.put(R.id.tvFeedbackType4, 4);
        sViewsWithIds.put(R.id.tvFeedbackType5, 5);
        sViewsWithIds.put(R.id.tvFeedbackType6, 6);
        sViewsWithIds.put(R.id.et_input, 7);
        sViewsWithIds.put(R.id.iv_add_pic, 8);
        sViewsWithIds.put(R.id.txtFeedbackConfirm, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, one more than the highest index used (9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: input (7), picture
        // (8), types (1 to 6), then confirm (9). The 0 means there are no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
            // Any set bit means a pass is still due. The field starts as all ones, so this is true
            // even before the constructor's invalidateAll.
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
            setViewModel((com.brivofen.kuka.function.details.model.FeedbackFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.details.model.FeedbackFragmentViewModel ViewModel) {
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
        com.brivofen.kuka.function.details.model.FeedbackFragmentViewModel viewModel = mViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
