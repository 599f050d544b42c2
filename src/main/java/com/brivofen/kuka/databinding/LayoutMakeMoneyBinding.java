/*
 * Exposes six views of the make-money layout and holds the bound view model. The views are a
 * banner, four image views and a list, which callers read directly through these final fields. The
 * subclass stores the model through setViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/layout_make_money.xml that have ids, and the bound view model.
 */
public abstract class LayoutMakeMoneyBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner bannerGame;

  @NonNull
  public final android.widget.ImageView img;

  @NonNull
  public final android.widget.ImageView ivCalendar;

  @NonNull
  public final android.widget.ImageView ivMes;

  @NonNull
  public final android.widget.ImageView ivRedDot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewRw;

  /**
   * Only setViewModel in the subclass writes this field. getViewModel returns the last value set,
   * or null before any call.
   */
  @Bindable
  protected com.brivofen.kuka.function.maintable.model.MakeMoneyViewModel mViewModel;

  /**
   * Fields are assigned in parameter order, and the subclass passes its mapped slots in that
   * order. Four parameters share the ImageView type, so reordering them would attach the wrong
   * image to a field without any error.
   */
  protected LayoutMakeMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.youth.banner.Banner bannerGame,
      android.widget.ImageView img,
      android.widget.ImageView ivCalendar,
      android.widget.ImageView ivMes,
      android.widget.ImageView ivRedDot,
      androidx.recyclerview.widget.RecyclerView recyclerViewRw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerGame = bannerGame;
    this.img = img;
    this.ivCalendar = ivCalendar;
    this.ivMes = ivMes;
    this.ivRedDot = ivRedDot;
    this.recyclerViewRw = recyclerViewRw;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.maintable.model.MakeMoneyViewModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.maintable.model.MakeMoneyViewModel getViewModel() {
    return mViewModel;
  }
}
