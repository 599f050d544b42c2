/*
 * Gives the top-up list screen final references to its title bar, title text, refresh layout, list
 * and one more text view, plus a slot for a TopUpListViewModel. A subclass passes the located
 * views to the protected constructor, which stores each one once, and implements setViewModel.
 * getViewModel returns the stored model unchanged.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivofen.kuka.function.details.model.TopUpListViewModel;

/**
 * Holds the views of layout/activity_topup_list.xml that have ids, and the bound TopUpListViewModel.
 * llNoData is the view with id tv_cal_head_sum, the slot the Impl binds to it.
 */
public abstract class ActivityTopupListBinding extends ViewDataBinding {
  @NonNull
  public final TextView llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final SmartRefreshLayout sfRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setViewModel stores a model.
   */
  @Bindable
  protected TopUpListViewModel mViewModel;

  protected ActivityTopupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView llNoData, RecyclerView recyclerView, RelativeLayout rlTitleBar,
      SmartRefreshLayout sfRefresh, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.rlTitleBar = rlTitleBar;
    this.sfRefresh = sfRefresh;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable TopUpListViewModel viewModel);

  @Nullable
  public TopUpListViewModel getViewModel() {
    return mViewModel;
  }
}
