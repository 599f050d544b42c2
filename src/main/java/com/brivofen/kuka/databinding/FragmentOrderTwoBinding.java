/*
 * Exposes the list view, the rlNullData container and the refresh container of the second order
 * layout, and keeps the current OrderTwoFraViewModel in a bindable field. The subclass supplies
 * the views to the constructor and implements setViewModel, which assigns mViewModel so that
 * getViewModel returns the latest value.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/fragment_order_two.xml that have ids, and the bound view model.
 */
public abstract class FragmentOrderTwoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Receives slot 3 from the subclass, the last id in its id map.
   */
  @NonNull
  public final android.widget.RelativeLayout rlNullData;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout sfRefresh;

  @Bindable
  protected com.brivofen.kuka.function.user.model.OrderTwoFraViewModel mViewModel;

  protected FragmentOrderTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.RelativeLayout rlNullData,
      com.scwang.smart.refresh.layout.SmartRefreshLayout sfRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlNullData = rlNullData;
    this.sfRefresh = sfRefresh;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.user.model.OrderTwoFraViewModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.user.model.OrderTwoFraViewModel getViewModel() {
    return mViewModel;
  }
}
