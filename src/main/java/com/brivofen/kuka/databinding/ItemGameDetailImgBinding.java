/*
 * Abstract binding for a game detail image item, exposing its single ImageView; the constructor
 * forwards three arguments to ViewDataBinding and stores the view.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/item_game_detail_img.xml that have ids.
 */
public abstract class ItemGameDetailImgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImg;

  protected ItemGameDetailImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }
}
