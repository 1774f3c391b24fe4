/*
 * Holds five views of one layout, a button, a full image, a negative text button and two text
 * views, plus slots for an ImageLoader and a SurveyInterstitialViewModel that concrete subclasses
 * fill through the abstract setters.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.interstitial.SurveyInterstitialViewModel;

public abstract class SurveyInterstitialBinding extends ViewDataBinding {
    @NonNull
    public final Button button2;
    @NonNull
    public final ImageView surveyFullImage;
    @NonNull
    public final TextView surveyNegativeBtn;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    /**
     * Both slots stay null until the subclass's setters store values, so code reading them must
     * handle null before binding.
     */
    protected ImageLoader mImageLoader;
    protected SurveyInterstitialViewModel mViewModel;

    public SurveyInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button button2, ImageView surveyFullImage, TextView surveyNegativeBtn,
                                        TextView textView12, TextView textView13) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button2 = button2;
        this.surveyFullImage = surveyFullImage;
        this.surveyNegativeBtn = surveyNegativeBtn;
        this.textView12 = textView12;
        this.textView13 = textView13;
    }

    public abstract void setImageLoader(ImageLoader imageLoader);

    public abstract void setViewModel(SurveyInterstitialViewModel viewModel);
}
