/*
 * Declares the abstract data-binding holder for a carousel screen, with public final references to
 * its animation, pager, close label, container, call-to-action button, game pad and page
 * indicator, plus two bound variables. The constructor only stores these views and hands the
 * binding component, root and local field count to ViewDataBinding. Setting the user and the view
 * model is left to a subclass through the abstract setters.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aa.swipe.model.User;
import com.aa.swipe.swlyalc.carousel.viewmodel.SwlyCarouselViewModel;
import com.aa.swipe.ui.CarouselGamePad;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class CarouselBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ViewPager2 carousel;

  @NonNull
  public final TextView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton ctaMatches;

  @NonNull
  public final CarouselGamePad gamepad;

  @NonNull
  public final TextView pageIndicator;

  /**
   * Bound variables, protected so the subclass that implements the setters below can read and
   * write them while binding.
   */
  protected User mUser;

  protected SwlyCarouselViewModel mViewModel;

  public CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, ViewPager2 carousel, TextView close, ConstraintLayout container,
      MaterialButton ctaMatches, CarouselGamePad gamepad, TextView pageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.carousel = carousel;
    this.close = close;
    this.container = container;
    this.ctaMatches = ctaMatches;
    this.gamepad = gamepad;
    this.pageIndicator = pageIndicator;
  }

  public abstract void setUser(User user);

  public abstract void setViewModel(SwlyCarouselViewModel viewModel);
}
