/*
 * Declares the message-detail screen's binding type. It holds final references to the title bar, a
 * resizable top background image, the message title, text and time views, and a game card with
 * icon, name, label, price and join views. It also holds the @Bindable MsgDetailViewModel that a
 * subclass sets and binds.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.function.details.model.MsgDetailViewModel;
import com.brivofen.kuka.function.widget.ResizableImageView;

public abstract class ActivityMsgDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvGame;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ResizableImageView ivTopBg;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvGameLabel;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceNow;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so a subclass's view-model setter and binding code can use it.
   */
  @Bindable
  protected MsgDetailViewModel mViewModel;

  /**
   * The thirteen views are taken in this fixed order and copied into the same-named fields. A
   * subclass has to pass them in that order.
   */
  protected ActivityMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvGame, ImageView ivGameIcon, ResizableImageView ivTopBg, RelativeLayout rlTitleBar,
      TextView tvGameLabel, TextView tvGameName, TextView tvJoin, TextView tvMsgTitle,
      TextView tvPrice, TextView tvPriceNow, TextView tvText, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvGame = cvGame;
    this.ivGameIcon = ivGameIcon;
    this.ivTopBg = ivTopBg;
    this.rlTitleBar = rlTitleBar;
    this.tvGameLabel = tvGameLabel;
    this.tvGameName = tvGameName;
    this.tvJoin = tvJoin;
    this.tvMsgTitle = tvMsgTitle;
    this.tvPrice = tvPrice;
    this.tvPriceNow = tvPriceNow;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
