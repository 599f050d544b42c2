/*
 * Base type for the feedback screen binding. It holds two tab containers, each with a text view
 * and an indicator view, plus a ViewPager. It also holds the bound FeedbackViewModel, which is the
 * only field that changes after construction.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_feedback.xml that have ids, and the bound view model.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  /**
   * First tab container; its label and indicator are the two fields that follow.
   */
  @NonNull
  public final android.widget.LinearLayout llTopupTab1;

  @NonNull
  public final android.view.View llTopupTab1Rect;

  @NonNull
  public final android.widget.TextView llTopupTab1Text;

  @NonNull
  public final android.widget.LinearLayout llTopupTab2;

  @NonNull
  public final android.view.View llTopupTab2Rect;

  @NonNull
  public final android.widget.TextView llTopupTab2Text;

  /**
   * The pager these tabs sit above; nothing in the binding connects the tabs to it.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager vpTopupCenter;

  /**
   * Written only through setViewModel in the implementing class; null before that.
   */
  @Bindable
  protected com.brivofen.kuka.function.details.model.FeedbackViewModel mViewModel;

  /**
   * The view arguments come from fixed slots of the subclass's bindings array, in the order of
   * these parameters.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llTopupTab1,
      android.view.View llTopupTab1Rect,
      android.widget.TextView llTopupTab1Text,
      android.widget.LinearLayout llTopupTab2,
      android.view.View llTopupTab2Rect,
      android.widget.TextView llTopupTab2Text,
      androidx.viewpager.widget.ViewPager vpTopupCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopupTab1 = llTopupTab1;
    this.llTopupTab1Rect = llTopupTab1Rect;
    this.llTopupTab1Text = llTopupTab1Text;
    this.llTopupTab2 = llTopupTab2;
    this.llTopupTab2Rect = llTopupTab2Rect;
    this.llTopupTab2Text = llTopupTab2Text;
    this.vpTopupCenter = vpTopupCenter;
  }

  /**
   * ActivityFeedbackBindingImpl raises its model bit and requests a rebind here; null is allowed.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.FeedbackViewModel viewModel);

  /**
   * Returns the last model set, or null if none was set.
   */
  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.FeedbackViewModel getViewModel() {
    return mViewModel;
  }
}
