package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_game_order.xml that have ids.
 */
public abstract class ActivityGameOrderBinding extends ViewDataBinding {
  protected ActivityGameOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
