/*
 * Holds the views of the first earnings list fragment as final public fields: a refresh container,
 * its RecyclerView and a no-data TextView. It also keeps the bound EarningsOneListModel. A
 * subclass supplies the views and implements setViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/fragment_earnings_list.xml that have ids, and the bound view model.
 */
public abstract class FragmentEarningsListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout sfRefresh;

  @NonNull
  public final android.widget.TextView tvNoData;

  @Bindable
  protected com.brivofen.kuka.function.details.model.EarningsOneListModel mViewModel;

  protected FragmentEarningsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout sfRefresh,
      android.widget.TextView tvNoData) {
    // FragmentEarningsListBindingImpl passes 0 here, meaning it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sfRefresh = sfRefresh;
    this.tvNoData = tvNoData;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.EarningsOneListModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.EarningsOneListModel getViewModel() {
    return mViewModel;
  }
}
