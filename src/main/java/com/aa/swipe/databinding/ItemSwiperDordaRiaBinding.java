/*
 * Holds final references to the six views of a swiper item (a guideline, a bottom view, three
 * images and a title), and defines no bindable variables or binding logic of its own.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSwiperDordaRiaBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGradientGuideline;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView circleBackground;

  @NonNull
  public final ImageView icSwiperDordaRiaImg;

  @NonNull
  public final ImageView swiperDordaRiaIcon;

  @NonNull
  public final TextView swiperDordaRiaTitle;

  public ItemSwiperDordaRiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGradientGuideline, View bottomView, ImageView circleBackground,
      ImageView icSwiperDordaRiaImg, ImageView swiperDordaRiaIcon,
      TextView swiperDordaRiaTitle) {
    // Each reference is assigned once here and never changes, so a subclass must pass in the views
    // it has already located in the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGradientGuideline = bottomGradientGuideline;
    this.bottomView = bottomView;
    this.circleBackground = circleBackground;
    this.icSwiperDordaRiaImg = icSwiperDordaRiaImg;
    this.swiperDordaRiaIcon = swiperDordaRiaIcon;
    this.swiperDordaRiaTitle = swiperDordaRiaTitle;
  }
}
