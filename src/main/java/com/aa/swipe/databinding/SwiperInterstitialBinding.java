/*
 * Holds the views of an interstitial screen: a LottieAnimationView, a TextView, a GlowButton, a
 * ConstraintLayout and two more TextViews. It also holds an InterstitialViewModel slot that a
 * subclass fills through setViewModel(). The constructor keeps each view in a final field for
 * direct access. The three-argument inflate() supplies DataBindingUtil's default component and
 * delegates to the four-argument one, which inflates the fixed layout id and casts the result.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aa.swipe.interstitial.InterstitialViewModel;
import com.airbnb.lottie.LottieAnimationView;

public abstract class SwiperInterstitialBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final TextView ctaNo;
    @NonNull
    public final com.aa.swipe.ui.GlowButton ctaYes;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout swlyAlcContainer;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    /**
     * Protected and without a getter, so only subclasses read it.
     */
    protected InterstitialViewModel mViewModel;

    public SwiperInterstitialBinding(Object bindingComponentValue, View root, int localFieldId
            , LottieAnimationView animationValue, TextView ctaNoValue, com.aa.swipe.ui.GlowButton ctaYesValue, androidx.constraintlayout.widget.ConstraintLayout swlyAlcContainerValue, TextView tvSubtitleValue, TextView tvTitleValue) {
        super(bindingComponentValue, root, localFieldId);
        this.animation = animationValue;
        this.ctaNo = ctaNoValue;
        this.ctaYes = ctaYesValue;
        this.swlyAlcContainer = swlyAlcContainerValue;
        this.tvSubtitle = tvSubtitleValue;
        this.tvTitle = tvTitleValue;
    }

    public abstract void setViewModel(InterstitialViewModel ViewModel);

    @NonNull
    public static SwiperInterstitialBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SwiperInterstitialBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // If the layout with this id binds to a class other than SwiperInterstitialBinding, the
        // cast throws ClassCastException.
        return ((SwiperInterstitialBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558752, root, attachToRoot, component));
    }
}
