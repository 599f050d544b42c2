/*
 * Declares the view holder for the layout bound to FeaturedRecommenViewModel. It holds thirteen
 * non-null view references and a bindable view-model slot. The constructor fills all of them once,
 * and callers read them afterward. Subclasses supply the concrete views and decide what to do with
 * the view model; this class adds nothing beyond what ViewDataBinding provides.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.brivofen.kuka.function.maintable.model.FeaturedRecommenViewModel;

public abstract class FragmentFtRecomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  /**
   * ExoPlayer's PlayerView, so a player instance can be attached straight to this field.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView recyclerViewHorizontal;

  @NonNull
  public final RecyclerView recyclerViewVertical3;

  @NonNull
  public final RecyclerView recyclerViewZj;

  @NonNull
  public final LinearLayout rlMor;

  /**
   * Typed as a plain RelativeLayout; the implementation passes the layout root in here.
   */
  @NonNull
  public final RelativeLayout sfRefresh;

  @NonNull
  public final TextView tvGameMap;

  @NonNull
  public final TextView tvGameZj;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final RelativeLayout tvSearch;

  @Bindable
  protected FeaturedRecommenViewModel mViewModel;

  /**
   * Fields are assigned in parameter order, so callers must pass views in exactly this sequence;
   * swapping two views of the same type, such as ll1 and ll2, still compiles but binds the wrong
   * view.
   */
  protected FragmentFtRecomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTop, LinearLayout ll1, LinearLayout ll2, PlayerView playerView,
      RecyclerView recyclerViewHorizontal, RecyclerView recyclerViewVertical3,
      RecyclerView recyclerViewZj, LinearLayout rlMor, RelativeLayout sfRefresh, TextView tvGameMap,
      TextView tvGameZj, TextView tvMore, RelativeLayout tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTop = flTop;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.playerView = playerView;
    this.recyclerViewHorizontal = recyclerViewHorizontal;
    this.recyclerViewVertical3 = recyclerViewVertical3;
    this.recyclerViewZj = recyclerViewZj;
    this.rlMor = rlMor;
    this.sfRefresh = sfRefresh;
    this.tvGameMap = tvGameMap;
    this.tvGameZj = tvGameZj;
    this.tvMore = tvMore;
    this.tvSearch = tvSearch;
  }
}
