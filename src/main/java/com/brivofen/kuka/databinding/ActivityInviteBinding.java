/*
 * Holds typed, final references to four views of the invite screen and the InviteViewModel bound
 * to it.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.function.setting.model.InviteViewModel;

public abstract class ActivityInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivErweima;

  @NonNull
  public final ImageView ivInviteBg;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected InviteViewModel mViewModel;

  /**
   * Only stores the views, so the subclass must pass them in exactly this order.
   */
  protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivErweima, ImageView ivInviteBg, RelativeLayout rlTitleBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivErweima = ivErweima;
    this.ivInviteBg = ivInviteBg;
    this.rlTitleBar = rlTitleBar;
    this.tvTitle = tvTitle;
  }
}
