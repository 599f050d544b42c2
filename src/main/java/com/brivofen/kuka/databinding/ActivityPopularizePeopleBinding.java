/*
 * Defines what the activity_popularize_people binding exposes: a search field and tvSearch,
 * tvAllCount, two tabs each with a LinearLayout, a text label and a rect typed as plain View, and
 * a ViewPager, all looked up by id. The attached PopularizeDetailModel is kept in mViewModel. A
 * subclass finds the views, passes them to the protected constructor and implements setViewModel,
 * which stores the model.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_popularize_people.xml that have ids, and the bound view model.
 */
public abstract class ActivityPopularizePeopleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etInputSearch;

  @NonNull
  public final android.widget.LinearLayout llTopupTab1;

  /**
   * It is typed as a plain View, unlike llTopupTab1, so only View methods are available on it.
   */
  @NonNull
  public final android.view.View llTopupTab1Rect;

  @NonNull
  public final android.widget.LinearLayout llTopupTab2;

  @NonNull
  public final android.view.View llTopupTab2Rect;

  @NonNull
  public final android.widget.TextView tvAllCount;

  @NonNull
  public final android.widget.TextView tvSearch;

  @NonNull
  public final android.widget.TextView tvTopupTab1Text;

  @NonNull
  public final android.widget.TextView tvTopupTab2Text;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpTopupCenter;

  @Bindable
  protected com.brivofen.kuka.function.details.model.PopularizeDetailModel mViewModel;

  /**
   * The ten views must be passed in this exact order, which differs from the slot order the
   * subclass uses.
   */
  protected ActivityPopularizePeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etInputSearch,
      android.widget.LinearLayout llTopupTab1,
      android.view.View llTopupTab1Rect,
      android.widget.LinearLayout llTopupTab2,
      android.view.View llTopupTab2Rect,
      android.widget.TextView tvAllCount,
      android.widget.TextView tvSearch,
      android.widget.TextView tvTopupTab1Text,
      android.widget.TextView tvTopupTab2Text,
      androidx.viewpager.widget.ViewPager vpTopupCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputSearch = etInputSearch;
    this.llTopupTab1 = llTopupTab1;
    this.llTopupTab1Rect = llTopupTab1Rect;
    this.llTopupTab2 = llTopupTab2;
    this.llTopupTab2Rect = llTopupTab2Rect;
    this.tvAllCount = tvAllCount;
    this.tvSearch = tvSearch;
    this.tvTopupTab1Text = tvTopupTab1Text;
    this.tvTopupTab2Text = tvTopupTab2Text;
    this.vpTopupCenter = vpTopupCenter;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.PopularizeDetailModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.PopularizeDetailModel getViewModel() {
    return mViewModel;
  }
}
