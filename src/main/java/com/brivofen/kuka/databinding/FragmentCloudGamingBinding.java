/*
 * Holds the cloud-gaming fragment's RecyclerView and ViewPager2 as final public fields, plus the
 * bound CloudGamingViewModel. A subclass supplies the views and implements setViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/fragment_cloud_gaming.xml that have ids, and the bound view model.
 */
public abstract class FragmentCloudGamingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpAllgame;

  @Bindable
  protected com.brivofen.kuka.function.maintable.model.CloudGamingViewModel mViewModel;

  protected FragmentCloudGamingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.viewpager2.widget.ViewPager2 vpAllgame) {
    // FragmentCloudGamingBindingImpl passes 0 here, meaning it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.vpAllgame = vpAllgame;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.maintable.model.CloudGamingViewModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.maintable.model.CloudGamingViewModel getViewModel() {
    return mViewModel;
  }
}
