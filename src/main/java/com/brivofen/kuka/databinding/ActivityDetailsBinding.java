/*
 * Abstract base binding for the details layout, holding the title bar, connection-progress views,
 * action texts and the tip and diagnostics rows as public final fields set once in the
 * constructor. It also holds the bindable DetailsViewModel that the generated implementation
 * stores and reads.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.function.details.model.DetailsViewModel;

public abstract class ActivityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llInputOrClose;

  @NonNull
  public final LinearLayout llNetworkDiagnostics;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlOpenComptuterProgressBar;

  @NonNull
  public final RelativeLayout rlStartConnect;

  @NonNull
  public final RelativeLayout rlStarting;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCloseComptuter;

  @NonNull
  public final TextView tvInputComptuter;

  @NonNull
  public final TextView tvOpenText;

  /**
   * Set through the subclass's setViewModel and read in its executeBindings; it stays null until a
   * view model is set.
   */
  @Bindable
  protected DetailsViewModel mViewModel;

  protected ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llInputOrClose, LinearLayout llNetworkDiagnostics, LinearLayout llTip,
      ProgressBar progressBar, RelativeLayout rlOpenComptuterProgressBar,
      RelativeLayout rlStartConnect, RelativeLayout rlStarting, RelativeLayout rlTitleBar,
      TextView title, TextView tvCloseComptuter, TextView tvInputComptuter, TextView tvOpenText) {
    // _localFieldCount is the number of observable fields the base class tracks; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llInputOrClose = llInputOrClose;
    this.llNetworkDiagnostics = llNetworkDiagnostics;
    this.llTip = llTip;
    this.progressBar = progressBar;
    this.rlOpenComptuterProgressBar = rlOpenComptuterProgressBar;
    this.rlStartConnect = rlStartConnect;
    this.rlStarting = rlStarting;
    this.rlTitleBar = rlTitleBar;
    this.title = title;
    this.tvCloseComptuter = tvCloseComptuter;
    this.tvInputComptuter = tvInputComptuter;
    this.tvOpenText = tvOpenText;
  }
}
