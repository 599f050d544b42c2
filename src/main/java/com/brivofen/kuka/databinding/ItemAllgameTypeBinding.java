/*
 * Abstract binding for a game type row, exposing the type name TextView and a plain View named
 * vTypeLine; the constructor forwards three arguments to ViewDataBinding and stores these two
 * views.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/item_allgame_type.xml that have ids.
 */
public abstract class ItemAllgameTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTypeName;

  @NonNull
  public final android.view.View vTypeLine;

  protected ItemAllgameTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTypeName,
      android.view.View vTypeLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTypeName = tvTypeName;
    this.vTypeLine = vTypeLine;
  }
}
