/*
 * Defines what the order screen's binding exposes: a MagicIndicator and a ViewPager looked up by
 * id, plus the attached OrderViewModel in mViewModel. A subclass passes the views to the protected
 * constructor and implements setViewModel, which stores the model.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_order.xml that have ids, and the bound view model.
 */
public abstract class ActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator maMagicindicator;

  @NonNull
  public final androidx.viewpager.widget.ViewPager recommandViewPager;

  @Bindable
  protected com.brivofen.kuka.function.user.model.OrderViewModel mViewModel;

  /**
   * Both views arrive already found by the subclass.
   */
  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.lucode.hackware.magicindicator.MagicIndicator maMagicindicator,
      androidx.viewpager.widget.ViewPager recommandViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maMagicindicator = maMagicindicator;
    this.recommandViewPager = recommandViewPager;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.user.model.OrderViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.user.model.OrderViewModel getViewModel() {
    return mViewModel;
  }
}
