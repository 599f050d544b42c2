/*
 * Base type for the extension-code screen binding. It holds final references to the layout's views
 * with ids, each set once in the constructor. It also holds the bound ExtensionCodeModel, which is
 * the only field that changes after construction.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_extensionc_code.xml that have ids, and the bound view model.
 */
public abstract class ActivityExtensioncCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout clQcode;

  @NonNull
  public final android.widget.ImageView ivQcode;

  @NonNull
  public final android.widget.LinearLayout llCard;

  @NonNull
  public final android.widget.TextView tvCopyUrl;

  @NonNull
  public final android.widget.TextView tvInviteCode;

  @NonNull
  public final android.widget.TextView tvInviteCodeCopy;

  @NonNull
  public final android.widget.TextView tvSaveCard;

  @NonNull
  public final android.widget.TextView tvSaveQcode;

  /**
   * Null until setViewModel runs; only the implementing class writes it, and getViewModel reads
   * it.
   */
  @Bindable
  protected com.brivofen.kuka.function.details.model.ExtensionCodeModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   * The view arguments are taken from the subclass's mapped bindings array in this parameter
   * order.
   */
  protected ActivityExtensioncCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout clQcode,
      android.widget.ImageView ivQcode,
      android.widget.LinearLayout llCard,
      android.widget.TextView tvCopyUrl,
      android.widget.TextView tvInviteCode,
      android.widget.TextView tvInviteCodeCopy,
      android.widget.TextView tvSaveCard,
      android.widget.TextView tvSaveQcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clQcode = clQcode;
    this.ivQcode = ivQcode;
    this.llCard = llCard;
    this.tvCopyUrl = tvCopyUrl;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCodeCopy = tvInviteCodeCopy;
    this.tvSaveCard = tvSaveCard;
    this.tvSaveQcode = tvSaveQcode;
  }

  /**
   * ActivityExtensioncCodeBindingImpl stores the model, marks it dirty and schedules a rebind;
   * null is allowed and detaches the click commands on the next pass.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.ExtensionCodeModel viewModel);

  /**
   * Returns the model from the most recent setViewModel call, or null if none was made.
   */
  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.ExtensionCodeModel getViewModel() {
    return mViewModel;
  }
}
