/*
 * Holds the feedback fragment's views as final public fields: six type choices, a text input, an
 * add-picture image and a confirm text. It also keeps the bound FeedbackFragmentViewModel. The
 * views are handed in once by a subclass and never replaced, so code using this binding can read
 * them directly. Listeners and selection state for these views are not set here.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout/fragment_feedback.xml that have ids, and the bound view model.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  /**
   * The text input for the feedback body. Its content is not bound to the model here, so it has to
   * be read from the view.
   */
  @NonNull
  public final android.widget.EditText etInput;

  @NonNull
  public final android.widget.ImageView ivAddPic;

  /**
   * tvFeedbackType1 to tvFeedbackType6 are six separate fields rather than an array. Code that
   * treats them as a group has to list each one.
   */
  @NonNull
  public final android.widget.TextView tvFeedbackType1;

  @NonNull
  public final android.widget.TextView tvFeedbackType2;

  @NonNull
  public final android.widget.TextView tvFeedbackType3;

  @NonNull
  public final android.widget.TextView tvFeedbackType4;

  @NonNull
  public final android.widget.TextView tvFeedbackType5;

  @NonNull
  public final android.widget.TextView tvFeedbackType6;

  @NonNull
  public final android.widget.TextView txtFeedbackConfirm;

  @Bindable
  protected com.brivofen.kuka.function.details.model.FeedbackFragmentViewModel mViewModel;

  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etInput,
      android.widget.ImageView ivAddPic,
      android.widget.TextView tvFeedbackType1,
      android.widget.TextView tvFeedbackType2,
      android.widget.TextView tvFeedbackType3,
      android.widget.TextView tvFeedbackType4,
      android.widget.TextView tvFeedbackType5,
      android.widget.TextView tvFeedbackType6,
      android.widget.TextView txtFeedbackConfirm) {
    // FragmentFeedbackBindingImpl passes 0 here, meaning it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivAddPic = ivAddPic;
    this.tvFeedbackType1 = tvFeedbackType1;
    this.tvFeedbackType2 = tvFeedbackType2;
    this.tvFeedbackType3 = tvFeedbackType3;
    this.tvFeedbackType4 = tvFeedbackType4;
    this.tvFeedbackType5 = tvFeedbackType5;
    this.tvFeedbackType6 = tvFeedbackType6;
    this.txtFeedbackConfirm = txtFeedbackConfirm;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.brivofen.kuka.function.details.model.FeedbackFragmentViewModel viewModel);

  @androidx.annotation.Nullable
  public com.brivofen.kuka.function.details.model.FeedbackFragmentViewModel getViewModel() {
    return mViewModel;
  }
}
