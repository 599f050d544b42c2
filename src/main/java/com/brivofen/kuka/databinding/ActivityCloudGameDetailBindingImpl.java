/*
 * Binds the cloud game detail layout to a CloudGameDetailViewModel and shows the fields of the
 * AppLibraryVO held in its detailInfo LiveData. The constructor maps the inflated view tree into
 * an indexed array, passes the named views to the base binding and keeps the root, back icon and
 * app-name text itself. Changes are recorded as bits in mDirtyFlags: 0x1 when detailInfo's value
 * changes, 0x2 when a new view model is set and 0x4 on a full invalidation; each path then asks
 * for a rebind. executeBindings takes and clears the flags under the lock, reads the values, and
 * writes only the texts and click handlers that the set bits cover. Clicks on tvBuyNow go through
 * a generated listener to _internalCallbackOnClick, which calls buyGame.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCloudGameDetailBindingImpl extends ActivityCloudGameDetailBinding implements com.brivofen.kuka.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the view ids that have no binding expression to their slots 11 to 21; the lower
        // slots hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivofen.kuka.R.id.rl_game_title, 11);
        sViewsWithIds.put(com.brivofen.kuka.R.id.iv_game_bg, 12);
        sViewsWithIds.put(com.brivofen.kuka.R.id.banner_game, 13);
        sViewsWithIds.put(com.brivofen.kuka.R.id.rv_game_img, 14);
        sViewsWithIds.put(com.brivofen.kuka.R.id.rv_game_tag, 15);
        sViewsWithIds.put(com.brivofen.kuka.R.id.iv_share, 16);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tv_sales, 17);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tab_layout, 18);
        sViewsWithIds.put(com.brivofen.kuka.R.id.vp_game_detail, 19);
        sViewsWithIds.put(com.brivofen.kuka.R.id.ll_server, 20);
        sViewsWithIds.put(com.brivofen.kuka.R.id.tv_open, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.TextView tvAppName;
    /**
     * Created once in the constructor with source id 1, and attached to tvBuyNow on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityCloudGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the total slot count, covering indices 0 to 21 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCloudGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the detailInfo LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvAppName = (android.widget.TextView) bindings[2];
        this.tvAppName.setTag(null);
        this.tvBuyNow.setTag(null);
        this.tvGameDiscount.setTag(null);
        this.tvGameName.setTag(null);
        this.tvManyPeople.setTag(null);
        this.tvNum.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPriceNow.setTag(null);
        this.tvScore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brivofen.kuka.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets 0x4, and executeBindings tests it alone to attach the buy
                // listener; 0x4 also falls inside the 0x7 and 0x6 masks, so a full invalidation
                // refreshes every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because the setters and field callbacks write the flags under
            // the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the viewModel variable; any other id returns false so the
        // caller knows nothing was applied.
        if (3 == variableId) {
            setViewModel((com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits that are already pending; 0x2 lies in both the 0x7 and 0x6 masks, so
            // the texts and the back command are refreshed.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of the bindable viewModel property that it changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the detailInfo LiveData registered with
        // updateLiveDataRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetailInfo((androidx.lifecycle.LiveData<com.brivofen.mylibrary.bean.AppLibraryVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetailInfo(androidx.lifecycle.LiveData<com.brivofen.mylibrary.bean.AppLibraryVO> ViewModelDetailInfo, int fieldId) {
        switch (fieldId) {
            // Returning true makes the base class schedule a rebind; other field ids are ignored
            // and return false.
            case 0: {
                synchronized(this) {
                        // 0x1 falls only inside the 0x7 mask, so a new detail value refreshes the
                        // texts but leaves both click handlers untouched.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means changes that arrive during
            // this pass set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.brivofen.mylibrary.bean.AppLibraryVO> viewModelDetailInfo = null;
        java.lang.String viewModelDetailInfoGetScoreNum = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelDetailInfoGetSellPrice = null;
        java.lang.Integer viewModelDetailInfoGetPayNum = null;
        java.lang.String integerUtilIToStrViewModelDetailInfoGetPayNum = null;
        java.lang.String viewModelDetailInfoGetScore = null;
        java.lang.String viewModelDetailInfoGetDiscountPercent = null;
        com.brivofen.mylibrary.bean.AppLibraryVO viewModelDetailInfoGetValue = null;
        java.lang.String tvNumAndroidStringTvNumWithYueGouZituVa = null;
        java.lang.String appLibraryVOGetOriginalPrice = null;
        java.lang.String viewModelDetailInfoGetAppName = null;

        // 0x7 matches any of the three bits: with flags 0x1 only this block and the text block
        // run, while with 0x2 the back-command blocks run as well.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.detailInfo
                    viewModelDetailInfo = viewModel.detailInfo;
                }
                // Re-registers slot 0 on every text refresh, so the binding observes whichever
                // detailInfo the current view model holds.
                updateLiveDataRegistration(0, viewModelDetailInfo);


                if (viewModelDetailInfo != null) {
                    // read viewModel.detailInfo.getValue()
                    viewModelDetailInfoGetValue = viewModelDetailInfo.getValue();
                }


                // When the LiveData holds no value, every string stays null and the text views
                // below are set to null.
                if (viewModelDetailInfoGetValue != null) {
                    // read viewModel.detailInfo.getValue().getScoreNum()
                    viewModelDetailInfoGetScoreNum = viewModelDetailInfoGetValue.getScoreNum();
                    // read viewModel.detailInfo.getValue().getSellPrice()
                    viewModelDetailInfoGetSellPrice = viewModelDetailInfoGetValue.getSellPrice();
                    // read viewModel.detailInfo.getValue().getPayNum()
                    viewModelDetailInfoGetPayNum = viewModelDetailInfoGetValue.getPayNum();
                    // read viewModel.detailInfo.getValue().getScore()
                    viewModelDetailInfoGetScore = viewModelDetailInfoGetValue.getScore();
                    // read viewModel.detailInfo.getValue().getDiscountPercent()
                    viewModelDetailInfoGetDiscountPercent = viewModelDetailInfoGetValue.getDiscountPercent();
                    // read viewModel.detailInfo.getValue().getOriginalPrice()
                    appLibraryVOGetOriginalPrice = viewModelDetailInfoGetValue.getOriginalPrice();
                    // read viewModel.detailInfo.getValue().getAppName()
                    viewModelDetailInfoGetAppName = viewModelDetailInfoGetValue.getAppName();
                }


                // read IntegerUtil.iToStr(viewModel.detailInfo.getValue().getPayNum())
                integerUtilIToStrViewModelDetailInfoGetPayNum = com.lz.ad.expand.util.IntegerUtil.iToStr(viewModelDetailInfoGetPayNum);
                // The original price passes through getPriceStr when a view model exists;
                // otherwise it stays null.
                if (viewModel != null) {
                    // read viewModel.getPriceStr(viewModel.detailInfo.getValue().getOriginalPrice())
                    appLibraryVOGetOriginalPrice = viewModel.getPriceStr(appLibraryVOGetOriginalPrice);
                }
            // read the tvNum string resource formatted with IntegerUtil.iToStr(viewModel.detailInfo.getValue().getPayNum())
            tvNumAndroidStringTvNumWithYueGouZituVa = tvNum.getResources().getString(com.brivofen.kuka.R.string.cloud_game_detail_pay_num, integerUtilIToStrViewModelDetailInfoGetPayNum);
        }
        // 0x6 means a new view model or a full invalidation; a detail value change alone does not
        // re-read backOnClickCommand.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backOnClickCommand
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The app name fills both tvAppName and tvGameName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, viewModelDetailInfoGetAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameDiscount, viewModelDetailInfoGetDiscountPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, viewModelDetailInfoGetAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManyPeople, viewModelDetailInfoGetScoreNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, tvNumAndroidStringTvNumWithYueGouZituVa);
            // The original price goes through the project's setTextWithSpanned adapter rather than
            // plain setText.
            com.brivofen.kuka.utils.binding.TextBindingAdapter.setTextWithSpanned(this.tvPrice, appLibraryVOGetOriginalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceNow, viewModelDetailInfoGetSellPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, viewModelDetailInfoGetScore);
        }
        // The buy listener only needs attaching on a full invalidation, because it reads
        // mViewModel when clicked rather than when bound.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvBuyNow.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Binds the back icon to the current view model's command, or to null when no view
            // model is set.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelBackOnClickCommand, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so after setViewModel clicks reach the new one;
        // with no view model the click does nothing, and sourceId is not checked because only one
        // callback exists.
        com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.buyGame();
        }
    }
}
