/*
 * A base type with a constructor only; it has no view fields and no variable accessors.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/item_sign_in_seven.xml that have ids.
 */
public abstract class ItemSignInSevenBinding extends ViewDataBinding {
  protected ItemSignInSevenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
