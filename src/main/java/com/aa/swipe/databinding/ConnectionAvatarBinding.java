/*
 * Abstract base of an avatar layout binding. The constructor takes each view of the layout and
 * stores it in a public final field that callers reach directly. These views are guidelines,
 * border image views, a border mask, the flare container and its guide, a new-item indicator, a
 * reaction badge and the circular thumbnail. Two protected fields hold the bound values, a
 * ConnectionCardModel and a Boolean blur flag. Subclasses must implement the matching setters.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.aa.swipe.connections.viewmodel.ConnectionCardModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ConnectionAvatarBinding extends androidx.databinding.ViewDataBinding {
  public ConnectionAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline boostBottomGuideline, Guideline boostEndGuideline, Guideline boostStartGuideline,
      Guideline boostTopGuideline, Guideline bottomGuideline, ImageView circleBorderBoost,
      ImageView circleBorderGem, View circleBorderMask, ImageView circleBorderNormal,
      ImageView circleBorderSuper, Guideline endGuideline, ConstraintLayout flare, View flareGuide,
      Guideline flareStartGuideline, Guideline indicatorStartGuideline, ImageView newIndicator,
      ImageView reactionBadge, Guideline startGuideline, CircleImageView thumb,
      Guideline topGuideline) {
    // _localFieldCount tells the ViewDataBinding base how many observable fields the concrete
    // binding will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.boostBottomGuideline = boostBottomGuideline;
    this.boostEndGuideline = boostEndGuideline;
    this.boostStartGuideline = boostStartGuideline;
    this.boostTopGuideline = boostTopGuideline;
    this.bottomGuideline = bottomGuideline;
    this.circleBorderBoost = circleBorderBoost;
    this.circleBorderGem = circleBorderGem;
    this.circleBorderMask = circleBorderMask;
    this.circleBorderNormal = circleBorderNormal;
    this.circleBorderSuper = circleBorderSuper;
    this.endGuideline = endGuideline;
    this.flare = flare;
    this.flareGuide = flareGuide;
    this.flareStartGuideline = flareStartGuideline;
    this.indicatorStartGuideline = indicatorStartGuideline;
    this.newIndicator = newIndicator;
    this.reactionBadge = reactionBadge;
    this.startGuideline = startGuideline;
    this.thumb = thumb;
    this.topGuideline = topGuideline;
  }

  /**
   * Each view field is final and assigned once in the constructor, so the view references never
   * change for the life of the binding.
   */
  @NonNull
  public final Guideline boostBottomGuideline;

  @NonNull
  public final Guideline boostEndGuideline;

  @NonNull
  public final Guideline boostStartGuideline;

  @NonNull
  public final Guideline boostTopGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView circleBorderBoost;

  @NonNull
  public final ImageView circleBorderGem;

  @NonNull
  public final View circleBorderMask;

  @NonNull
  public final ImageView circleBorderNormal;

  @NonNull
  public final ImageView circleBorderSuper;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout flare;

  @NonNull
  public final View flareGuide;

  @NonNull
  public final Guideline flareStartGuideline;

  @NonNull
  public final Guideline indicatorStartGuideline;

  @NonNull
  public final ImageView newIndicator;

  @NonNull
  public final ImageView reactionBadge;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CircleImageView thumb;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Stays null unless a subclass assigns it; nothing here writes it after construction.
   */
  protected ConnectionCardModel mAvatarViewModel;

  /**
   * Boxed, so null is a possible state distinct from true and false.
   */
  protected Boolean mBlur;

  /**
   * Abstract, so the concrete binding decides how the model reaches the views.
   */
  public abstract void setAvatarViewModel(ConnectionCardModel avatarViewModel);

  public abstract void setBlur(Boolean blur);
}
