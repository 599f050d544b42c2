/*
 * Abstract binding for a game list item, exposing its icon ImageView, name TextView and tag
 * TextView; the constructor forwards the first three arguments to ViewDataBinding and stores the
 * views in parameter order: icon, name, tag.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/item_allgame.xml that have ids.
 */
public abstract class ItemAllgameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivGameIcon;

  @NonNull
  public final android.widget.TextView tvGameName;

  @NonNull
  public final android.widget.TextView tvVipTag;

  protected ItemAllgameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivGameIcon,
      android.widget.TextView tvGameName,
      android.widget.TextView tvVipTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
    this.tvVipTag = tvVipTag;
  }
}
