/*
 * Binds the VIP service layout and wires the two text views tvWoyaoyong and tvWoyaomai to click
 * commands read from VipServiceViewModel. The constructor maps fifteen id'd views into slots of a
 * 16-slot array, hands them to the parent and requests a first pass. setViewModel and
 * invalidateAll set dirty bits under the object lock. executeBindings copies and clears those bits
 * and, when either one is set, reads both commands from the view model and passes them to
 * ViewAdapter.onClickCommand.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.R;

public class FragmentNewVipserviceBindingImpl extends FragmentNewVipserviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are absent from this map; mapBindings fills them from the tags of the two
        // text views that get click handlers, which is why the constructor clears those tags. Ids
        // run from 3 to 15, and the root is slot 0, giving the array size of 16.
        sViewsWithIds.put(R.id.view_titleholderview, 3);
        sViewsWithIds.put(R.id.rl_title_bar, 4);
        sViewsWithIds.put(R.id.ll_type, 5);
        sViewsWithIds.put(R.id.rl_person, 6);
        sViewsWithIds.put(R.id.iv_person, 7);
        sViewsWithIds.put(R.id.rl_company, 8);
        sViewsWithIds.put(R.id.iv_qiye, 9);
        sViewsWithIds.put(R.id.iv_center_bg, 10);
        sViewsWithIds.put(R.id.iv_tip, 11);
        sViewsWithIds.put(R.id.tv_tip_text, 12);
        sViewsWithIds.put(R.id.ll_button, 13);
        sViewsWithIds.put(R.id.iv_buttom_tip, 14);
        sViewsWithIds.put(R.id.tv_buttom_tip, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNewVipserviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentNewVipserviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so slots are out of sequence:
        // the first comes from slot 14 and the last from slot 3. A wrong index here casts the
        // wrong view and throws, or binds a field to the wrong widget.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The text views' tags served only the lookup in mapBindings, so they are cleared like the
        // root's before setRootTag links the root to this binding.
        this.tvWoyaoyong.setTag(null);
        this.tvWoyaomai.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests the mask 0x3, so this alone
                // is enough to rewire both click handlers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setter or
            // invalidateAll, until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one this layout accepts; a value that is not a
        // VipServiceViewModel fails the cast, and other ids return false.
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.maintable.model.VipServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.maintable.model.VipServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1; since 0x1 & 0x3 is nonzero, the next pass rewires both handlers even
            // when the same view model object is set again.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 3 changed, before the rebind is
        // requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock means a setter that runs during this pass leaves a new
            // bit and forces another pass.
            mDirtyFlags = 0;
        }
        com.brivofen.kuka.function.maintable.model.VipServiceViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWoyaoyongClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWoyaomaiClickCommand = null;

        // Either bit, 0x1 from setViewModel or 0x2 from invalidateAll, makes the pass read the
        // commands; with a null view model both stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelWoyaoyongClickCommand = viewModel.woyaoyongClickCommand;
                    viewModelWoyaomaiClickCommand = viewModel.woyaomaiClickCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The commands are read from the view model's fields at pass time, so assigning a new
            // command to those fields later has no effect until another pass runs. Each command
            // goes to the adapter with false as the third argument.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvWoyaoyong, viewModelWoyaoyongClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvWoyaomai, viewModelWoyaomaiClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
