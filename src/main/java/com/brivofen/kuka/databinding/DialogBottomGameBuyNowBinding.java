/*
 * Gives the game buy-now dialog final references to its count input, payment checkboxes and rows,
 * close area, type list and price texts, plus a slot for a CloudGameDetailViewModel. Static
 * inflate and bind methods create or attach the binding through DataBindingUtil, which picks the
 * concrete subclass for this layout. The protected constructor stores the views it is given, and
 * setViewModel is left abstract for that subclass.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/dialog_bottom_game_buy_now.xml that have ids, and the bound view model.
 */
public abstract class DialogBottomGameBuyNowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etCount;

  @NonNull
  public final android.widget.ImageView ivCheckboxVx;

  @NonNull
  public final android.widget.ImageView ivCheckboxZfb;

  @NonNull
  public final android.widget.LinearLayout llAlipay;

  @NonNull
  public final android.widget.LinearLayout llWechat;

  @NonNull
  public final android.widget.RelativeLayout rlClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvType;

  @NonNull
  public final android.widget.TextView tvAdd;

  @NonNull
  public final android.widget.TextView tvMinus;

  @NonNull
  public final android.widget.TextView tvPayDiscounts;

  @NonNull
  public final android.widget.TextView tvPayPrice;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvSteamPrice;

  @NonNull
  public final android.widget.TextView tvStore;

  /**
   * Null until setViewModel stores a model.
   */
  @Bindable
  protected com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel mViewModel;

  protected DialogBottomGameBuyNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etCount,
      android.widget.ImageView ivCheckboxVx,
      android.widget.ImageView ivCheckboxZfb,
      android.widget.LinearLayout llAlipay,
      android.widget.LinearLayout llWechat,
      android.widget.RelativeLayout rlClose,
      androidx.recyclerview.widget.RecyclerView rvType,
      android.widget.TextView tvAdd,
      android.widget.TextView tvMinus,
      android.widget.TextView tvPayDiscounts,
      android.widget.TextView tvPayPrice,
      android.widget.TextView tvPrice,
      android.widget.TextView tvSteamPrice,
      android.widget.TextView tvStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCount = etCount;
    this.ivCheckboxVx = ivCheckboxVx;
    this.ivCheckboxZfb = ivCheckboxZfb;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.rlClose = rlClose;
    this.rvType = rvType;
    this.tvAdd = tvAdd;
    this.tvMinus = tvMinus;
    this.tvPayDiscounts = tvPayDiscounts;
    this.tvPayPrice = tvPayPrice;
    this.tvPrice = tvPrice;
    this.tvSteamPrice = tvSteamPrice;
    this.tvStore = tvStore;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and attachToRoot false. The dialog's root view is returned detached,
   * and its layout_ attributes are not resolved against any parent, so the caller must add it to a
   * window or container itself.
   */
  @NonNull
  public static DialogBottomGameBuyNowBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, com.brivofen.kuka.R.layout.dialog_bottom_game_buy_now, null, false);
  }

  /**
   * When root is given, it supplies the layout parameters for the dialog's top view. With
   * attachToRoot true, the view is also added to root.
   */
  @NonNull
  public static DialogBottomGameBuyNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.brivofen.kuka.R.layout.dialog_bottom_game_buy_now, root, attachToRoot);
  }

  /**
   * Returns the binding for a view already inflated from this layout, creating one if the view has
   * none yet.
   */
  public static DialogBottomGameBuyNowBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
