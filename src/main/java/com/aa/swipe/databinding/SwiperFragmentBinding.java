/*
 * Base type for the swiper screen's data-bound layout. It exposes thirteen views as final fields
 * and holds three variables for subclasses: a LayoutTypes, a ReactionDrawerViewModel and a
 * SwiperViewModel. Setting either view model goes through an abstract setter, while the two
 * getters read the protected fields directly, so what they return depends on the subclass
 * assigning those fields.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.components.gamepad.AffinityGamePadView;
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel;
import com.aa.swipe.reactions.reactionanimation.ReactionAnimationView;
import com.aa.swipe.realtime.RtnToastView;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;
import com.aa.swipe.ui.swipelottieanimationview.SwipeLottieAnimationView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;
import app.swipe.updates.LayoutTypes;

public abstract class SwiperFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CircleImageView fabNoNew;

  @NonNull
  public final CircleImageView fabSuperLikeNew;

  @NonNull
  public final ConstraintLayout fabYesNew;

  @NonNull
  public final AffinityGamePadView gamePad;

  @NonNull
  public final SwipeLottieAnimationView gem;

  @NonNull
  public final ImageView gemSpinBackground;

  @NonNull
  public final ReactionAnimationView reactionAnimation;

  @NonNull
  public final RtnToastView rtnToastLayout;

  @NonNull
  public final RecyclerView userRecycler;

  @NonNull
  public final View whiteBackground;

  /**
   * Neither getter below covers this variable, so only subclasses and this package can read or set
   * it.
   */
  protected LayoutTypes mLayoutTypes;

  protected ReactionDrawerViewModel mReactionDrawerViewModel;

  protected SwiperViewModel mViewModel;

  public SwiperFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, MaterialCardView card, ImageView closeButton,
      CircleImageView fabNoNew, CircleImageView fabSuperLikeNew, ConstraintLayout fabYesNew,
      AffinityGamePadView gamePad, SwipeLottieAnimationView gem, ImageView gemSpinBackground,
      ReactionAnimationView reactionAnimation, RtnToastView rtnToastLayout,
      RecyclerView userRecycler, View whiteBackground) {
    // _localFieldCount tells ViewDataBinding how many observed slots to reserve for onFieldChange
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.card = card;
    this.closeButton = closeButton;
    this.fabNoNew = fabNoNew;
    this.fabSuperLikeNew = fabSuperLikeNew;
    this.fabYesNew = fabYesNew;
    this.gamePad = gamePad;
    this.gem = gem;
    this.gemSpinBackground = gemSpinBackground;
    this.reactionAnimation = reactionAnimation;
    this.rtnToastLayout = rtnToastLayout;
    this.userRecycler = userRecycler;
    this.whiteBackground = whiteBackground;
  }

  public abstract void setReactionDrawerViewModel(
      ReactionDrawerViewModel reactionDrawerViewModel);

  public abstract void setViewModel(SwiperViewModel viewModel);

  /**
   * Returns whatever the field currently holds: null until a subclass stores a model.
   */
  public ReactionDrawerViewModel getReactionDrawerViewModel() {
    return mReactionDrawerViewModel;
  }

  /**
   * Reads the field directly, so the value is whatever the subclass's setViewModel last stored, or
   * null if it has not run.
   */
  public SwiperViewModel getViewModel() {
    return mViewModel;
  }
}
