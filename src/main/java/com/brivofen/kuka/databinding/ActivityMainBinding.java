/*
 * Holds typed, final references to the main screen's views (a FrameLayout, five ImageViews and six
 * LinearLayouts) plus the MainViewModel they are bound to. Subclasses resolve the views and pass
 * them into the constructor, which only stores them; nothing in this class reacts to the view
 * model.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.function.maintable.model.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBz;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivYxk;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout rlBz;

  @NonNull
  public final LinearLayout rlHome;

  @NonNull
  public final LinearLayout rlMessage;

  @NonNull
  public final LinearLayout rlMine;

  @NonNull
  public final LinearLayout rlYxk;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Views are matched by position; several parameters share a type (five ImageViews, six
   * LinearLayouts), so a wrong order still compiles.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivBz, ImageView ivHome, ImageView ivMessage,
      ImageView ivMine, ImageView ivYxk, LinearLayout llGroup, LinearLayout rlBz,
      LinearLayout rlHome, LinearLayout rlMessage, LinearLayout rlMine, LinearLayout rlYxk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivBz = ivBz;
    this.ivHome = ivHome;
    this.ivMessage = ivMessage;
    this.ivMine = ivMine;
    this.ivYxk = ivYxk;
    this.llGroup = llGroup;
    this.rlBz = rlBz;
    this.rlHome = rlHome;
    this.rlMessage = rlMessage;
    this.rlMine = rlMine;
    this.rlYxk = rlYxk;
  }
}
