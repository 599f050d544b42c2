/*
 * Declares typed references to the sign-in screen's seven id'd views, including a RecyclerView,
 * plus a nullable SignInViewModel slot. The subclass supplies the views and implements
 * setViewModel, and getViewModel returns the field that subclass writes.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_sign_in.xml that have ids, and the bound view model.
 */
public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cvUserPhoto;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvMyAward;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvSignInNum;

  @NonNull
  public final android.widget.TextView tvToSginIn;

  @NonNull
  public final android.widget.TextView tvUserName;

  /**
   * Written by the subclass's setViewModel; executeBindings reads only the back command from it.
   */
  @Bindable
  protected com.brivofen.kuka.function.details.model.SignInViewModel mViewModel;

  /**
   * No view here is bound to data; the subclass passes them in so callers can fill them directly.
   * Each one is stored once in its final field.
   */
  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cvUserPhoto,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvMyAward,
      android.widget.TextView tvPhone,
      android.widget.TextView tvSignInNum,
      android.widget.TextView tvToSginIn,
      android.widget.TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUserPhoto = cvUserPhoto;
    this.recyclerView = recyclerView;
    this.tvMyAward = tvMyAward;
    this.tvPhone = tvPhone;
    this.tvSignInNum = tvSignInNum;
    this.tvToSginIn = tvToSginIn;
    this.tvUserName = tvUserName;
  }

  /**
   * Implementations set the model's dirty bit and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.SignInViewModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.SignInViewModel getViewModel() {
    return mViewModel;
  }
}
