/*
 * Abstract binding base for the VIP service fragment layout; it holds no views of its own and only
 * forwards its constructor arguments to ViewDataBinding.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/fragment_vipservice.xml that have ids.
 */
public abstract class FragmentVipserviceBinding extends ViewDataBinding {
  protected FragmentVipserviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
