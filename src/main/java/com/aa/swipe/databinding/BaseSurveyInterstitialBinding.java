/*
 * Gives the six views of a survey interstitial card, with its action button, exit text, image,
 * title and subtitle, as final fields. It also keeps an ImageLoader and a
 * SurveyInterstitialViewModel in protected fields that a concrete subclass fills through the two
 * abstract setters. The constructor only stores views and forwards localFieldCount.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.interstitial.SurveyInterstitialViewModel;

public abstract class BaseSurveyInterstitialBinding extends ViewDataBinding {

    /**
     * Both stay null until the subclass's setter stores a value, so any binding code reading them
     * must handle null.
     */
    protected ImageLoader mImageLoader;
    protected SurveyInterstitialViewModel mViewModel;
    @NonNull
    public final CardView defaultSurveyCard;
    @NonNull
    public final Button surveyActionCta;
    @NonNull
    public final TextView surveyExitCta;
    @NonNull
    public final ImageView surveyImage;
    @NonNull
    public final TextView surveySubtitle;
    @NonNull
    public final TextView surveyTitle;

    public BaseSurveyInterstitialBinding(Object bindingComponent, View view, int localFieldCount, CardView defaultSurveyCard, Button surveyActionCta, TextView surveyExitCta, ImageView surveyImage, TextView surveySubtitle, TextView surveyTitle) {
        super(bindingComponent, view, localFieldCount);
        this.defaultSurveyCard = defaultSurveyCard;
        this.surveyActionCta = surveyActionCta;
        this.surveyExitCta = surveyExitCta;
        this.surveyImage = surveyImage;
        this.surveySubtitle = surveySubtitle;
        this.surveyTitle = surveyTitle;
    }

    public abstract void setImageLoader(ImageLoader imageLoader);

    public abstract void setViewModel(SurveyInterstitialViewModel surveyInterstitialViewModel);
}
