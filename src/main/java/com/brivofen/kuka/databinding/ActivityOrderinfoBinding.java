/*
 * Defines what the order info screen's binding exposes: a RecyclerView and the total-price
 * TextView, both looked up by id, plus the attached OrderInfoViewModel in mViewModel. A subclass
 * fills the fields through the protected constructor and implements setViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_orderinfo.xml that have ids, and the bound view model.
 */
public abstract class ActivityOrderinfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvTotalPrice;

  @Bindable
  protected com.brivofen.kuka.function.details.model.OrderInfoViewModel mViewModel;

  /**
   * _localFieldCount sizes the table of observed fields that the superclass keeps.
   */
  protected ActivityOrderinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTotalPrice = tvTotalPrice;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.OrderInfoViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.OrderInfoViewModel getViewModel() {
    return mViewModel;
  }
}
