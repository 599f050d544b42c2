/*
 * Just a constructor over ViewDataBinding; this binding type exposes no views and no variables.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/item_steamgame5.xml that have ids.
 */
public abstract class ItemSteamgame5Binding extends ViewDataBinding {
  protected ItemSteamgame5Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
