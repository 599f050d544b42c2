/*
 * Declares the holder for the layout bound to HomePageViwModel. It keeps eighteen non-null view
 * references set once through the constructor, among them a SmartRefreshLayout, a RecyclerView and
 * a FloatBallView. A protected bindable view-model slot is left for subclasses to fill and bind.
 * No binding logic lives in this class.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivofen.kuka.function.maintable.model.HomePageViwModel;
import com.brivofen.kuka.function.widget.FloatBallView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout homeBg;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivNodata1;

  @NonNull
  public final ImageView ivNodata2;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RelativeLayout layoutTip;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * A SmartRefreshLayout here rather than a plain layout, so refresh callbacks go through that
   * library's API.
   */
  @NonNull
  public final SmartRefreshLayout sfRefresh;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtExchange;

  @NonNull
  public final TextView txtLimit;

  @NonNull
  public final TextView txtOpen;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtTimeRem;

  @NonNull
  public final FloatBallView viewFloatball;

  @Bindable
  protected HomePageViwModel mViewModel;

  /**
   * Each view is stored in the order given. There are six TextView and five ImageView arguments,
   * so swapping a pair of the same type compiles but binds the wrong view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout homeBg, ImageView ivDot, ImageView ivLine, ImageView ivNodata1,
      ImageView ivNodata2, ImageView ivRefresh, RelativeLayout layoutTip, LinearLayout llTip,
      RecyclerView recyclerView, RelativeLayout rlTitleBar, SmartRefreshLayout sfRefresh,
      TextView txtBuy, TextView txtExchange, TextView txtLimit, TextView txtOpen, TextView txtReset,
      TextView txtTimeRem, FloatBallView viewFloatball) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBg = homeBg;
    this.ivDot = ivDot;
    this.ivLine = ivLine;
    this.ivNodata1 = ivNodata1;
    this.ivNodata2 = ivNodata2;
    this.ivRefresh = ivRefresh;
    this.layoutTip = layoutTip;
    this.llTip = llTip;
    this.recyclerView = recyclerView;
    this.rlTitleBar = rlTitleBar;
    this.sfRefresh = sfRefresh;
    this.txtBuy = txtBuy;
    this.txtExchange = txtExchange;
    this.txtLimit = txtLimit;
    this.txtOpen = txtOpen;
    this.txtReset = txtReset;
    this.txtTimeRem = txtTimeRem;
    this.viewFloatball = viewFloatball;
  }
}
