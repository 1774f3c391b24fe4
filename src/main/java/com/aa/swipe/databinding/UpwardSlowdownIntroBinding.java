/*
 * Base binding for an intro screen made of a header, two icon-and-text sections each in its own
 * container, and a continue button. It stores the twelve views the layout supplies and leaves the
 * binding of the view model to a subclass through setViewmodel.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class UpwardSlowdownIntroBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.Button continueBtn;
  @NonNull
  public final android.widget.ImageView headerIcon;
  @NonNull
  public final android.widget.TextView headerSubtitle;
  @NonNull
  public final android.widget.TextView headerTitle;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout qualityContainer;
  @NonNull
  public final android.widget.ImageView qualityIcon;
  @NonNull
  public final android.widget.TextView qualityTextHeader;
  @NonNull
  public final android.widget.TextView qualityTextSubtext;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout sunriseContainer;
  @NonNull
  public final android.widget.ImageView sunriseIcon;
  @NonNull
  public final android.widget.TextView sunriseTextHeader;
  @NonNull
  public final android.widget.TextView sunriseTextSubtext;
  /**
   * Protected so that the subclass's setViewmodel can store the model here; no getter is declared.
   */
  protected com.aa.swipe.upwardslowdown.intro.vm.USDIntroViewModel mViewmodel;
  /**
   * The views arrive in the same order in which they are assigned below. Swapping two arguments of
   * the same type would still compile and would put the wrong view in a field.
   */
  public UpwardSlowdownIntroBinding(Object bindingComponent, View root, int localFieldCount,
      android.widget.Button continueBtn, android.widget.ImageView headerIcon,
      android.widget.TextView headerSubtitle, android.widget.TextView headerTitle,
      androidx.constraintlayout.widget.ConstraintLayout qualityContainer,
      android.widget.ImageView qualityIcon, android.widget.TextView qualityTextHeader,
      android.widget.TextView qualityTextSubtext,
      androidx.constraintlayout.widget.ConstraintLayout sunriseContainer,
      android.widget.ImageView sunriseIcon, android.widget.TextView sunriseTextHeader,
      android.widget.TextView sunriseTextSubtext) {
    super(bindingComponent, root, localFieldCount);
this.continueBtn = continueBtn;
this.headerIcon = headerIcon;
this.headerSubtitle = headerSubtitle;
this.headerTitle = headerTitle;
this.qualityContainer = qualityContainer;
this.qualityIcon = qualityIcon;
this.qualityTextHeader = qualityTextHeader;
this.qualityTextSubtext = qualityTextSubtext;
this.sunriseContainer = sunriseContainer;
this.sunriseIcon = sunriseIcon;
this.sunriseTextHeader = sunriseTextHeader;
this.sunriseTextSubtext = sunriseTextSubtext;
  }
  /**
   * Declared without a body, so every concrete subclass must decide how a new view model reaches
   * the twelve views.
   */
  public abstract void setViewmodel(@Nullable com.aa.swipe.upwardslowdown.intro.vm.USDIntroViewModel viewmodel);

}
