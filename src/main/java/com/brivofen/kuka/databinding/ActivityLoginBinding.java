/*
 * Holds typed, final references to ten views of the login screen (two EditTexts, two ImageViews, a
 * RelativeLayout and five TextViews) along with the LoginViewModel bound to it. A concrete
 * subclass finds the views and passes them to the constructor, which only stores them; the view
 * model is written by the subclass's setter.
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

import com.brivofen.kuka.function.login.model.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etMessageCode;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final TextView tvAgreeText;

  @NonNull
  public final TextView tvGetMessageCode;

  @NonNull
  public final TextView tvLoginButton;

  @NonNull
  public final TextView tvLoginText;

  @NonNull
  public final TextView tvRegisterButton;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Arguments are matched by position; the five TextViews share a type, so passing them in the
   * wrong order still compiles.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccountNumber, EditText etMessageCode, ImageView ivCheck, ImageView ivClose,
      RelativeLayout rlCheck, TextView tvAgreeText, TextView tvGetMessageCode,
      TextView tvLoginButton, TextView tvLoginText, TextView tvRegisterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountNumber = etAccountNumber;
    this.etMessageCode = etMessageCode;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.rlCheck = rlCheck;
    this.tvAgreeText = tvAgreeText;
    this.tvGetMessageCode = tvGetMessageCode;
    this.tvLoginButton = tvLoginButton;
    this.tvLoginText = tvLoginText;
    this.tvRegisterButton = tvRegisterButton;
  }
}
