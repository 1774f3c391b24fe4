/*
 * Holds typed references to the views of a send-note screen, plus a slot for its view model. The
 * views are a card with a photo, name, message field and counter text, and a call-to-action
 * button. The rest are an exit image, a progress bar, a spinning-background image and two Lottie
 * animation views. The constructor only stores the views it is handed, and ViewDataBinding keeps
 * the root and binding state. setViewModel is abstract, so a concrete binding decides how a new
 * model reaches the views.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel;
import com.aa.swipe.ui.swipelottieanimationview.SwipeLottieAnimationView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public abstract class SendNoteBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView counter;

  @NonNull
  public final Button cta;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final SwipeLottieAnimationView gem;

  @NonNull
  public final ImageView gemSpinBackground;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final EditText message;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView notes;

  @NonNull
  public final LottieAnimationView notesSuccess;

  @NonNull
  public final ProgressBar progress;

  /**
   * Protected so a concrete binding can read the model while binding; Java leaves it null until
   * setViewModel assigns it.
   */
  protected SendNoteViewModel mViewModel;

  public SendNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, FrameLayout cardContainer, ConstraintLayout container,
      TextView counter, Button cta, ImageView exit, SwipeLottieAnimationView gem,
      ImageView gemSpinBackground, ImageView ivPhoto, EditText message, TextView name,
      ImageView notes, LottieAnimationView notesSuccess, ProgressBar progress) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cardContainer = cardContainer;
    this.container = container;
    this.counter = counter;
    this.cta = cta;
    this.exit = exit;
    this.gem = gem;
    this.gemSpinBackground = gemSpinBackground;
    this.ivPhoto = ivPhoto;
    this.message = message;
    this.name = name;
    this.notes = notes;
    this.notesSuccess = notesSuccess;
    this.progress = progress;
  }

  public abstract void setViewModel(SendNoteViewModel ViewModel);
}
