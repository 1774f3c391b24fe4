/*
 * Declares the eight views of a roots-capture layout as final public fields, plus a slot for its
 * CaptureRootsViewModel. A concrete subclass supplies setViewmodel and all binding work, and the
 * constructor here only stores what it is given.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.captureroots.vm.CaptureRootsViewModel;

public abstract class CaptureRootsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Button rootsContinueButton;

  @NonNull
  public final TextView rootsEditText;

  @NonNull
  public final ConstraintLayout rootsForm;

  @NonNull
  public final TextView rootsSkipButton;

  @NonNull
  public final TextView subPrompt;

  /**
   * Starts null; only a subclass's setViewmodel is expected to fill it.
   */
  protected CaptureRootsViewModel mViewmodel;

  public CaptureRootsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressIndicator, TextView prompt, ConstraintLayout rootContainer,
      Button rootsContinueButton, TextView rootsEditText, ConstraintLayout rootsForm,
      TextView rootsSkipButton, TextView subPrompt) {
    // The local field count goes straight to ViewDataBinding, which sizes its observed-field slots
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.prompt = prompt;
    this.rootContainer = rootContainer;
    this.rootsContinueButton = rootsContinueButton;
    this.rootsEditText = rootsEditText;
    this.rootsForm = rootsForm;
    this.rootsSkipButton = rootsSkipButton;
    this.subPrompt = subPrompt;
  }

  public abstract void setViewmodel(CaptureRootsViewModel viewmodel);
}
