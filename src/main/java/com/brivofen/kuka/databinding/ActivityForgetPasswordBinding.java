package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_forget_password.xml that have ids, and the bound view model.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etAccountNumber;

  @NonNull
  public final android.widget.EditText etMessageCode;

  @NonNull
  public final android.widget.EditText etPassWrod;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvGetMessageCode;

  /**
   * Only the implementing class's setViewModel writes this; it stays null until then.
   */
  @Bindable
  protected com.brivofen.kuka.function.login.model.ForgetPasswordViewModel mViewModel;

  /**
   * For this layout the implementing class passes 1 as _localFieldCount, so one observable field
   * can be tracked.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etAccountNumber,
      android.widget.EditText etMessageCode,
      android.widget.EditText etPassWrod,
      android.widget.ImageView ivClose,
      android.widget.TextView tvGetMessageCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountNumber = etAccountNumber;
    this.etMessageCode = etMessageCode;
    this.etPassWrod = etPassWrod;
    this.ivClose = ivClose;
    this.tvGetMessageCode = tvGetMessageCode;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.login.model.ForgetPasswordViewModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.login.model.ForgetPasswordViewModel getViewModel() {
    return mViewModel;
  }
}
