/*
 * Gives the withdraw screen final references to its amount input field and four text views, plus a
 * slot for a WithdrawNowModel, and leaves binding to a subclass. The subclass passes the located
 * views to the protected constructor, which stores each one once, and implements setViewModel.
 * getViewModel returns the stored model unchanged.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_withdraw_now.xml that have ids, and the bound view model.
 */
public abstract class ActivityWithdrawNowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etWitdrawInputMoney;

  @NonNull
  public final android.widget.TextView tvWitdrawInput;

  @NonNull
  public final android.widget.TextView tvWitdrawMaxMoney;

  @NonNull
  public final android.widget.TextView tvWitdrawUser;

  @NonNull
  public final android.widget.TextView tvWitdrawUserRight;

  /**
   * Null until setViewModel stores a model. The subclass reads its back and done commands when
   * binding.
   */
  @Bindable
  protected com.brivofen.kuka.function.details.model.WithdrawNowModel mViewModel;

  protected ActivityWithdrawNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etWitdrawInputMoney,
      android.widget.TextView tvWitdrawInput,
      android.widget.TextView tvWitdrawMaxMoney,
      android.widget.TextView tvWitdrawUser,
      android.widget.TextView tvWitdrawUserRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWitdrawInputMoney = etWitdrawInputMoney;
    this.tvWitdrawInput = tvWitdrawInput;
    this.tvWitdrawMaxMoney = tvWitdrawMaxMoney;
    this.tvWitdrawUser = tvWitdrawUser;
    this.tvWitdrawUserRight = tvWitdrawUserRight;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.WithdrawNowModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.WithdrawNowModel getViewModel() {
    return mViewModel;
  }
}
