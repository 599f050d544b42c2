/*
 * Gives screen code fixed, typed handles to the cloud game detail layout's banner, tag and image
 * lists, tabs, pager, price, score and sales texts, and share, buy and open controls, plus a
 * CloudGameDetailViewModel slot. The view fields are final and set once by the constructor. Only
 * the view model can change afterwards, through setViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel;
import com.youth.banner.Banner;

/**
 * Holds the views of layout/activity_cloud_game_detail.xml that have ids or are bound, and the
 * bound view model. The constructor takes them in the order ActivityCloudGameDetailBindingImpl
 * passes them.
 */
public abstract class ActivityCloudGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerGame;

  @NonNull
  public final ImageView ivGameBg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llServer;

  @NonNull
  public final RelativeLayout rlGameTitle;

  @NonNull
  public final RecyclerView rvGameImg;

  @NonNull
  public final RecyclerView rvGameTag;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Despite its prefix, tvBuyNow is a RelativeLayout, as is tvOpen, so text setters are not
   * available on either without reaching a child view.
   */
  @NonNull
  public final RelativeLayout tvBuyNow;

  @NonNull
  public final TextView tvGameDiscount;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvManyPeople;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final RelativeLayout tvOpen;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceNow;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final ViewPager2 vpGameDetail;

  /**
   * Null until setViewModel is called. It is the only member of this class that can change after
   * construction.
   */
  @Bindable
  protected CloudGameDetailViewModel mViewModel;

  /**
   * Takes the nineteen views in field order after the three base arguments. Swapping two arguments
   * of the same type, such as the two RecyclerViews, would compile and bind the wrong view.
   */
  protected ActivityCloudGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerGame, ImageView ivGameBg, ImageView ivShare, LinearLayout llServer,
      RelativeLayout rlGameTitle, RecyclerView rvGameImg, RecyclerView rvGameTag, TabLayout tabLayout,
      RelativeLayout tvBuyNow, TextView tvGameDiscount, TextView tvGameName, TextView tvManyPeople,
      TextView tvNum, RelativeLayout tvOpen, TextView tvPrice, TextView tvPriceNow, TextView tvSales,
      TextView tvScore, ViewPager2 vpGameDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerGame = bannerGame;
    this.ivGameBg = ivGameBg;
    this.ivShare = ivShare;
    this.llServer = llServer;
    this.rlGameTitle = rlGameTitle;
    this.rvGameImg = rvGameImg;
    this.rvGameTag = rvGameTag;
    this.tabLayout = tabLayout;
    this.tvBuyNow = tvBuyNow;
    this.tvGameDiscount = tvGameDiscount;
    this.tvGameName = tvGameName;
    this.tvManyPeople = tvManyPeople;
    this.tvNum = tvNum;
    this.tvOpen = tvOpen;
    this.tvPrice = tvPrice;
    this.tvPriceNow = tvPriceNow;
    this.tvSales = tvSales;
    this.tvScore = tvScore;
    this.vpGameDetail = vpGameDetail;
  }

  /**
   * Abstract: the concrete binding stores the model and schedules the rebind, and null is accepted
   * per the annotation.
   */
  public abstract void setViewModel(@Nullable CloudGameDetailViewModel viewModel);

  @Nullable
  public CloudGameDetailViewModel getViewModel() {
    return mViewModel;
  }
}
