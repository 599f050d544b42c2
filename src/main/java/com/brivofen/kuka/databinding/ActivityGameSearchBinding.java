/*
 * Exposes the id-bearing views of the game search screen, including the search field and the game
 * list, as final public fields. It also holds the view model that a subclass binds. Subclasses
 * supply the views through the constructor and implement setViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/activity_game_search.xml that have ids, and the bound view model.
 */
public abstract class ActivityGameSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView del;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.LinearLayout lable;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGame;

  @NonNull
  public final android.widget.TextView tvSearch;

  /**
   * Set only through the subclass's setViewModel; null until then.
   */
  @Bindable
  protected com.brivofen.kuka.function.maintable.model.GameSearchViewModel mViewModel;

  /**
   * Views come in pre-cast from the subclass, in this parameter order, and _localFieldCount is
   * passed to ViewDataBinding as is.
   */
  protected ActivityGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView del,
      android.widget.EditText etSearch,
      android.widget.LinearLayout lable,
      androidx.recyclerview.widget.RecyclerView rvGame,
      android.widget.TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.del = del;
    this.etSearch = etSearch;
    this.lable = lable;
    this.rvGame = rvGame;
    this.tvSearch = tvSearch;
  }

  /**
   * The implementation stores the model and requests a rebind; null is accepted.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.maintable.model.GameSearchViewModel viewModel);

  /**
   * Gives back the stored model, or null if none has been set.
   */
  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.maintable.model.GameSearchViewModel getViewModel() {
    return mViewModel;
  }
}
