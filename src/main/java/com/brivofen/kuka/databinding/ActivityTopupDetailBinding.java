/*
 * Gives the top-up detail screen final references to its eight text views and a slot for a
 * TopUpDetailModel, and leaves binding behaviour to a subclass. The subclass finds and casts the
 * views and passes them to the protected constructor, which stores each one once. The model
 * changes only through the abstract setViewModel, and getViewModel reads it back unchanged.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_topup_detail.xml that have ids, and the bound view model.
 */
public abstract class ActivityTopupDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTopupDetailCreatTime;

  @NonNull
  public final android.widget.TextView tvTopupDetailId;

  @NonNull
  public final android.widget.TextView tvTopupDetailName;

  @NonNull
  public final android.widget.TextView tvTopupDetailNumber;

  @NonNull
  public final android.widget.TextView tvTopupDetailPayTime;

  @NonNull
  public final android.widget.TextView tvTopupDetailPrice;

  @NonNull
  public final android.widget.TextView tvTopupDetailStatus;

  @NonNull
  public final android.widget.TextView tvTopupDetailType;

  /**
   * Null until setViewModel stores a model. The subclass reads it when it wires the back button's
   * click command.
   */
  @Bindable
  protected com.brivofen.kuka.function.details.model.TopUpDetailModel mViewModel;

  protected ActivityTopupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTopupDetailCreatTime,
      android.widget.TextView tvTopupDetailId,
      android.widget.TextView tvTopupDetailName,
      android.widget.TextView tvTopupDetailNumber,
      android.widget.TextView tvTopupDetailPayTime,
      android.widget.TextView tvTopupDetailPrice,
      android.widget.TextView tvTopupDetailStatus,
      android.widget.TextView tvTopupDetailType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTopupDetailCreatTime = tvTopupDetailCreatTime;
    this.tvTopupDetailId = tvTopupDetailId;
    this.tvTopupDetailName = tvTopupDetailName;
    this.tvTopupDetailNumber = tvTopupDetailNumber;
    this.tvTopupDetailPayTime = tvTopupDetailPayTime;
    this.tvTopupDetailPrice = tvTopupDetailPrice;
    this.tvTopupDetailStatus = tvTopupDetailStatus;
    this.tvTopupDetailType = tvTopupDetailType;
  }

  /**
   * Implementations store the model and schedule a rebind, which re-wires the click handling. Null
   * is allowed.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.TopUpDetailModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.TopUpDetailModel getViewModel() {
    return mViewModel;
  }
}
