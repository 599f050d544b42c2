/*
 * Gives screen code typed access to the buy layout's price, time and label texts, its two checkbox
 * images and its buy button, plus a BuyViewModel slot. ActivityBuyBindingImpl supplies these views
 * and implements setViewModel, while the back view is held only inside the implementation.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_buy.xml that have ids, and the bound view model.
 */
public abstract class ActivityBuyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btBuyNow;

  @NonNull
  public final android.widget.ImageView ivCheckboxVx;

  @NonNull
  public final android.widget.ImageView ivCheckboxZfb;

  @NonNull
  public final android.widget.TextView tvLabel;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvPriceBom;

  @NonNull
  public final android.widget.TextView tvText;

  @NonNull
  public final android.widget.TextView tvTimeLimit;

  @NonNull
  public final android.widget.TextView tvTotalTime;

  /**
   * Null until setViewModel runs. The binding pass reads only its back click command, so none of
   * the views below take values from it through binding.
   */
  @Bindable
  protected com.brivofen.kuka.function.details.model.BuyViewModel mViewModel;

  /**
   * The nine views arrive in field order, already cast. _localFieldCount counts watched observable
   * fields and is 0 from the implementation.
   */
  protected ActivityBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btBuyNow,
      android.widget.ImageView ivCheckboxVx,
      android.widget.ImageView ivCheckboxZfb,
      android.widget.TextView tvLabel,
      android.widget.TextView tvPrice,
      android.widget.TextView tvPriceBom,
      android.widget.TextView tvText,
      android.widget.TextView tvTimeLimit,
      android.widget.TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBuyNow = btBuyNow;
    this.ivCheckboxVx = ivCheckboxVx;
    this.ivCheckboxZfb = ivCheckboxZfb;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
    this.tvPriceBom = tvPriceBom;
    this.tvText = tvText;
    this.tvTimeLimit = tvTimeLimit;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Implementations accept null, which leaves the back view with a null command on the next pass.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.BuyViewModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.BuyViewModel getViewModel() {
    return mViewModel;
  }
}
