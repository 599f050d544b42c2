/*
 * Base type for the game-detail screen binding. It holds the icon, the name, score, title,
 * introduction and the two action texts. It also holds two RecyclerViews, one for tags and one for
 * images. The bound GameDetailViewModel is the only field that changes after construction.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_game_detail.xml that have ids, and the bound view model.
 */
public abstract class ActivityGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivGameIcon;

  /**
   * Both lists receive no adapter or data from this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGameImg;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGameTag;

  @NonNull
  public final android.widget.TextView tvAppointment;

  @NonNull
  public final android.widget.TextView tvGameName;

  @NonNull
  public final android.widget.TextView tvIntroduction;

  @NonNull
  public final android.widget.TextView tvOpen;

  @NonNull
  public final android.widget.TextView tvScore;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Null until setViewModel runs in ActivityGameDetailBindingImpl.
   */
  @Bindable
  protected com.brivofen.kuka.function.maintable.model.GameDetailViewModel mViewModel;

  /**
   * Receives the views from the subclass's bindings array in this parameter order;
   * _localFieldCount is 0 for this layout.
   */
  protected ActivityGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivGameIcon,
      androidx.recyclerview.widget.RecyclerView rvGameImg,
      androidx.recyclerview.widget.RecyclerView rvGameTag,
      android.widget.TextView tvAppointment,
      android.widget.TextView tvGameName,
      android.widget.TextView tvIntroduction,
      android.widget.TextView tvOpen,
      android.widget.TextView tvScore,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameIcon = ivGameIcon;
    this.rvGameImg = rvGameImg;
    this.rvGameTag = rvGameTag;
    this.tvAppointment = tvAppointment;
    this.tvGameName = tvGameName;
    this.tvIntroduction = tvIntroduction;
    this.tvOpen = tvOpen;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementing class raises its model bit and schedules a rebind that reattaches the back
   * and share commands.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.maintable.model.GameDetailViewModel viewModel);

  /**
   * Returns the last model set, or null.
   */
  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.maintable.model.GameDetailViewModel getViewModel() {
    return mViewModel;
  }
}
