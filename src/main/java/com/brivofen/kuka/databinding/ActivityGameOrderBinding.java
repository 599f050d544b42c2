/*
 * Exposes the id-bearing views of the game order screen, such as the order number, payment fields
 * and the CD key list, as final public fields. It also holds the view model that a subclass binds.
 * The subclass fills the fields through the constructor and implements setViewModel to trigger
 * rebinding.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_game_order.xml that have ids, and the bound view model.
 */
public abstract class ActivityGameOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivGameIcon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCdKey;

  @NonNull
  public final android.widget.TextView tvCreateTime;

  @NonNull
  public final android.widget.TextView tvGameName;

  @NonNull
  public final android.widget.TextView tvNoCdKey;

  @NonNull
  public final android.widget.TextView tvOrderSn;

  @NonNull
  public final android.widget.TextView tvPayAmount;

  @NonNull
  public final android.widget.TextView tvPayStatus;

  /**
   * Written by the subclass setter and read by getViewModel; it remains null until a model is set.
   */
  @Bindable
  protected com.brivofen.kuka.function.maintable.model.GameOrderViewModel mViewModel;

  /**
   * Each argument arrives already cast from the subclass's bindings array; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ActivityGameOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivGameIcon,
      androidx.recyclerview.widget.RecyclerView rvCdKey,
      android.widget.TextView tvCreateTime,
      android.widget.TextView tvGameName,
      android.widget.TextView tvNoCdKey,
      android.widget.TextView tvOrderSn,
      android.widget.TextView tvPayAmount,
      android.widget.TextView tvPayStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameIcon = ivGameIcon;
    this.rvCdKey = rvCdKey;
    this.tvCreateTime = tvCreateTime;
    this.tvGameName = tvGameName;
    this.tvNoCdKey = tvNoCdKey;
    this.tvOrderSn = tvOrderSn;
    this.tvPayAmount = tvPayAmount;
    this.tvPayStatus = tvPayStatus;
  }

  /**
   * Implemented to store the model and schedule a rebind of the back button; passing null is
   * allowed.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.maintable.model.GameOrderViewModel viewModel);

  /**
   * Returns the currently stored model, null before the first setViewModel call.
   */
  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.maintable.model.GameOrderViewModel getViewModel() {
    return mViewModel;
  }
}
