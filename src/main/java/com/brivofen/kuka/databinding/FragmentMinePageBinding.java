/*
 * Gives typed access to the views of the mine page layout and holds a MinePageViewModel slot. A
 * subclass finds each view in the inflated hierarchy and passes it to the protected constructor,
 * which stores it in a final public field. That subclass also writes the view model and schedules
 * the rebinds that attach its click commands.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.function.maintable.model.MinePageViewModel;
import com.brivofen.kuka.function.widget.CircleImageView;

public abstract class FragmentMinePageBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cvUserPhoto;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlOpenVipService;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView tvChangeAcount;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewTitleholderview;

  /**
   * Starts null and is written by the subclass's setter, which also flags the change so the click
   * commands are read from the new model on the next bind.
   */
  @Bindable
  protected MinePageViewModel mViewModel;

  /**
   * Views are taken in alphabetical order of field name, not screen order, so a caller must match
   * that order exactly. Swapping two views of one type, say tvOpen and tvPhone, would still
   * compile but bind the wrong view.
   */
  protected FragmentMinePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView cvUserPhoto, LinearLayout llOrder, LinearLayout llUserName,
      RecyclerView recyclerView, RelativeLayout rlOpenVipService, RelativeLayout rlPhoto,
      RelativeLayout rlTitleBar, RelativeLayout rlTopBar, TextView tvChangeAcount,
      TextView tvLoginOut, TextView tvOpen, TextView tvPhone, TextView tvUserName,
      View viewTitleholderview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUserPhoto = cvUserPhoto;
    this.llOrder = llOrder;
    this.llUserName = llUserName;
    this.recyclerView = recyclerView;
    this.rlOpenVipService = rlOpenVipService;
    this.rlPhoto = rlPhoto;
    this.rlTitleBar = rlTitleBar;
    this.rlTopBar = rlTopBar;
    this.tvChangeAcount = tvChangeAcount;
    this.tvLoginOut = tvLoginOut;
    this.tvOpen = tvOpen;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
    this.viewTitleholderview = viewTitleholderview;
  }
}
