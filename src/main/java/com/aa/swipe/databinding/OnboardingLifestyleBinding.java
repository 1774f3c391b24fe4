/*
 * Exposes six views of the onboarding lifestyle screen, among them an auto-swiping pager, an image
 * and several frames, as final fields filled once by the constructor; it declares no variables and
 * no inflate methods.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingLifestyleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout block;
    @NonNull
    public final android.widget.ImageView onboardingLifestyleImage;
    @NonNull
    public final com.aa.swipe.ui.AutoSwipeViewPager onboardingLifestylePager;
    @NonNull
    public final android.widget.FrameLayout opacityOverlay;
    @NonNull
    public final android.widget.FrameLayout sceneRoot;
    @NonNull
    public final android.view.View signinLifestyleCover;
    public OnboardingLifestyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout block
        , android.widget.ImageView onboardingLifestyleImage
        , com.aa.swipe.ui.AutoSwipeViewPager onboardingLifestylePager
        , android.widget.FrameLayout opacityOverlay
        , android.widget.FrameLayout sceneRoot
        , android.view.View signinLifestyleCover
    ) {
        // The root and the local field count go to the base constructor; the views passed after
        // them are stored exactly as given, so the caller decides which view fills each field.
        super(_bindingComponent, _root, _localFieldCount);
        this.block = block;
        this.onboardingLifestyleImage = onboardingLifestyleImage;
        this.onboardingLifestylePager = onboardingLifestylePager;
        this.opacityOverlay = opacityOverlay;
        this.sceneRoot = sceneRoot;
        this.signinLifestyleCover = signinLifestyleCover;
    }
}
