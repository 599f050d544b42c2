/*
 * Holds typed, final references to ten views (two EditTexts, three ImageViews, a RelativeLayout
 * and four TextViews) plus the LoginViewModelMm that ActivityLoginMmBindingImpl binds them to. The
 * subclass resolves the views and passes them into the constructor, which only stores them.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.function.login.model.LoginViewModelMm;

public abstract class ActivityLoginMmBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etPassWrod;

  @NonNull
  public final ImageView imMm;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final TextView tvAgreeText;

  @NonNull
  public final TextView tvForgetCodeButton;

  @NonNull
  public final TextView tvLoginButtonMm;

  @NonNull
  public final TextView tvLoginText;

  @Bindable
  protected LoginViewModelMm mViewModel;

  /**
   * Views are matched by position; the four TextViews share a type, so passing them in the wrong
   * order still compiles.
   */
  protected ActivityLoginMmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccountNumber, EditText etPassWrod, ImageView imMm, ImageView ivCheck,
      ImageView ivClose, RelativeLayout rlCheck, TextView tvAgreeText, TextView tvForgetCodeButton,
      TextView tvLoginButtonMm, TextView tvLoginText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountNumber = etAccountNumber;
    this.etPassWrod = etPassWrod;
    this.imMm = imMm;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.rlCheck = rlCheck;
    this.tvAgreeText = tvAgreeText;
    this.tvForgetCodeButton = tvForgetCodeButton;
    this.tvLoginButtonMm = tvLoginButtonMm;
    this.tvLoginText = tvLoginText;
  }
}
