/*
 * Declares the message-center screen's binding type. It holds final references to the title bar,
 * the four message-type rows with their icons and labels, the refresh layout and the list. It also
 * holds the @Bindable MsgCenterViewModel that a subclass assigns and reads when binding.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivofen.kuka.function.details.model.MsgCenterViewModel;

/**
 * Callers reach the views through these fields. The concrete subclass supplies the view model
 * setter and the binding logic.
 */
public abstract class ActivityMsgCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ConstraintLayout llActivity;

  @NonNull
  public final ConstraintLayout llAnnouncement;

  @NonNull
  public final ConstraintLayout llDeal;

  @NonNull
  public final ConstraintLayout llDynamic;

  @NonNull
  public final LinearLayout llMsgType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final SmartRefreshLayout sfRefresh;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwo;

  /**
   * Protected so the subclass's setViewModel can write it and its click handling can read it.
   */
  @Bindable
  protected MsgCenterViewModel mViewModel;

  /**
   * Each argument is stored unchanged in its matching field. The subclass picks the views out of
   * its mapped-bindings array in this parameter order, so the order and the argument list must
   * change together.
   */
  protected ActivityMsgCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView ivFour, ImageView ivOne, ImageView ivThree, ImageView ivTwo,
                                     ConstraintLayout llActivity, ConstraintLayout llAnnouncement, ConstraintLayout llDeal, ConstraintLayout llDynamic, LinearLayout llMsgType, RecyclerView recyclerView, RelativeLayout rlTitleBar, SmartRefreshLayout sfRefresh, TextView tvFour, TextView tvOne, TextView tvThree, TextView tvTitle, TextView tvTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llActivity = llActivity;
    this.llAnnouncement = llAnnouncement;
    this.llDeal = llDeal;
    this.llDynamic = llDynamic;
    this.llMsgType = llMsgType;
    this.recyclerView = recyclerView;
    this.rlTitleBar = rlTitleBar;
    this.sfRefresh = sfRefresh;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
  }
}
