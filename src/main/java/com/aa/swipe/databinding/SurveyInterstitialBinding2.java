/*
 * Binds a survey interstitial card: a background container, a full-size image and a call-to-action
 * button, filled from the survey contest inside SurveyInterstitialViewModel's state flow. That
 * flow is the one observed field, local field 0. Each new value sets dirty bit 0x1 through
 * onFieldChange and onSurveyStateChanged, which leads to a rebind. Setters mark their own bits:
 * swiper view model 0x2, image loader 0x4, survey view model 0x8, with 0x10 for invalidate-all.
 * executeBindings re-reads the state, re-points the flow observer and then updates text,
 * background, image and click listeners by bit. Taps on both views go to the SwiperViewModel.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aa.swipe.R;
import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.interstitial.SurveyInterstitialState;
import com.aa.swipe.interstitial.SurveyInterstitialViewModel;
import com.aa.swipe.model.SurveyContest;
import com.aa.swipe.swiper.model.SwiperAction;
import com.aa.swipe.swiper.viewmodel.SwiperViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class SurveyInterstitialBinding2 extends SurveyInterstitialBindingBase implements com.aa.swipe.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.view.View.OnClickListener mCallback253;
    private final android.view.View.OnClickListener mCallback252;

    public SurveyInterstitialBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged slots: root card 0, container 1, image 2 and button 3. No view is found by
        // resource id, so the id map stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SurveyInterstitialBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observed-field slot used for the state flow.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.button2.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.surveyFullImage.setTag(null);
        this.surveyRoot.setTag(null);
        setRootTag(root);
        // Source 2 is the button and source 1 is the image. onViewClick switches on
        // these ids.
        mCallback253 = new com.aa.swipe.generated.callback.ClickCallback(this, 2);
        mCallback252 = new com.aa.swipe.generated.callback.ClickCallback(this, 1);
        // Sets bit 0x10, so the first pass attaches both click listeners and fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state flow registered in executeBindings. Any other id is not
        // observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onSurveyStateChanged((StateFlow<SurveyInterstitialState>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setImageLoader(@Nullable ImageLoader ImageLoader) {
        this.mImageLoader = ImageLoader;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setSurveyViewModel(@Nullable SurveyInterstitialViewModel SurveyViewModel) {
        this.mSurveyViewModel = SurveyViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1d and 0x19, so a new view model has its state re-read and
            // re-registered, and every bound view is refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setSwiperViewModel(@Nullable SwiperViewModel SwiperViewModel) {
        this.mSwiperViewModel = SwiperViewModel;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, because the swiper view model is read only
            // when a view is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Ids other than 1 and 2 are ignored, and both cases do nothing when no swiper view model
        // is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // swiperViewModel
                SwiperViewModel swiperViewModel = mSwiperViewModel;
                // swiperViewModel != null
                boolean swiperViewModelJavaLangObjectNull = false;



                swiperViewModelJavaLangObjectNull = (swiperViewModel) != (null);
                if (swiperViewModelJavaLangObjectNull) {


                    swiperViewModel.dispatchAction(SwiperAction.YesTapped.INSTANCE);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // swiperViewModel != null
                boolean swiperViewModelJavaLangObjectNull = false;
                // swiperViewModel
                SwiperViewModel swiperViewModel = mSwiperViewModel;



                swiperViewModelJavaLangObjectNull = (swiperViewModel) != (null);
                if (swiperViewModelJavaLangObjectNull) {




                    swiperViewModel.dispatchAction(SwiperAction.YesTapped.INSTANCE);
                }
                break;
            }
        }
    }
    public final boolean onSurveyStateChanged(StateFlow<SurveyInterstitialState> SurveyViewModelState, int fieldId) {
        // fieldId 0 means the whole flow value changed. Setting bit 0x1 and returning true tells
        // the base a rebind is needed, while other field ids report no change.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StateFlow<SurveyInterstitialState> surveyViewModelState = null;
        java.lang.String surveyViewModelStateSurveyContestBackgroundColor = null;
        java.lang.String surveyViewModelStateSurveyContestImageURL = null;
        java.lang.String surveyViewModelStateSurveyContestCtaText = null;
        SurveyInterstitialState surveyViewModelStateGetValue = null;
        ImageLoader imageLoader = mImageLoader;
        SurveyContest surveyViewModelStateSurveyContest = null;
        SurveyInterstitialViewModel surveyViewModel = mSurveyViewModel;

        // 0x1d is state, image loader, survey view model and invalidate-all. The state chain is
        // walked only when one of these is set.
        if ((dirtyFlags & 0x1dL) != 0) {






                if (surveyViewModel != null) {
                    // read surveyViewModel.state
                    surveyViewModelState = surveyViewModel.getState();
                }
                // Runs even when the state is null, so the observer on local field 0 follows the
                // current view model's flow. A null flow drops the old registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, surveyViewModelState);


                // Each step of the chain is null-checked, so a missing view model, state value or
                // contest leaves the strings null instead of throwing.
                if (surveyViewModelState != null) {
                    // read surveyViewModel.state.getValue()
                    surveyViewModelStateGetValue = surveyViewModelState.getValue();
                }


                if (surveyViewModelStateGetValue != null) {
                    // read surveyViewModel.state.getValue().surveyContest
                    surveyViewModelStateSurveyContest = surveyViewModelStateGetValue.getSurveyContest();
                }


                if (surveyViewModelStateSurveyContest != null) {
                    // read surveyViewModel.state.getValue().surveyContest.imageURL
                    surveyViewModelStateSurveyContestImageURL = surveyViewModelStateSurveyContest.getImageURL();
                }
            // CTA text and color are read only for the 0x19 updates, which exclude the image
            // loader bit 0x4.
            if((dirtyFlags & 0x19L) != 0) {

                if (surveyViewModelStateSurveyContest != null) {
                    // read surveyViewModel.state.getValue().surveyContest.ctaText
                    surveyViewModelStateSurveyContestCtaText = surveyViewModelStateSurveyContest.getCtaText();
                    // read surveyViewModel.state.getValue().surveyContest.backgroundColor
                    surveyViewModelStateSurveyContestBackgroundColor = surveyViewModelStateSurveyContest.getBackgroundColor();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null CTA text clears the button text.
            TextViewBindingAdapter.setText(this.button2, surveyViewModelStateSurveyContestCtaText);
            // The contest color string is passed along with a fallback drawable built from the
            // R.color.hex_FFFFFF resource.
            com.elvodex.util.ViewExtensionsKt.setBackgroundColorOrDefault(this.surveyRoot, surveyViewModelStateSurveyContestBackgroundColor, Converters.convertColorToDrawable(getColorFromResource(surveyRoot, R.color.hex_FFFFFF)));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on invalidate-all. They read mSwiperViewModel at tap
            // time, so they never need re-attaching.
            this.button2.setOnClickListener(mCallback253);
            this.surveyFullImage.setOnClickListener(mCallback252);
        }
        // Example: setImageLoader alone leaves flags 0x4, which matches 0x1d here but not 0x19.
        // The image is loaded again with the current URL, while the text and background stay as
        // they are.
        if ((dirtyFlags & 0x1dL) != 0) {

            com.aa.swipe.interstitial.SurveyImageBindingUtils.loadSurveyImage(this.surveyFullImage, surveyViewModelStateSurveyContestImageURL, imageLoader);
        }
    }

    /**
     * The all-ones default is replaced with 0x10 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
