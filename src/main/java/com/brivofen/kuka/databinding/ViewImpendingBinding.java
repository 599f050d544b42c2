/*
 * Base binding with no view fields or variables; its constructor only forwards the component, root
 * and field count to ViewDataBinding.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/view_impending.xml that have ids.
 */
public abstract class ViewImpendingBinding extends ViewDataBinding {
  protected ViewImpendingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
