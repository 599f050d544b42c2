/*
 * Gives a screen typed, final references to sixteen views of the top-up center layout and a slot
 * for a TopupCenterViewModel, and leaves all binding behaviour to a subclass. The subclass locates
 * the views and passes them, already cast, to the protected constructor, which stores each one
 * exactly once. The model is written through the abstract setViewModel, so the subclass can mark
 * itself dirty and schedule a rebind. getViewModel only reads the field back.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_topup_center.xml that have ids, and the bound view model.
 */
public abstract class ActivityTopupCenterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cvUserPhoto;

  @NonNull
  public final android.widget.ImageView imAd;

  @NonNull
  public final android.widget.LinearLayout llHy;

  @NonNull
  public final android.widget.LinearLayout llTopupTab1;

  @NonNull
  public final android.widget.TextView llTopupTab1Text;

  @NonNull
  public final android.widget.LinearLayout llTopupTab2;

  @NonNull
  public final android.widget.TextView llTopupTab2Text;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView relVip;

  @NonNull
  public final android.widget.LinearLayout tabLl;

  @NonNull
  public final android.widget.TextView totalTime;

  @NonNull
  public final android.widget.TextView ttTime;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvXy;

  @NonNull
  public final android.widget.TextView vipBuy;

  @NonNull
  public final android.widget.TextView vipDate;

  @Bindable
  protected com.brivofen.kuka.function.details.model.TopupCenterViewModel mViewModel;

  protected ActivityTopupCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cvUserPhoto,
      android.widget.ImageView imAd,
      android.widget.LinearLayout llHy,
      android.widget.LinearLayout llTopupTab1,
      android.widget.TextView llTopupTab1Text,
      android.widget.LinearLayout llTopupTab2,
      android.widget.TextView llTopupTab2Text,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.recyclerview.widget.RecyclerView relVip,
      android.widget.LinearLayout tabLl,
      android.widget.TextView totalTime,
      android.widget.TextView ttTime,
      android.widget.TextView tvPhone,
      android.widget.TextView tvXy,
      android.widget.TextView vipBuy,
      android.widget.TextView vipDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUserPhoto = cvUserPhoto;
    this.imAd = imAd;
    this.llHy = llHy;
    this.llTopupTab1 = llTopupTab1;
    this.llTopupTab1Text = llTopupTab1Text;
    this.llTopupTab2 = llTopupTab2;
    this.llTopupTab2Text = llTopupTab2Text;
    this.recyclerView = recyclerView;
    this.relVip = relVip;
    this.tabLl = tabLl;
    this.totalTime = totalTime;
    this.ttTime = ttTime;
    this.tvPhone = tvPhone;
    this.tvXy = tvXy;
    this.vipBuy = vipBuy;
    this.vipDate = vipDate;
  }

  /**
   * Implementations store the argument in mViewModel and then request a rebind. Null is allowed.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.TopupCenterViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if nothing was set.
   */
  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.TopupCenterViewModel getViewModel() {
    return mViewModel;
  }
}
