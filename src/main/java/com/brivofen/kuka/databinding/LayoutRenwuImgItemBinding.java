/*
 * Declares the single image-view field that a concrete subclass fills from the inflated layout,
 * forwarding the binding component, root and field count straight to the base class.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/layout_renwu_img_item.xml that have ids.
 */
public abstract class LayoutRenwuImgItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imv;

  protected LayoutRenwuImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imv = imv;
  }
}
