/*
 * Declares the form's two edit texts, the image view fh and the confirm text as final fields, plus
 * a bindable view-model slot. The subclass supplies the views and implements setViewModel, and
 * getViewModel returns the shared mViewModel field as it stands.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/layout_rzh_name.xml that have ids, and the bound view model.
 */
public abstract class LayoutRzhNameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etInputCard;

  @NonNull
  public final android.widget.EditText etInputName;

  @NonNull
  public final android.widget.ImageView fh;

  @NonNull
  public final android.widget.TextView tvDetermine;

  /**
   * Null until setViewModel runs in the subclass; getViewModel returns it unchanged.
   */
  @Bindable
  protected com.brivofen.kuka.function.user.model.RzhNameVIewModel mViewModel;

  /**
   * Parameter order is card, name, fh, confirm, which differs from their slot order in the mapped
   * array.
   */
  protected LayoutRzhNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etInputCard,
      android.widget.EditText etInputName,
      android.widget.ImageView fh,
      android.widget.TextView tvDetermine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputCard = etInputCard;
    this.etInputName = etInputName;
    this.fh = fh;
    this.tvDetermine = tvDetermine;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.user.model.RzhNameVIewModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.user.model.RzhNameVIewModel getViewModel() {
    return mViewModel;
  }
}
