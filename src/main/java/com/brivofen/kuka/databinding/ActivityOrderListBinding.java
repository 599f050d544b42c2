/*
 * Defines what the order list screen's binding exposes: the select-type row, its order-type label
 * and a RecyclerView, all looked up by id, plus the attached OrderListViewModel in mViewModel. A
 * subclass supplies the views through the protected constructor and implements setViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_order_list.xml that have ids, and the bound view model.
 */
public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llSelectType;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvSelectOrderType;

  @Bindable
  protected com.brivofen.kuka.function.details.model.OrderListViewModel mViewModel;

  /**
   * The parameter order is llSelectType, recyclerView, tvSelectOrderType, and callers must match
   * it.
   */
  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llSelectType,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvSelectOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSelectType = llSelectType;
    this.recyclerView = recyclerView;
    this.tvSelectOrderType = tvSelectOrderType;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.OrderListViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.OrderListViewModel getViewModel() {
    return mViewModel;
  }
}
