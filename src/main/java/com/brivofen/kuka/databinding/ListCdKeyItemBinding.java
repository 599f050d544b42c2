/*
 * Declares the key row's two text views and a bindable info string; the subclass implements
 * setInfo, and getInfo returns the stored mInfo.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/list_cd_key_item.xml that have ids.
 */
public abstract class ListCdKeyItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvBuyNow;

  @NonNull
  public final android.widget.TextView tvCdKey;

  /**
   * Null until setInfo runs; the subclass copies it into tvCdKey on the next binding pass.
   */
  @Bindable
  protected String mInfo;

  protected ListCdKeyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvBuyNow,
      android.widget.TextView tvCdKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBuyNow = tvBuyNow;
    this.tvCdKey = tvCdKey;
  }

  public abstract void setInfo(@androidx.annotation.Nullable String info);

  @androidx.annotation.Nullable
  public String getInfo() {
    return mInfo;
  }
}
