/*
 * Declares typed references to the popularize statistics screen's seven id'd TextViews and a
 * nullable PopularizeModel slot. A concrete subclass looks up the views, passes them to the
 * constructor, and implements setViewModel. getViewModel only reads the protected field that the
 * subclass writes. The view fields are final, so each one keeps the instance it was given at
 * construction.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_popularize_statistics.xml that have ids, and the bound view model.
 */
public abstract class ActivityPopularizeStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDirectPush;

  @NonNull
  public final android.widget.TextView tvDirectPushNum;

  @NonNull
  public final android.widget.TextView tvDirectPushPeople;

  @NonNull
  public final android.widget.TextView tvSecondaryPush;

  @NonNull
  public final android.widget.TextView tvSecondaryPushNum;

  @NonNull
  public final android.widget.TextView tvSecondaryPushPeople;

  @NonNull
  public final android.widget.TextView tvTotalAmount;

  @Bindable
  protected com.brivofen.kuka.function.details.model.PopularizeModel mViewModel;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable fields it must watch; each
   * view argument is stored unchanged in its matching final field.
   */
  protected ActivityPopularizeStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDirectPush,
      android.widget.TextView tvDirectPushNum,
      android.widget.TextView tvDirectPushPeople,
      android.widget.TextView tvSecondaryPush,
      android.widget.TextView tvSecondaryPushNum,
      android.widget.TextView tvSecondaryPushPeople,
      android.widget.TextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDirectPush = tvDirectPush;
    this.tvDirectPushNum = tvDirectPushNum;
    this.tvDirectPushPeople = tvDirectPushPeople;
    this.tvSecondaryPush = tvSecondaryPush;
    this.tvSecondaryPushNum = tvSecondaryPushNum;
    this.tvSecondaryPushPeople = tvSecondaryPushPeople;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.PopularizeModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.PopularizeModel getViewModel() {
    return mViewModel;
  }
}
