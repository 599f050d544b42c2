package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_allgame.xml that have ids, and the bound view model.
 */
public abstract class ActivityAllgameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvSearch;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpAllgame;

  @Bindable
  protected com.brivofen.kuka.function.details.model.AllGameViewModel mViewModel;

  protected ActivityAllgameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvSearch,
      androidx.viewpager2.widget.ViewPager2 vpAllgame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
    this.vpAllgame = vpAllgame;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.AllGameViewModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.AllGameViewModel getViewModel() {
    return mViewModel;
  }
}
