/*
 * Declares the load screen's binding, which exposes the ivLogo image and holds a nullable
 * ToloadViewModel. The subclass implements setViewModel and writes the field that getViewModel
 * reads.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_toload.xml that have ids, and the bound view model.
 */
public abstract class ActivityToloadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivLogo;

  @Bindable
  protected com.brivofen.kuka.function.login.model.ToloadViewModel mViewModel;

  /**
   * A local field count from the subclass plus the one view found by id, stored unchanged.
   */
  protected ActivityToloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.login.model.ToloadViewModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.login.model.ToloadViewModel getViewModel() {
    return mViewModel;
  }
}
