/*
 * Holds the all-games list fragment's refresh container and RecyclerView as final public fields,
 * plus the bound AllGameListViewModel. A subclass supplies the views and implements setViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/fragment_allgame_list.xml that have ids, and the bound view model.
 */
public abstract class FragmentAllgameListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout sfRefresh;

  @Bindable
  protected com.brivofen.kuka.function.details.model.AllGameListViewModel mViewModel;

  protected FragmentAllgameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout sfRefresh) {
    // _localFieldCount is the number of observed fields the subclass tracks;
    // FragmentAllgameListBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sfRefresh = sfRefresh;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.AllGameListViewModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.AllGameListViewModel getViewModel() {
    return mViewModel;
  }
}
