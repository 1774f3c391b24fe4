/*
 * Holds final references to the views of a current-interest editing layout, each passed once to
 * the constructor, plus two variables, a display order and an edit view model, kept as protected
 * fields. Both setters are abstract, so a concrete subclass decides how a new value is stored and
 * which views it updates.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

public abstract class CurrentInterestEditBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Guideline bottomGradientGuideline;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView circleBackground;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView currentInterestAddPhotoImg;

  @NonNull
  public final ImageView currentInterestImg;

  @NonNull
  public final ImageView dordaRiaIcon;

  @NonNull
  public final TextView dordaRiaTitle;

  @NonNull
  public final ConstraintLayout editCurrentInterestRootContainer;

  @NonNull
  public final ConstraintLayout emptyCurrentInterestContainer;

  @NonNull
  public final MaterialCardView interestContainer;

  @NonNull
  public final ProgressBar uploadInProgress;

  /**
   * Protected so subclass code can set and read it; as a primitive int it is 0 until assigned.
   */
  protected int mDisplayOrder;

  /**
   * Starts as null; nothing in this class assigns it.
   */
  protected com.aa.swipe.editprofile.currentinterest.viewmodel.EditCurrentInterestViewModel mEditCurrentInterestViewModel;

  public CurrentInterestEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGradientGuideline, View bottomView, ImageView circleBackground,
      ImageView close, ImageView currentInterestAddPhotoImg, ImageView currentInterestImg,
      ImageView dordaRiaIcon, TextView dordaRiaTitle,
      ConstraintLayout editCurrentInterestRootContainer,
      ConstraintLayout emptyCurrentInterestContainer, MaterialCardView interestContainer,
      ProgressBar uploadInProgress) {
    // The local field count tells the base class how many observable fields a subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGradientGuideline = bottomGradientGuideline;
    this.bottomView = bottomView;
    this.circleBackground = circleBackground;
    this.close = close;
    this.currentInterestAddPhotoImg = currentInterestAddPhotoImg;
    this.currentInterestImg = currentInterestImg;
    this.dordaRiaIcon = dordaRiaIcon;
    this.dordaRiaTitle = dordaRiaTitle;
    this.editCurrentInterestRootContainer = editCurrentInterestRootContainer;
    this.emptyCurrentInterestContainer = emptyCurrentInterestContainer;
    this.interestContainer = interestContainer;
    this.uploadInProgress = uploadInProgress;
  }

  /**
   * Implemented by a subclass; this class only declares the setter and holds the field.
   */
  public abstract void setDisplayOrder(int displayOrder);

  public abstract void setEditCurrentInterestViewModel(
      com.aa.swipe.editprofile.currentinterest.viewmodel.EditCurrentInterestViewModel editCurrentInterestViewModel);
}
