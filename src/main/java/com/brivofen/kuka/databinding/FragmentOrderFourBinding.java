/*
 * Carries only a bindable OrderFourFraViewModel, since the fourth order layout exposes no id'd
 * views. The subclass implements setViewModel, which writes mViewModel, and getViewModel returns
 * it.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/fragment_order_four.xml that have ids, and the bound view model.
 */
public abstract class FragmentOrderFourBinding extends ViewDataBinding {
  @Bindable
  protected com.brivofen.kuka.function.user.model.OrderFourFraViewModel mViewModel;

  /**
   * No view parameters, because the layout has no id'd views to pass up.
   */
  protected FragmentOrderFourBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.user.model.OrderFourFraViewModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.user.model.OrderFourFraViewModel getViewModel() {
    return mViewModel;
  }
}
