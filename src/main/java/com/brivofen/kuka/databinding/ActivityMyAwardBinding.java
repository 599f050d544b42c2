/*
 * Exposes the id-bearing views of the award screen, among them the refresh layout, its
 * RecyclerView and the no-data image, as final public fields. It also holds the view model that a
 * subclass binds. The constructor stores the views and setViewModel is left to the subclass.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_my_award.xml that have ids, and the bound view model.
 */
public abstract class ActivityMyAwardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivNodata;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout sfRefresh;

  @NonNull
  public final android.widget.TextView tvAvailableTime;

  @NonNull
  public final android.widget.TextView tvGetAward;

  /**
   * The subclass setter writes this field; getViewModel reads it, and it is null until a model is
   * set.
   */
  @Bindable
  protected com.brivofen.kuka.function.details.model.MyAwardViewModel mViewModel;

  /**
   * Each view is passed already cast from the subclass's slot array; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected ActivityMyAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivNodata,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout sfRefresh,
      android.widget.TextView tvAvailableTime,
      android.widget.TextView tvGetAward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNodata = ivNodata;
    this.recyclerView = recyclerView;
    this.sfRefresh = sfRefresh;
    this.tvAvailableTime = tvAvailableTime;
    this.tvGetAward = tvGetAward;
  }

  /**
   * Implemented to store the model, mark it dirty and request a rebind; null is allowed.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.MyAwardViewModel viewModel);

  /**
   * Returns the most recently set model, or null.
   */
  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.MyAwardViewModel getViewModel() {
    return mViewModel;
  }
}
