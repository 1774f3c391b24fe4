/*
 * Declares the views and bindable variables shared by the survey interstitial binding, and routes
 * generic setVariable calls to the typed setters that a subclass implements. A subclass passes the
 * three views found in its layout to the constructor. It also decides, in its setters, how the
 * image loader and the two view models reach those views.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.interstitial.SurveyInterstitialViewModel;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

/**
 * Base for the full-image survey card in the swiper: the survey image, its call-to-action button
 * and the background, bound to the survey and swiper view models and an image loader.
 */
public abstract class SurveyInterstitialBindingBase extends ViewDataBinding {

    @NonNull
    public final Button button2;
    @NonNull
    public final ImageView surveyFullImage;
    @NonNull
    public final ConstraintLayout surveyRoot;
    /**
     * The Bindable mark gives each of these fields a property id. The fields are protected so the
     * subclass setters can store a value before notifying listeners.
     */
    @Bindable
    protected ImageLoader mImageLoader;
    @Bindable
    protected SurveyInterstitialViewModel mSurveyViewModel;
    @Bindable
    protected SwiperViewModel mSwiperViewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; it is passed straight
     * on to ViewDataBinding.
     */
    protected SurveyInterstitialBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button button2
        , ImageView surveyFullImage
        , ConstraintLayout surveyRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button2 = button2;
        this.surveyFullImage = surveyFullImage;
        this.surveyRoot = surveyRoot;
    }

    public abstract void setImageLoader(@Nullable ImageLoader imageLoader);

    public abstract void setSurveyViewModel(@Nullable SurveyInterstitialViewModel surveyViewModel);

    public abstract void setSwiperViewModel(@Nullable SwiperViewModel swiperViewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter in the subclass passes to notifyPropertyChanged.
        boolean variableSet = true;
        // Example: setVariable(88, vm) calls setSurveyViewModel(vm) and returns true. An object of
        // the wrong type fails the cast with a ClassCastException, and a null variable is passed
        // on to the setter.
        if (32 == variableId) {
            setImageLoader((ImageLoader) variable);
        }
        else if (88 == variableId) {
            setSurveyViewModel((SurveyInterstitialViewModel) variable);
        }
        else if (90 == variableId) {
            setSwiperViewModel((SwiperViewModel) variable);
        }
        else {
            // Any other id changes nothing and is reported as not handled. A caller setting a
            // variable this layout lacks gets false rather than an error.
            variableSet = false;
        }
        return variableSet;
    }
}
