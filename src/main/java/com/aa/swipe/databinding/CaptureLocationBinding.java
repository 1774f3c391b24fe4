package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.onboarding.location.CaptureLocationViewModel;

/**
 * Base for the capture location screen. It holds its views and the view model variable, and
 * subclasses supply the binding logic.
 */
public abstract class CaptureLocationBinding extends ViewDataBinding {

    @NonNull
    public final Button captureLocationBriefButton;

    @NonNull
    public final ProgressBar captureLocationLoading;

    @NonNull
    public final Button captureLocationRationaleButton;

    @NonNull
    public final Button captureLocationSettingsButton;

    @NonNull
    public final TextView locationHowTo;

    @NonNull
    public final LinearLayout locationPoint1;

    @NonNull
    public final LinearLayout locationPoint2;

    @NonNull
    public final LinearLayout locationPoint3;

    @NonNull
    public final LinearLayout locationPoint4;

    @NonNull
    public final TextView locationPrompt1;

    @NonNull
    public final TextView locationPrompt2;

    @NonNull
    public final TextView locationPrompt3;

    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * Holds whatever the subclass's setViewModel stores. It is null until then.
     */
    protected CaptureLocationViewModel mViewModel;

    /**
     * localFieldCount passes through unchanged and sizes the observable fields a subclass may
     * register.
     */
    public CaptureLocationBinding(java.lang.Object bindingComponent, View root, int localFieldCount
        , Button captureLocationBriefButton
        , ProgressBar captureLocationLoading
        , Button captureLocationRationaleButton
        , Button captureLocationSettingsButton
        , TextView locationHowTo
        , LinearLayout locationPoint1
        , LinearLayout locationPoint2
        , LinearLayout locationPoint3
        , LinearLayout locationPoint4
        , TextView locationPrompt1
        , TextView locationPrompt2
        , TextView locationPrompt3
        , ConstraintLayout rootContainer
    ) {
        // Each view field is assigned exactly once here and is final afterwards.
        super(bindingComponent, root, localFieldCount);
        this.captureLocationBriefButton = captureLocationBriefButton;
        this.captureLocationLoading = captureLocationLoading;
        this.captureLocationRationaleButton = captureLocationRationaleButton;
        this.captureLocationSettingsButton = captureLocationSettingsButton;
        this.locationHowTo = locationHowTo;
        this.locationPoint1 = locationPoint1;
        this.locationPoint2 = locationPoint2;
        this.locationPoint3 = locationPoint3;
        this.locationPoint4 = locationPoint4;
        this.locationPrompt1 = locationPrompt1;
        this.locationPrompt2 = locationPrompt2;
        this.locationPrompt3 = locationPrompt3;
        this.rootContainer = rootContainer;
    }

    public abstract void setViewModel(CaptureLocationViewModel viewModel);

}
