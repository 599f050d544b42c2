/*
 * Declares the view fields that a concrete binding subclass fills once it has found those views in
 * the inflated layout.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/layout_mine_func_item.xml that have ids.
 */
public abstract class LayoutMineFuncItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView img;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Forwards the binding component, root and local field count to the base class unchanged, then
   * stores the two views it was handed.
   */
  protected LayoutMineFuncItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView img,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.title = title;
  }
}
