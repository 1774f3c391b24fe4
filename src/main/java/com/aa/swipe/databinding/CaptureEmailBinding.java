/*
 * Holds typed references to the views of an email capture screen, plus a slot for its view model.
 * The constructor hands the binding component, root view and observed-field count to
 * ViewDataBinding, then stores each view in a final field. Concrete subclasses supply
 * setViewModel, which is the only route for filling mViewModel.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.onboarding.email.viewModel.CaptureEmailViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CaptureEmailBinding extends ViewDataBinding {
  @NonNull
  public final TextView captureEmailSubtext;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final Button emailContinueBtn;

  @NonNull
  public final TextInputLayout emailWrapper;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * This class never assigns or reads it after construction; only a subclass's setViewModel can
   * store a value here.
   */
  protected CaptureEmailViewModel mViewModel;

  public CaptureEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView captureEmailSubtext, ConstraintLayout contentContainer, TextInputEditText email,
      Button emailContinueBtn, TextInputLayout emailWrapper, ProgressBar progressIndicator,
      TextView prompt, ConstraintLayout rootContainer) {
    // The super call must run before the field assignments; ViewDataBinding uses the local field
    // count to size its set of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.captureEmailSubtext = captureEmailSubtext;
    this.contentContainer = contentContainer;
    this.email = email;
    this.emailContinueBtn = emailContinueBtn;
    this.emailWrapper = emailWrapper;
    this.progressIndicator = progressIndicator;
    this.prompt = prompt;
    this.rootContainer = rootContainer;
  }

  public abstract void setViewModel(CaptureEmailViewModel viewModel);
}
