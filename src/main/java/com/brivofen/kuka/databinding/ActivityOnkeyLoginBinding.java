/*
 * Defines what the one-key login screen's binding exposes: four views looked up by id become
 * public final fields, and the attached OnKeyLoginViewModel is kept in mViewModel. A subclass
 * supplies the views through the protected constructor and implements setViewModel, the only
 * method here that writes mViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_onkey_login.xml that have ids, and the bound view model.
 */
public abstract class ActivityOnkeyLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView txtAgreement;

  @NonNull
  public final android.widget.TextView txtLogin;

  @NonNull
  public final android.widget.TextView txtPhone;

  @Bindable
  protected com.brivofen.kuka.function.login.model.OnKeyLoginViewModel mViewModel;

  /**
   * The caller must pass views it has already found, and _localFieldCount sizes the table of
   * observed fields that the superclass keeps.
   */
  protected ActivityOnkeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView txtAgreement,
      android.widget.TextView txtLogin,
      android.widget.TextView txtPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.txtAgreement = txtAgreement;
    this.txtLogin = txtLogin;
    this.txtPhone = txtPhone;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.login.model.OnKeyLoginViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before the first call.
   */
  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.login.model.OnKeyLoginViewModel getViewModel() {
    return mViewModel;
  }
}
