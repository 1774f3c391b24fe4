/*
 * Holds the survey interstitial layout's six views and two variables, an image loader and the
 * survey view model. The concrete binding passes the views into the constructor and implements
 * both setters. The getters here return whatever those setters last stored, or null before either
 * has been called.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.interstitial.SurveyInterstitialViewModel;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of portals_full_dialog: the survey interstitial's full image and animation, its two
 * texts, the positive button and the negative link. PortalsFullDialogBinding binds them to the
 * survey view model's state.
 */
public abstract class BindingBaseSurveyInterstitial extends ViewDataBinding {
    @NonNull
    public final Button button2;

    @NonNull
    public final LottieAnimationView surveyPortalsAnimationView;

    @NonNull
    public final ImageView surveyFullImage;

    @NonNull
    public final TextView surveyNegativeBtn;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    /**
     * Protected so the subclass's setter can store it; it stays null until setImageLoader runs.
     */
    @Nullable
    protected ImageLoader mImageLoader;

    /**
     * Likewise null until the subclass's setViewModel stores a value.
     */
    @Nullable
    protected SurveyInterstitialViewModel mViewModel;

    /**
     * Several parameters share a type, three of them TextView, so the argument order alone decides
     * which field each view fills, and a swap would go unnoticed.
     */
    protected BindingBaseSurveyInterstitial(Object bindingComponent, View root, int localFieldCount, Button button2,
            LottieAnimationView surveyPortalsAnimationView, ImageView surveyFullImage, TextView surveyNegativeBtn,
            TextView textView12, TextView textView13) {
        super(bindingComponent, root, localFieldCount);
        this.button2 = button2;
        this.surveyPortalsAnimationView = surveyPortalsAnimationView;
        this.surveyFullImage = surveyFullImage;
        this.surveyNegativeBtn = surveyNegativeBtn;
        this.textView12 = textView12;
        this.textView13 = textView13;
    }

    /**
     * Implemented by the subclass, which decides how a new loader is applied to the image view.
     */
    public abstract void setImageLoader(@Nullable ImageLoader imageLoader);

    public abstract void setViewModel(@Nullable SurveyInterstitialViewModel viewModel);

    @Nullable
    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    @Nullable
    public SurveyInterstitialViewModel getViewModel() {
        return mViewModel;
    }
}
