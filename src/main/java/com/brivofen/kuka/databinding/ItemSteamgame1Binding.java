/*
 * Adds nothing to ViewDataBinding except the constructor; no views or variables are exposed.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/item_steamgame1.xml that have ids.
 */
public abstract class ItemSteamgame1Binding extends ViewDataBinding {
  protected ItemSteamgame1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
