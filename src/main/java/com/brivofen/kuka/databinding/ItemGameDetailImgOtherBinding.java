/*
 * Abstract binding base for the alternate game detail image layout; it has no view fields and
 * forwards its constructor arguments to ViewDataBinding.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/item_game_detail_img_other.xml that have ids.
 */
public abstract class ItemGameDetailImgOtherBinding extends ViewDataBinding {
  protected ItemGameDetailImgOtherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
