/*
 * Holds the photo capture screen's views as final fields, along with the current
 * CapturePhotoViewModel. A subclass passes the looked-up views to the constructor and implements
 * setViewModel. setVariable lets data binding hand over the model by its generated id instead of
 * calling the typed setter directly.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.capturephoto.viewmodel.CapturePhotoViewModel;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base for the onboarding photo capture screen: six photo slots (image, container, close icon and
 * progress each), the prompts and the continue and skip buttons, bound to a CapturePhotoViewModel.
 */
public abstract class CapturePhotoBinding extends ViewDataBinding {

    /**
     * The six close icons are plain ImageView, while the six photos are ShapeableImageView, a
     * Material subclass of ImageView. A photo view is therefore accepted wherever an ImageView
     * parameter is expected, and the compiler will not catch one passed into a close slot.
     */
    @NonNull
    public final ImageView close1;
    @NonNull
    public final ImageView close2;
    @NonNull
    public final ImageView close3;
    @NonNull
    public final ImageView close4;
    @NonNull
    public final ImageView close5;
    @NonNull
    public final ImageView close6;
    @NonNull
    public final ScrollView contentScrollView;
    @NonNull
    public final Button continueBtn;
    @NonNull
    public final ConstraintLayout enhancedOnboardingInfo;
    @NonNull
    public final ShapeableImageView image1;
    @NonNull
    public final FrameLayout image1Container;
    @NonNull
    public final ShapeableImageView image2;
    @NonNull
    public final FrameLayout image2Container;
    @NonNull
    public final ShapeableImageView image3;
    @NonNull
    public final FrameLayout image3Container;
    @NonNull
    public final ShapeableImageView image4;
    @NonNull
    public final FrameLayout image4Container;
    @NonNull
    public final ShapeableImageView image5;
    @NonNull
    public final FrameLayout image5Container;
    @NonNull
    public final ShapeableImageView image6;
    @NonNull
    public final FrameLayout image6Container;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final ConstraintLayout photoRow1;
    @NonNull
    public final ConstraintLayout photoRow2;
    /**
     * progressIndicator is kept apart from the six per-slot bars progressIndicatorImg1 to
     * progressIndicatorImg6. All seven share the ProgressBar type and are passed one after
     * another, so their order at the call site is the only thing telling them apart.
     */
    @NonNull
    public final ProgressBar progressIndicator;
    @NonNull
    public final ProgressBar progressIndicatorImg1;
    @NonNull
    public final ProgressBar progressIndicatorImg2;
    @NonNull
    public final ProgressBar progressIndicatorImg3;
    @NonNull
    public final ProgressBar progressIndicatorImg4;
    @NonNull
    public final ProgressBar progressIndicatorImg5;
    @NonNull
    public final ProgressBar progressIndicatorImg6;
    @NonNull
    public final TextView prompt;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final TextView skip;
    @NonNull
    public final TextView subPrompt;
    @NonNull
    public final TextView title;
    /**
     * Protected and not final: it is null until the subclass stores a model, and only subclasses
     * and classes in this package can write it.
     */
    @Bindable
    protected CapturePhotoViewModel mViewModel;

    /**
     * Takes 37 views positionally and assigns each one to the field of the same name. Several
     * types repeat (seven ProgressBar, six FrameLayout, five TextView, four ConstraintLayout), so
     * swapping two arguments of the same type compiles and silently rewires the fields. Keep the
     * subclass's argument list in exactly this order whenever the layout changes.
     */
    protected CapturePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView close1
        , ImageView close2
        , ImageView close3
        , ImageView close4
        , ImageView close5
        , ImageView close6
        , ScrollView contentScrollView
        , Button continueBtn
        , ConstraintLayout enhancedOnboardingInfo
        , ShapeableImageView image1
        , FrameLayout image1Container
        , ShapeableImageView image2
        , FrameLayout image2Container
        , ShapeableImageView image3
        , FrameLayout image3Container
        , ShapeableImageView image4
        , FrameLayout image4Container
        , ShapeableImageView image5
        , FrameLayout image5Container
        , ShapeableImageView image6
        , FrameLayout image6Container
        , ImageView infoIcon
        , TextView infoText
        , ConstraintLayout photoRow1
        , ConstraintLayout photoRow2
        , ProgressBar progressIndicator
        , ProgressBar progressIndicatorImg1
        , ProgressBar progressIndicatorImg2
        , ProgressBar progressIndicatorImg3
        , ProgressBar progressIndicatorImg4
        , ProgressBar progressIndicatorImg5
        , ProgressBar progressIndicatorImg6
        , TextView prompt
        , ConstraintLayout rootContainer
        , TextView skip
        , TextView subPrompt
        , TextView title
    ) {
        // The fields are assigned only after super(...) returns, so while ViewDataBinding's
        // constructor runs they are still null.
        super(_bindingComponent, _root, _localFieldCount);
        this.close1 = close1;
        this.close2 = close2;
        this.close3 = close3;
        this.close4 = close4;
        this.close5 = close5;
        this.close6 = close6;
        this.contentScrollView = contentScrollView;
        this.continueBtn = continueBtn;
        this.enhancedOnboardingInfo = enhancedOnboardingInfo;
        this.image1 = image1;
        this.image1Container = image1Container;
        this.image2 = image2;
        this.image2Container = image2Container;
        this.image3 = image3;
        this.image3Container = image3Container;
        this.image4 = image4;
        this.image4Container = image4Container;
        this.image5 = image5;
        this.image5Container = image5Container;
        this.image6 = image6;
        this.image6Container = image6Container;
        this.infoIcon = infoIcon;
        this.infoText = infoText;
        this.photoRow1 = photoRow1;
        this.photoRow2 = photoRow2;
        this.progressIndicator = progressIndicator;
        this.progressIndicatorImg1 = progressIndicatorImg1;
        this.progressIndicatorImg2 = progressIndicatorImg2;
        this.progressIndicatorImg3 = progressIndicatorImg3;
        this.progressIndicatorImg4 = progressIndicatorImg4;
        this.progressIndicatorImg5 = progressIndicatorImg5;
        this.progressIndicatorImg6 = progressIndicatorImg6;
        this.prompt = prompt;
        this.rootContainer = rootContainer;
        this.skip = skip;
        this.subPrompt = subPrompt;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable CapturePhotoViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter in the subclass passes to notifyPropertyChanged.
        boolean variableSet = true;
        // Example: setVariable(102, model) forwards the model to setViewModel and returns true,
        // while setVariable(7, model) leaves the binding unchanged and returns false. A null
        // passed with id 102 reaches setViewModel as null, and an object that is not a
        // CapturePhotoViewModel throws ClassCastException at the cast.
        if (102 == variableId) {
            setViewModel((CapturePhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
