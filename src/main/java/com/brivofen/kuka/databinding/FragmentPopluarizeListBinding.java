/*
 * Exposes the list view, the refresh container and the tvNoData text view of the popluarize list
 * layout as final fields, and keeps the current PeopleListViewModel in a bindable field. The
 * subclass passes the views to the constructor and implements setViewModel, which writes
 * mViewModel so that getViewModel reflects it.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/fragment_popluarize_list.xml that have ids, and the bound view model.
 */
public abstract class FragmentPopluarizeListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout sfRefresh;

  /**
   * Taken from slot 3 of the subclass's bindings array.
   */
  @NonNull
  public final android.widget.TextView tvNoData;

  @Bindable
  protected com.brivofen.kuka.function.details.model.PeopleListViewModel mViewModel;

  protected FragmentPopluarizeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout sfRefresh,
      android.widget.TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sfRefresh = sfRefresh;
    this.tvNoData = tvNoData;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.PeopleListViewModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.PeopleListViewModel getViewModel() {
    return mViewModel;
  }
}
