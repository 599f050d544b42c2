/*
 * Abstract binding for a merchandise type item whose root LinearLayout is exposed as llContent,
 * with a bindable IFullData variable; the subclass supplies setInfo and getInfo returns the stored
 * value.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lz.ad.expand.data.IFullData;

/**
 * Holds the views of layout/item_merchandise_type.xml that have ids, and the bound entry (variable info).
 */
public abstract class ItemMerchandiseTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llContent;

  /**
   * Set by the subclass's setInfo and read on each binding pass to fill the item's text.
   */
  @Bindable
  protected IFullData mInfo;

  protected ItemMerchandiseTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
  }

  public abstract void setInfo(@Nullable IFullData info);

  @Nullable
  public IFullData getInfo() {
    return mInfo;
  }
}
