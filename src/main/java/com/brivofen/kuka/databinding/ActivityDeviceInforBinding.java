/*
 * Gives the device information screen typed access to its back image, SmartRefreshLayout and
 * RecyclerView, plus a DeviceInforViewModel slot. ActivityDeviceInforBindingImpl supplies the
 * views and implements setViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_device_infor.xml that have ids, and the bound view model.
 */
public abstract class ActivityDeviceInforBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout sfRefresh;

  /**
   * Null until setViewModel runs. No view in the implementation takes a value from it.
   */
  @Bindable
  protected com.brivofen.kuka.function.setting.model.DeviceInforViewModel mViewModel;

  /**
   * The three views arrive in field order, and the implementation passes 0 watched observable
   * fields.
   */
  protected ActivityDeviceInforBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout sfRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.sfRefresh = sfRefresh;
  }

  /**
   * Accepts null. Implementations mark the model dirty and request a rebind.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.setting.model.DeviceInforViewModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.setting.model.DeviceInforViewModel getViewModel() {
    return mViewModel;
  }
}
