/*
 * Exposes the order row's image view and the bound order entry. Subclasses store the entry through
 * setInfo and turn it into the row's texts.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.data.bean.GoodsOrderListBean;

/**
 * Holds the views of layout/item_order.xml that have ids, and the bound order (variable info).
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImage;

  /**
   * Only the subclass's setInfo writes this field. getInfo returns it as is, so it is null until
   * an entry has been bound.
   */
  @Bindable
  protected GoodsOrderListBean.ListBean mInfo;

  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  public abstract void setInfo(@Nullable GoodsOrderListBean.ListBean info);

  @Nullable
  public GoodsOrderListBean.ListBean getInfo() {
    return mInfo;
  }
}
