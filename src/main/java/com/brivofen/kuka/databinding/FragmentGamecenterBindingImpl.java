/*
 * Binds the game center layout to GameCenterViewModel. The view model's checkButton value picks
 * which of the two title text views gets the selected text size, and its two tab commands become
 * their click handlers. A change reaches the views in two steps: setViewModel or an observed
 * checkButton change sets a bit in mDirtyFlags and requests a rebind, then executeBindings takes
 * and clears those bits and recomputes only the outputs they cover. Bit 0x1 marks a checkButton
 * change, 0x2 a new view model and 0x4 a full invalidation.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentGamecenterBindingImpl extends FragmentGamecenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 (the root and the two title text views) are not listed here; mapBindings
        // fills them from the views' binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        // view resource ids mapped to their binding indices
        sViewsWithIds.put(com.brivofen.kuka.R.id.ll_title, 3);
        sViewsWithIds.put(com.brivofen.kuka.R.id.fl, 4);
        sViewsWithIds.put(com.brivofen.kuka.R.id.iv_mes, 5);
        sViewsWithIds.put(com.brivofen.kuka.R.id.iv_red_dot, 6);
        sViewsWithIds.put(com.brivofen.kuka.R.id.iv_calendar, 7);
        sViewsWithIds.put(com.brivofen.kuka.R.id.iv_search, 8);
        sViewsWithIds.put(com.brivofen.kuka.R.id.games_container, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentGamecenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the two titles and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentGamecenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, id 0, which executeBindings uses
        // for viewModel.checkButton.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title views were found through their tags, so those tags are cleared after lookup.
        this.tvHomeTitle.setTag(null);
        this.tvYyxTitle.setTag(null);
        setRootTag(root);
        // Sets 0x4 and schedules the first full binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the text-size mask 0x7 and the click-command mask 0x6,
                // so everything is recomputed.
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
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.maintable.model.GameCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.maintable.model.GameCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read checkButton and both click commands.
            mDirtyFlags |= 0x2L;
        }
        // 3 is the same id that setVariable routes to this setter, so observers of the viewModel
        // property hear about the swap.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the checkButton registration, is handled; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckButton((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckButton(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCheckButton, int fieldId) {
        // 0 means the whole field changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after this tells the framework to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivofen.kuka.function.maintable.model.GameCenterViewModel viewModel = mViewModel;
        float viewModelCheckButtonInt1Dimension1 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCheckButton = null;
        boolean viewModelCheckButtonInt2 = false;
        java.lang.Integer viewModelCheckButtonGet = null;
        float viewModelCheckButtonInt1 = 0;
        boolean viewModelCheckButtonGetViewDataBindingSafeUnboxViewModelCheckButtonGetInt1 = false;
        BindingCommand viewModelTabOneOnClickCommand = null;
        BindingCommand viewModelTabTwoOnClickCommand = null;

        // Any of the three input bits triggers a recomputation of both text sizes.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.checkButton
                    viewModelCheckButton = viewModel.checkButton;
                }
                // Registering again on each pass moves the listener to the current view model's
                // field; a null view model or field drops the registration.
                updateRegistration(0, viewModelCheckButton);


                if (viewModelCheckButton != null) {
                    // read viewModel.checkButton.get()
                    viewModelCheckButtonGet = viewModelCheckButton.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkButton.get()) == 1
                viewModelCheckButtonGetViewDataBindingSafeUnboxViewModelCheckButtonGetInt1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckButtonGet) == 1;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkButton.get()) == 2
                viewModelCheckButtonInt2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckButtonGet) == 2;
            // Bits 0x8 to 0x40 only record which branch each comparison took in this local copy;
            // they never reach mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCheckButtonInt2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCheckButtonGetViewDataBindingSafeUnboxViewModelCheckButtonGetInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the checked tab gets the selected text size, the other one the unselected size
                viewModelCheckButtonInt1 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckButtonGet)) == (2)) ? (tvYyxTitle.getResources().getDimension(com.brivofen.kuka.R.dimen.game_center_tab_text_selected)) : (tvYyxTitle.getResources().getDimension(com.brivofen.kuka.R.dimen.game_center_tab_text_normal));
            // safeUnbox turns a null into 0, so with no view model or value neither title is
            // selected. Example: if checkButton holds 2, tvYyxTitle gets
            // game_center_tab_text_selected and tvHomeTitle gets game_center_tab_text_normal; a
            // value of 1 reverses that.
            viewModelCheckButtonInt1Dimension1 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckButtonGet)) == (1)) ? (tvHomeTitle.getResources().getDimension(com.brivofen.kuka.R.dimen.game_center_tab_text_selected)) : (tvHomeTitle.getResources().getDimension(com.brivofen.kuka.R.dimen.game_center_tab_text_normal));

            // Commands are read only for a new view model or a full invalidation; with a null view
            // model both stay null.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelTabOneOnClickCommand = viewModel.tabOneOnClickCommand;
                viewModelTabTwoOnClickCommand = viewModel.tabTwoOnClickCommand;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // getDimension returns pixels, and the adapter applies the value as a pixel text size.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvHomeTitle, viewModelCheckButtonInt1Dimension1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvYyxTitle, viewModelCheckButtonInt1);
        }
        // A checkButton change alone (0x1 & 0x6 is 0) leaves the click handlers as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.tvHomeTitle, viewModelTabOneOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvYyxTitle, viewModelTabTwoOnClickCommand, false);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
