/*
 * Gives typed access to the views of the new VIP service layout and holds a VipServiceViewModel
 * slot. A subclass finds each view in the inflated hierarchy and passes it to the protected
 * constructor, which stores it in a final public field.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.function.maintable.model.VipServiceViewModel;

public abstract class FragmentNewVipserviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivButtomTip;

  @NonNull
  public final ImageView ivCenterBg;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivQiye;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RelativeLayout rlCompany;

  @NonNull
  public final RelativeLayout rlPerson;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvButtomTip;

  @NonNull
  public final TextView tvTipText;

  @NonNull
  public final TextView tvWoyaomai;

  @NonNull
  public final TextView tvWoyaoyong;

  @NonNull
  public final View viewTitleholderview;

  /**
   * Starts null; no setter is declared here, so a subclass must write it.
   */
  @Bindable
  protected VipServiceViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, for example ivButtomTip before
   * ivCenterBg and tvWoyaomai before tvWoyaoyong. A caller must keep this order, because swapping
   * two views of one type compiles but binds the wrong view.
   */
  protected FragmentNewVipserviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivButtomTip, ImageView ivCenterBg, ImageView ivPerson, ImageView ivQiye,
      ImageView ivTip, LinearLayout llButton, LinearLayout llType, RelativeLayout rlCompany,
      RelativeLayout rlPerson, RelativeLayout rlTitleBar, TextView tvButtomTip, TextView tvTipText,
      TextView tvWoyaomai, TextView tvWoyaoyong, View viewTitleholderview) {
    // _localFieldCount goes to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivButtomTip = ivButtomTip;
    this.ivCenterBg = ivCenterBg;
    this.ivPerson = ivPerson;
    this.ivQiye = ivQiye;
    this.ivTip = ivTip;
    this.llButton = llButton;
    this.llType = llType;
    this.rlCompany = rlCompany;
    this.rlPerson = rlPerson;
    this.rlTitleBar = rlTitleBar;
    this.tvButtomTip = tvButtomTip;
    this.tvTipText = tvTipText;
    this.tvWoyaomai = tvWoyaomai;
    this.tvWoyaoyong = tvWoyaoyong;
    this.viewTitleholderview = viewTitleholderview;
  }
}
