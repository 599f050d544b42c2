/*
 * Abstract binding for a game search result row, exposing an icon ImageView and three TextViews
 * (play, game name and vipTag) plus a bindable AllGameListBean. The constructor stores the views
 * in parameter order: icon, play, name, vipTag. The subclass must implement setInfo.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/item_game_search.xml that have ids.
 */
public abstract class ItemGameSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView play;

  @NonNull
  public final android.widget.TextView tvGameName;

  @NonNull
  public final android.widget.TextView vipTag;

  /**
   * Holds the last bean given to setInfo; getInfo returns this field, and the subclass reads it
   * when binding.
   */
  @Bindable
  protected com.brivofen.kuka.data.bean.AllGameListBean mInfo;

  /**
   * Parameter order differs from the layout's id slots, so a subclass must match each slot to the
   * right parameter.
   */
  protected ItemGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivIcon,
      android.widget.TextView play,
      android.widget.TextView tvGameName,
      android.widget.TextView vipTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.play = play;
    this.tvGameName = tvGameName;
    this.vipTag = vipTag;
  }

  public abstract void setInfo(@androidx.annotation.Nullable com.brivofen.kuka.data.bean.AllGameListBean info);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.data.bean.AllGameListBean getInfo() {
    return mInfo;
  }
}
