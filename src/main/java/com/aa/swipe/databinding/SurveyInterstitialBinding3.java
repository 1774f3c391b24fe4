/*
 * Declares the abstract binding for a survey interstitial screen. It holds five views from the
 * layout and two variables, an image loader and a view model. Their abstract setters let a
 * concrete subclass push those values into the views. No getters are declared, so subclasses read
 * mImageLoader and mViewModel directly.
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

public abstract class SurveyInterstitialBinding3 extends ViewDataBinding {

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

	protected ImageLoader mImageLoader;

	protected SurveyInterstitialViewModel mViewModel;

	/**
	 * Only stores the views; both variables stay null until their setters run.
	 */
	public SurveyInterstitialBinding3(Object bindingComponent, View view, int localFieldCount, Button button2,
			ImageView surveyFullImage, TextView surveyNegativeBtn, TextView textView12, TextView textView13) {
		super(bindingComponent, view, localFieldCount);
		this.button2 = button2;
		this.surveyFullImage = surveyFullImage;
		this.surveyNegativeBtn = surveyNegativeBtn;
		this.textView12 = textView12;
		this.textView13 = textView13;
	}

	public abstract void setImageLoader(ImageLoader imageLoader);

	public abstract void setViewModel(SurveyInterstitialViewModel viewModel);
}
