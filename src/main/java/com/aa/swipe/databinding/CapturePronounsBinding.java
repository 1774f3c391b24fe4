/*
 * Holds typed references to the views of a pronoun-capture screen, along with a slot for its view
 * model. The views are a prompt and sub-prompt, a pronouns text view, a continue button, a skip
 * text and a progress indicator, all inside two constraint layouts. The constructor only stores
 * the views it is handed, and ViewDataBinding keeps the root and binding state. The setter is
 * abstract, so a concrete binding decides how a new view model reaches the views.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.capturePronouns.vm.CapturePronounsViewModel;

public abstract class CapturePronounsBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandSurveySkipButton;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final ConstraintLayout pronounContainer;

  @NonNull
  public final Button pronounsContinueButton;

  @NonNull
  public final TextView pronounsEditText;

  @NonNull
  public final ConstraintLayout pronounsForm;

  @NonNull
  public final TextView subPrompt;

  /**
   * Protected so a concrete binding can read the current view model while writing values into the
   * views; Java leaves it null until setViewmodel assigns it.
   */
  protected CapturePronounsViewModel mViewmodel;

  public CapturePronounsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brandSurveySkipButton, ProgressBar progressIndicator, TextView prompt,
      ConstraintLayout pronounContainer, Button pronounsContinueButton, TextView pronounsEditText,
      ConstraintLayout pronounsForm, TextView subPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandSurveySkipButton = brandSurveySkipButton;
    this.progressIndicator = progressIndicator;
    this.prompt = prompt;
    this.pronounContainer = pronounContainer;
    this.pronounsContinueButton = pronounsContinueButton;
    this.pronounsEditText = pronounsEditText;
    this.pronounsForm = pronounsForm;
    this.subPrompt = subPrompt;
  }

  public abstract void setViewmodel(CapturePronounsViewModel Viewmodel);
}
