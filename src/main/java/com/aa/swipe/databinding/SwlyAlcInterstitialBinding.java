package com.aa.swipe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.interstitial.InterstitialViewModel;
import com.aa.swipe.ui.GlowButton;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the interstitial's views as final fields fixed at construction. The view model is supplied
 * later through setViewModel.
 */
public abstract class SwlyAlcInterstitialBinding extends androidx.databinding.ViewDataBinding {

    protected InterstitialViewModel mViewModel;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView ctaNo;

    @NonNull
    public final GlowButton ctaYes;

    @NonNull
    public final ConstraintLayout swlyAlcContainer;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Each view argument is stored as given, in field order, with no null check. _localFieldCount
     * goes straight to the base class.
     */
    public SwlyAlcInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animation
        , TextView ctaNo
        , GlowButton ctaYes
        , ConstraintLayout swlyAlcContainer
        , TextView tvSubtitle
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
        this.ctaNo = ctaNo;
        this.ctaYes = ctaYes;
        this.swlyAlcContainer = swlyAlcContainer;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(InterstitialViewModel viewModel);
}
