/*
 * Gives screen code typed handles to three tab groups, to five amount and withdraw texts and to a
 * ViewPager, plus an EarningsDetailModel slot. Each tab group is a LinearLayout, a text view and a
 * separate View named as its rect. Nothing here binds data: the views and the model are only
 * stored. The model changes only through setViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_earnings_detail.xml that have ids, and the bound view model.
 */
public abstract class ActivityEarningsDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llTopupTab1;

  /**
   * A plain View, not a layout. The tab number in each name pairs it with the llTopupTab and
   * tvTopupTab views that carry the same number.
   */
  @NonNull
  public final android.view.View llTopupTab1Rect;

  @NonNull
  public final android.widget.LinearLayout llTopupTab2;

  @NonNull
  public final android.view.View llTopupTab2Rect;

  @NonNull
  public final android.widget.LinearLayout llTopupTab3;

  @NonNull
  public final android.view.View llTopupTab3Rect;

  @NonNull
  public final android.widget.TextView tvTopupTab1Text;

  @NonNull
  public final android.widget.TextView tvTopupTab2Text;

  @NonNull
  public final android.widget.TextView tvTopupTab3Text;

  @NonNull
  public final android.widget.TextView tvTotalAmount;

  @NonNull
  public final android.widget.TextView tvWithdrawn;

  @NonNull
  public final android.widget.TextView tvWithdrawnable;

  @NonNull
  public final android.widget.TextView tvWithdrawning;

  @NonNull
  public final android.widget.TextView txtWithdraw;

  /**
   * An androidx.viewpager ViewPager, not ViewPager2, so it takes a PagerAdapter rather than a
   * RecyclerView adapter.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager vpTopupCenter;

  /**
   * Null until setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected com.brivofen.kuka.function.details.model.EarningsDetailModel mViewModel;

  /**
   * Fifteen views in field order. The three tab LinearLayouts, three Views and eight TextViews
   * each share a type, so two of them can be swapped by mistake without a compile error.
   */
  protected ActivityEarningsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llTopupTab1,
      android.view.View llTopupTab1Rect,
      android.widget.LinearLayout llTopupTab2,
      android.view.View llTopupTab2Rect,
      android.widget.LinearLayout llTopupTab3,
      android.view.View llTopupTab3Rect,
      android.widget.TextView tvTopupTab1Text,
      android.widget.TextView tvTopupTab2Text,
      android.widget.TextView tvTopupTab3Text,
      android.widget.TextView tvTotalAmount,
      android.widget.TextView tvWithdrawn,
      android.widget.TextView tvWithdrawnable,
      android.widget.TextView tvWithdrawning,
      android.widget.TextView txtWithdraw,
      androidx.viewpager.widget.ViewPager vpTopupCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopupTab1 = llTopupTab1;
    this.llTopupTab1Rect = llTopupTab1Rect;
    this.llTopupTab2 = llTopupTab2;
    this.llTopupTab2Rect = llTopupTab2Rect;
    this.llTopupTab3 = llTopupTab3;
    this.llTopupTab3Rect = llTopupTab3Rect;
    this.tvTopupTab1Text = tvTopupTab1Text;
    this.tvTopupTab2Text = tvTopupTab2Text;
    this.tvTopupTab3Text = tvTopupTab3Text;
    this.tvTotalAmount = tvTotalAmount;
    this.tvWithdrawn = tvWithdrawn;
    this.tvWithdrawnable = tvWithdrawnable;
    this.tvWithdrawning = tvWithdrawning;
    this.txtWithdraw = txtWithdraw;
    this.vpTopupCenter = vpTopupCenter;
  }

  /**
   * Abstract: the concrete binding decides what setting the model triggers, and null is allowed.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.EarningsDetailModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.EarningsDetailModel getViewModel() {
    return mViewModel;
  }
}
