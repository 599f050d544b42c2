/*
 * Gives typed access to the views of the message page layout, including a SmartRefreshLayout and a
 * RecyclerView, and holds a MsgCenterViewModel slot. A subclass finds each view in the inflated
 * hierarchy and passes it to the protected constructor, which stores it in a final public field.
 * That subclass also sets the view model and routes clicks to it.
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

public abstract class FragmentMsgBinding extends ViewDataBinding {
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
  public final RelativeLayout rl;

  @NonNull
  public final SmartRefreshLayout sfRefresh;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Starts null and is written by the subclass's setViewModel. Click callbacks read it at the
   * moment of the click, so a model set after the first bind still receives them.
   */
  @Bindable
  protected MsgCenterViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, not screen order; for example,
   * ivFour comes before ivOne and llDeal before llDynamic. A caller must match this order exactly,
   * because a swap between views of one type compiles but binds the wrong view.
   */
  protected FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFour, ImageView ivOne, ImageView ivThree, ImageView ivTwo,
      ConstraintLayout llActivity, ConstraintLayout llAnnouncement, ConstraintLayout llDeal,
      ConstraintLayout llDynamic, LinearLayout llMsgType, RecyclerView recyclerView,
      RelativeLayout rl, SmartRefreshLayout sfRefresh, TextView tvFour, TextView tvMsgTitle,
      TextView tvOne, TextView tvThree, TextView tvTwo) {
    // _localFieldCount is handed to the base class unchanged.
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
    this.rl = rl;
    this.sfRefresh = sfRefresh;
    this.tvFour = tvFour;
    this.tvMsgTitle = tvMsgTitle;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }
}
