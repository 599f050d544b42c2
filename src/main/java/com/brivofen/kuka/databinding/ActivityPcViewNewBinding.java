/*
 * Binding base for the activity_pc_view_new layout that exposes no views and no variables and only
 * passes the root and the observed-field count to ViewDataBinding.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_pc_view_new.xml that have ids.
 */
public abstract class ActivityPcViewNewBinding extends ViewDataBinding {
  protected ActivityPcViewNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
