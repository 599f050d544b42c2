/*
 * Binds the main screen's five-tab bottom bar to a MainViewModel. The Integer held in the view
 * model's checkButton observable chooses which tab's icon and label use the selected style, and
 * each tab row forwards its clicks to one of the view model's tab commands. setViewModel,
 * invalidateAll and changes to checkButton only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits, then pushes drawables, text colours and click
 * commands onto the views. Value 1 selects the home tab, 2 bz, 3 yxk, 4 message and 5 mine; any
 * other value, or a null field or view model, leaves every tab in its normal style.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // fl_fragment and ll_bottom_bar carry no binding expressions, so mapBindings finds them by
        // view id and stores them in slots 16 and 17, after the tagged views in slots 0–15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_fragment, 16);
        sViewsWithIds.put(R.id.ll_bottom_bar, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 18 must cover every slot index used below, 0 through 17. A larger index
        // in either the tags or sViewsWithIds would overflow it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observable, checkButton, that
        // executeBindings registers as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            );
        // mapBindings located these views through their binding tags. Clearing the tags leaves
        // each view with a null tag once it has been captured.
        this.ivBz.setTag(null);
        this.ivHome.setTag(null);
        this.ivMessage.setTag(null);
        this.ivMine.setTag(null);
        this.ivYxk.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlBz.setTag(null);
        this.rlHome.setTag(null);
        this.rlMessage.setTag(null);
        this.rlMine.setTag(null);
        this.rlYxk.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the
        // inflated layout.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests reads all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces the all-ones starting value with just 0x4. That
                // bit is enough, because executeBindings tests the masks 0x7 and 0x6, and both
                // include 0x4, so every view is refreshed on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from the view model, checkButton or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing. An object of the wrong type fails the cast with a
        // ClassCastException.
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.maintable.model.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.maintable.model.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside both masks in executeBindings. Replacing the view model
            // therefore re-reads checkButton and re-attaches all five click commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        // Only schedules the work. Views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the checkButton observable registered in executeBindings. Events from
        // any other local id are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckButton((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckButton(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCheckButton, int fieldId) {
        // A whole-value change of the field is reported as BR._all. Only that case marks bit 0x1
        // and returns true, so the binding schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is covered by mask 0x7 but not by 0x6. A new checkButton value
                    // therefore restyles the tabs without re-attaching the click commands.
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
            // Copying and clearing the flags under one lock means that changes made while the
            // views are being updated set fresh bits for the next pass. Those changes are not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Reads the view model once, so a concurrent setViewModel cannot swap it out partway
        // through this pass.
        com.brivofen.kuka.function.maintable.model.MainViewModel viewModel = mViewModel;
        BindingCommand viewModelTabTwoOnClickCommand = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCheckButtonGetInt4 = 0;
        boolean viewModelCheckButtonGetInt2 = false;
        BindingCommand viewModelTabOneOnClickCommand = null;
        android.graphics.drawable.Drawable ivBzAndroidxAppcompatContentResResourcesGetDrawableIvBzContext2131230884 = null;
        boolean viewModelCheckButtonGetInt5 = false;
        BindingCommand viewModelTabThreeOnClickCommand = null;
        android.graphics.drawable.Drawable ivYxkAndroidxAppcompatContentResResourcesGetDrawableIvYxkContext2131231527 = null;
        BindingCommand viewModelTabFourOnClickCommand = null;
        android.graphics.drawable.Drawable ivMineAndroidxAppcompatContentResResourcesGetDrawableIvMineContext2131231097 = null;
        boolean viewModelCheckButtonGetInt4 = false;
        android.graphics.drawable.Drawable ivHomeAndroidxAppcompatContentResResourcesGetDrawableIvHomeContext2131231095 = null;
        BindingCommand viewModelTabFiveOnClickCommand = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxViewModelCheckButtonGetInt1 = null;
        boolean viewModelCheckButtonGetInt3 = false;
        android.graphics.drawable.Drawable ivMessageAndroidxAppcompatContentResResourcesGetDrawableIvMessageContext2131231100 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCheckButton = null;
        boolean viewModelCheckButtonGetInt = false;
        int mboundView3TextColor = 0;
        int mboundView6TextColor = 0;
        int mboundView9TextColor = 0;
        int mboundView12TextColor = 0;
        int mboundView15TextColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, checkButton stays null. The tab selection then falls through
                // to the all-normal case below.
                if (viewModel != null) {
                    // read viewModel.checkButton
                    viewModelCheckButton = viewModel.checkButton;
                }
                // Attaches the change listener to the current observable as local field 0 and
                // detaches it from any earlier one. Passing null just drops the registration.
                updateRegistration(0, viewModelCheckButton);


                if (viewModelCheckButton != null) {
                    // read viewModel.checkButton.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCheckButtonGetInt1 = viewModelCheckButton.get();
                }


                // read ViewModelCheckButton.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelCheckButtonGetInt4 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckButtonGetInt1);
            // A null Integer is unboxed to 0 by safeUnbox, which matches none of 1–5. Example:
            // checkButton = 4 makes only the "== 4" flag true. ivMessage then gets
            // main_tab_message_selected and mboundView12 gets main_tab_text_selected, while the
            // other four tabs get their normal drawable and colour.
            viewModelCheckButtonGetInt2 = (androidxDatabindingViewDataBindingSafeUnboxViewModelCheckButtonGetInt4) == (3);
            viewModelCheckButtonGetInt3 = (androidxDatabindingViewDataBindingSafeUnboxViewModelCheckButtonGetInt4) == (2);
            viewModelCheckButtonGetInt4 = (androidxDatabindingViewDataBindingSafeUnboxViewModelCheckButtonGetInt4) == (5);
            viewModelCheckButtonGetInt5 = (androidxDatabindingViewDataBindingSafeUnboxViewModelCheckButtonGetInt4) == (4);
            viewModelCheckButtonGetInt = (androidxDatabindingViewDataBindingSafeUnboxViewModelCheckButtonGetInt4) == (1);
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelCheckButtonGetInt2) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelCheckButtonGetInt3) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelCheckButtonGetInt4) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x8000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelCheckButtonGetInt5) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelCheckButtonGetInt) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x200000L;
            }
        }
                // The value 2 drives ivBz and its label mboundView6. Each icon and label is always
                // given one of two resources, so a deselected tab is actively reset to normal
                // rather than left as it was.
                if(viewModelCheckButtonGetInt3) {
                    ivBzAndroidxAppcompatContentResResourcesGetDrawableIvBzContext2131230884 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivBz.getContext(), R.drawable.main_tab_bz_selected);
                }
                else {
                    ivBzAndroidxAppcompatContentResResourcesGetDrawableIvBzContext2131230884 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivBz.getContext(), R.drawable.main_tab_bz_normal);
                }
            if(viewModelCheckButtonGetInt3) {
                mboundView6TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView6, R.color.main_tab_text_selected);
            }
            else {
                mboundView6TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView6, R.color.main_tab_text_normal);
            }
            // The value 3 drives the yxk tab: label mboundView9 and icon ivYxk.
            if(viewModelCheckButtonGetInt2) {
                mboundView9TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView9, R.color.main_tab_text_selected);
            }
            else {
                mboundView9TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView9, R.color.main_tab_text_normal);
            }
                if(viewModelCheckButtonGetInt2) {
                    ivYxkAndroidxAppcompatContentResResourcesGetDrawableIvYxkContext2131231527 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivYxk.getContext(), R.drawable.main_tab_yxk_selected);
                }
                else {
                    ivYxkAndroidxAppcompatContentResResourcesGetDrawableIvYxkContext2131231527 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivYxk.getContext(), R.drawable.main_tab_yxk_normal);
                }
            // The value 4 drives the message tab: label mboundView12 and icon ivMessage.
            if(viewModelCheckButtonGetInt5) {
                mboundView12TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView12, R.color.main_tab_text_selected);
            }
            else {
                mboundView12TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView12, R.color.main_tab_text_normal);
            }
                if(viewModelCheckButtonGetInt5) {
                    ivMessageAndroidxAppcompatContentResResourcesGetDrawableIvMessageContext2131231100 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMessage.getContext(), R.drawable.main_tab_message_selected);
                }
                else {
                    ivMessageAndroidxAppcompatContentResResourcesGetDrawableIvMessageContext2131231100 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMessage.getContext(), R.drawable.main_tab_message_normal);
                }
                // The value 5 drives the mine tab: icon ivMine and label mboundView15.
                if(viewModelCheckButtonGetInt4) {
                    ivMineAndroidxAppcompatContentResResourcesGetDrawableIvMineContext2131231097 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMine.getContext(), R.drawable.main_tab_mine_selected);
                }
                else {
                    ivMineAndroidxAppcompatContentResResourcesGetDrawableIvMineContext2131231097 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMine.getContext(), R.drawable.main_tab_mine_normal);
                }
            if(viewModelCheckButtonGetInt4) {
                mboundView15TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView15, R.color.main_tab_text_selected);
            }
            else {
                mboundView15TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView15, R.color.main_tab_text_normal);
            }
            // The value 1 drives the home tab: label mboundView3 and icon ivHome.
            if(viewModelCheckButtonGetInt) {
                mboundView3TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView3, R.color.main_tab_text_selected);
            }
            else {
                mboundView3TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView3, R.color.main_tab_text_normal);
            }
                if(viewModelCheckButtonGetInt) {
                    ivHomeAndroidxAppcompatContentResResourcesGetDrawableIvHomeContext2131231095 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivHome.getContext(), R.drawable.main_tab_home_selected);
                }
                else {
                    ivHomeAndroidxAppcompatContentResResourcesGetDrawableIvHomeContext2131231095 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivHome.getContext(), R.drawable.main_tab_home_normal);
                }
        }
        // Commands are read only when the view model is replaced or everything is invalidated. A
        // null view model leaves all five commands null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tabThreeOnClickCommand
                    viewModelTabThreeOnClickCommand = viewModel.tabThreeOnClickCommand;
                    // read viewModel.tabFourOnClickCommand
                    viewModelTabFourOnClickCommand = viewModel.tabFourOnClickCommand;
                    // read viewModel.tabFiveOnClickCommand
                    viewModelTabFiveOnClickCommand = viewModel.tabFiveOnClickCommand;
                    // read viewModel.tabOneOnClickCommand
                    viewModelTabOneOnClickCommand = viewModel.tabOneOnClickCommand;
                    // read viewModel.tabTwoOnClickCommand
                    viewModelTabTwoOnClickCommand = viewModel.tabTwoOnClickCommand;
                }
        }
        // All five icons and five labels are written together, so exactly one tab, or none, shows
        // the selected style after each pass.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBz, ivBzAndroidxAppcompatContentResResourcesGetDrawableIvBzContext2131230884);
            ImageViewBindingAdapter.setImageDrawable(this.ivHome, ivHomeAndroidxAppcompatContentResResourcesGetDrawableIvHomeContext2131231095);
            ImageViewBindingAdapter.setImageDrawable(this.ivMessage, ivMessageAndroidxAppcompatContentResResourcesGetDrawableIvMessageContext2131231100);
            ImageViewBindingAdapter.setImageDrawable(this.ivMine, ivMineAndroidxAppcompatContentResResourcesGetDrawableIvMineContext2131231097);
            ImageViewBindingAdapter.setImageDrawable(this.ivYxk, ivYxkAndroidxAppcompatContentResResourcesGetDrawableIvYxkContext2131231527);
            this.mboundView12.setTextColor(mboundView12TextColor);
            this.mboundView15.setTextColor(mboundView15TextColor);
            this.mboundView3.setTextColor(mboundView3TextColor);
            this.mboundView6.setTextColor(mboundView6TextColor);
            this.mboundView9.setTextColor(mboundView9TextColor);
        }
        // Tab numbers map to rows as follows: one to rlHome, two to rlBz, three to rlYxk, four to
        // rlMessage, five to rlMine. A null command is still passed to the adapter when the view
        // model is null.
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlBz, viewModelTabTwoOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlHome, viewModelTabOneOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlMessage, viewModelTabFourOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlMine, viewModelTabFiveOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlYxk, viewModelTabThreeOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkButton
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
