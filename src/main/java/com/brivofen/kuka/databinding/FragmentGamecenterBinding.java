/*
 * Declares the view holder for the layout bound to GameCenterViewModel: nine non-null view
 * references set once through the constructor, and a protected bindable view-model slot. Of these,
 * the two title text views are the ones whose text size and click handling the implementation
 * drives from the view model.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.function.maintable.model.GameCenterViewModel;

public abstract class FragmentGamecenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout gamesContainer;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivMes;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvYyxTitle;

  @Bindable
  protected GameCenterViewModel mViewModel;

  /**
   * Views are stored in parameter order; the four ImageView arguments share a type, so a swap
   * among them compiles but wires the wrong view.
   */
  protected FragmentGamecenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, FrameLayout gamesContainer, ImageView ivCalendar, ImageView ivMes,
      ImageView ivRedDot, ImageView ivSearch, LinearLayout llTitle, TextView tvHomeTitle,
      TextView tvYyxTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.gamesContainer = gamesContainer;
    this.ivCalendar = ivCalendar;
    this.ivMes = ivMes;
    this.ivRedDot = ivRedDot;
    this.ivSearch = ivSearch;
    this.llTitle = llTitle;
    this.tvHomeTitle = tvHomeTitle;
    this.tvYyxTitle = tvYyxTitle;
  }
}
