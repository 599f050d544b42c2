/*
 * Abstract base binding for the debug screen layout, exposing its buttons and URL field as public
 * final fields assigned once in the constructor. Static inflate helpers build the binding from the
 * activity_debug layout.
 */
package com.brivofen.kuka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDebugBinding extends ViewDataBinding {
  @NonNull
  public final Button btClean;

  @NonNull
  public final Button btLocalHj;

  @NonNull
  public final Button btLocalJsy;

  @NonNull
  public final Button btLocalYh;

  @NonNull
  public final Button btPro;

  @NonNull
  public final Button btStart;

  @NonNull
  public final Button btTest;

  @NonNull
  public final EditText etUrl;

  protected ActivityDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btClean, Button btLocalHj, Button btLocalJsy, Button btLocalYh, Button btPro,
      Button btStart, Button btTest, EditText etUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClean = btClean;
    this.btLocalHj = btLocalHj;
    this.btLocalJsy = btLocalJsy;
    this.btLocalYh = btLocalYh;
    this.btPro = btPro;
    this.btStart = btStart;
    this.btTest = btTest;
    this.etUrl = etUrl;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default data binding component, so callers need only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the inflated root is added to no parent, and the
    // caller must place it.
    return ViewDataBinding.<ActivityDebugBinding>inflateInternal(
      inflater, com.brivofen.kuka.R.layout.activity_debug, null, false, component);
  }
}
