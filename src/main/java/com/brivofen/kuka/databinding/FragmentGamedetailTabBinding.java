/*
 * Declares the holder for the single-text tab layout and two inflate helpers. Both helpers go
 * through the data binding runtime, so the binding it builds for layout fragment_gamedetail_tab is
 * returned.
 */
package com.brivofen.kuka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGamedetailTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  protected FragmentGamedetailTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static FragmentGamedetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGamedetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout and builds its binding; the cast assumes that binding is
    // of this type.
    return (FragmentGamedetailTabBinding) ViewDataBinding.inflateInternal(inflater, com.brivofen.kuka.R.layout.fragment_gamedetail_tab, root, attachToRoot, _bindingComponent);
  }
}
