/*
 * Exposes the id-bearing views of the game detail download screen as final public fields, and
 * holds the view model that a subclass binds into them. Callers reach views such as the progress
 * bar or the screenshot list directly. Setting the model goes through the abstract setViewModel so
 * the subclass can schedule a rebind.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_game_detail_dawnload.xml that have ids, and the bound view model.
 */
public abstract class ActivityGameDetailDawnloadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivGameIcon;

  @NonNull
  public final android.widget.ProgressBar pbDownload;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGameImg;

  @NonNull
  public final android.widget.TextView tvDownload;

  @NonNull
  public final android.widget.TextView tvGameName;

  @NonNull
  public final android.widget.TextView tvIntroduction;

  @NonNull
  public final android.widget.TextView tvScore;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.brivofen.kuka.function.maintable.model.GameDetailViewModel mViewModel;

  /**
   * Receives every view already cast by the subclass, which picks them out of its mapped bindings
   * array; _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected ActivityGameDetailDawnloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivGameIcon,
      android.widget.ProgressBar pbDownload,
      androidx.recyclerview.widget.RecyclerView rvGameImg,
      android.widget.TextView tvDownload,
      android.widget.TextView tvGameName,
      android.widget.TextView tvIntroduction,
      android.widget.TextView tvScore,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameIcon = ivGameIcon;
    this.pbDownload = pbDownload;
    this.rvGameImg = rvGameImg;
    this.tvDownload = tvDownload;
    this.tvGameName = tvGameName;
    this.tvIntroduction = tvIntroduction;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind; null is accepted
   * and clears the back click binding on the next pass.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.maintable.model.GameDetailViewModel viewModel);

  /**
   * Returns the last model passed to setViewModel, or null if none has been set yet.
   */
  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.maintable.model.GameDetailViewModel getViewModel() {
    return mViewModel;
  }
}
