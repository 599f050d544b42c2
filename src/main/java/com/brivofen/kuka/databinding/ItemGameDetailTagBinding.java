/*
 * Abstract binding for a game detail tag item, with one TextView and a bindable String. The
 * subclass must implement setInfo, and getInfo returns the stored string.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/item_game_detail_tag.xml that have ids.
 */
public abstract class ItemGameDetailTagBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTag;

  /**
   * Holds the last value passed to setInfo, which is read on each binding pass.
   */
  @Bindable
  protected String mInfo;

  protected ItemGameDetailTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  public abstract void setInfo(@androidx.annotation.Nullable String info);

  @androidx.annotation.Nullable
  public String getInfo() {
    return mInfo;
  }
}
