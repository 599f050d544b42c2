/*
 * Base binding for the newer mine layout, exposing nine views as public final fields and a
 * bindable MineViewModel that a concrete subclass sets. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores each view once.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivofen.kuka.function.maintable.model.MineViewModel;
import com.brivofen.kuka.function.widget.CircleImageView;

public abstract class FragmentMineNewBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cvUserPhoto;

  @NonNull
  public final RelativeLayout headerInfo;

  @NonNull
  public final RecyclerView rlFunc;

  @NonNull
  public final SmartRefreshLayout sfRefresh;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView ttTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView vipDate;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * Views arrive positionally after _localFieldCount. Five TextViews sit in a row, so a swapped
   * argument in the subclass compiles but stores the wrong text view.
   */
  protected FragmentMineNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView cvUserPhoto, RelativeLayout headerInfo, RecyclerView rlFunc,
      SmartRefreshLayout sfRefresh, TextView totalTime, TextView ttTime, TextView tvPhone,
      TextView txtExit, TextView vipDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUserPhoto = cvUserPhoto;
    this.headerInfo = headerInfo;
    this.rlFunc = rlFunc;
    this.sfRefresh = sfRefresh;
    this.totalTime = totalTime;
    this.ttTime = ttTime;
    this.tvPhone = tvPhone;
    this.txtExit = txtExit;
    this.vipDate = vipDate;
  }
}
