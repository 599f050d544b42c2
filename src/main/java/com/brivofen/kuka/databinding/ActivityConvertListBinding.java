/*
 * Abstract base binding for the convert list layout, holding its named views as public final
 * fields set once in the constructor, plus the bindable ConvertListViewModel that the generated
 * implementation stores and reads while binding.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivofen.kuka.function.details.model.ConvertListViewModel;

public abstract class ActivityConvertListBinding extends ViewDataBinding {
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
   * Set through the subclass's setViewModel and read in its executeBindings; it stays null until a
   * view model is set.
   */
  @Bindable
  protected ConvertListViewModel mViewModel;

  protected ActivityConvertListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView llNoData, RecyclerView recyclerView, RelativeLayout rlTitleBar,
      SmartRefreshLayout sfRefresh, TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.rlTitleBar = rlTitleBar;
    this.sfRefresh = sfRefresh;
    this.tvTitle = tvTitle;
  }
}
