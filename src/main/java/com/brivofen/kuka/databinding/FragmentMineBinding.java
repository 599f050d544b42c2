/*
 * Declares typed references to the mine screen's views plus a bindable MineViewModel slot, as the
 * base that a concrete binding fills in. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding and assigns each view once. Every view field is public
 * final and @NonNull, so subclasses must pass real views in the declared order.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.function.maintable.model.MineViewModel;
import com.brivofen.kuka.function.widget.CircleImageView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cvUserPhoto;

  @NonNull
  public final RelativeLayout headerInfo;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout orderInfo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView txtItem1;

  @NonNull
  public final TextView txtItem2;

  @NonNull
  public final TextView txtItem3;

  @NonNull
  public final TextView txtItem4;

  @NonNull
  public final TextView txtItem5;

  @NonNull
  public final TextView txtItem6;

  @NonNull
  public final TextView txtItem7;

  @NonNull
  public final TextView txtMenu1;

  @NonNull
  public final TextView txtMenu2;

  @NonNull
  public final TextView txtMenu3;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * Eighteen view parameters follow _localFieldCount, and thirteen TextViews sit in a row, from
   * tvPhone through txtMenu3. A misordered argument in a subclass still compiles but stores the
   * wrong view in a field.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView cvUserPhoto, RelativeLayout headerInfo, LinearLayout layoutMenu,
      RelativeLayout layoutTop, LinearLayout orderInfo, TextView tvPhone, TextView tvUserName,
      TextView txtExit, TextView txtItem1, TextView txtItem2, TextView txtItem3, TextView txtItem4,
      TextView txtItem5, TextView txtItem6, TextView txtItem7, TextView txtMenu1, TextView txtMenu2,
      TextView txtMenu3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUserPhoto = cvUserPhoto;
    this.headerInfo = headerInfo;
    this.layoutMenu = layoutMenu;
    this.layoutTop = layoutTop;
    this.orderInfo = orderInfo;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
    this.txtExit = txtExit;
    this.txtItem1 = txtItem1;
    this.txtItem2 = txtItem2;
    this.txtItem3 = txtItem3;
    this.txtItem4 = txtItem4;
    this.txtItem5 = txtItem5;
    this.txtItem6 = txtItem6;
    this.txtItem7 = txtItem7;
    this.txtMenu1 = txtMenu1;
    this.txtMenu2 = txtMenu2;
    this.txtMenu3 = txtMenu3;
  }
}
