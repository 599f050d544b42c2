/*
 * Declares the typed view references and the bindable view model slot for the home main layout, as
 * the base of its concrete binding. The protected constructor stores each view once as a public
 * final field, so callers reach views without lookups. Subclasses supply the views and set
 * mViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivofen.kuka.function.maintable.model.HomePageViwModel;
import com.brivofen.kuka.function.widget.FloatBallView;

public abstract class FragmentHomeMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final LinearLayout llHomeCloud;

  @NonNull
  public final LinearLayout llHomeSetting;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewMsgs;

  @NonNull
  public final SmartRefreshLayout sfRefresh;

  @NonNull
  public final LinearLayout txtBuy;

  @NonNull
  public final LinearLayout txtExchange;

  @NonNull
  public final TextView txtTimeRem;

  @NonNull
  public final FloatBallView viewFloatball;

  @Bindable
  protected HomePageViwModel mViewModel;

  /**
   * Every view after _localFieldCount is positional and several share a type, for example three
   * LinearLayouts in a row. A swapped argument in the subclass's super call therefore compiles but
   * stores the wrong view.
   */
  protected FragmentHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDot, LinearLayout llHomeCloud, LinearLayout llHomeSetting, LinearLayout llTip,
      RecyclerView recyclerView, RecyclerView recyclerViewMsgs, SmartRefreshLayout sfRefresh,
      LinearLayout txtBuy, LinearLayout txtExchange, TextView txtTimeRem,
      FloatBallView viewFloatball) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDot = ivDot;
    this.llHomeCloud = llHomeCloud;
    this.llHomeSetting = llHomeSetting;
    this.llTip = llTip;
    this.recyclerView = recyclerView;
    this.recyclerViewMsgs = recyclerViewMsgs;
    this.sfRefresh = sfRefresh;
    this.txtBuy = txtBuy;
    this.txtExchange = txtExchange;
    this.txtTimeRem = txtTimeRem;
    this.viewFloatball = viewFloatball;
  }
}
