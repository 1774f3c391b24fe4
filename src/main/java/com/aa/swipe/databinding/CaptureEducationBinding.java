/*
 * Defines the binding contract for the capture-education screen. It keeps typed references to the
 * views of that layout, which a concrete subclass locates and passes in, and a slot for a
 * CaptureIntentViewModel. The subclass implements setCaptureIntentViewModel to bind that model
 * into those views. This class itself only stores the references in its constructor.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel;

public abstract class CaptureEducationBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout captureEducationContainer;
    @NonNull
    public final Button captureEducationContinue;
    @NonNull
    public final RadioGroup captureEducationRadiogroup;
    @NonNull
    public final TextView captureEducationSkip;
    @NonNull
    public final TextView captureEducationSubtitle;
    @NonNull
    public final TextView captureEducationTitle;
    @NonNull
    public final ProgressBar progressIndicator;
    @NonNull
    public final ConstraintLayout root;

    
    /**
     * Starts null, since neither an initializer nor the constructor assigns it, so binding code
     * must handle a missing model.
     */
    protected CaptureIntentViewModel mCaptureIntentViewModel;

    public CaptureEducationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout captureEducationContainer
        , Button captureEducationContinue
        , RadioGroup captureEducationRadiogroup
        , TextView captureEducationSkip
        , TextView captureEducationSubtitle
        , TextView captureEducationTitle
        , ProgressBar progressIndicator
        , ConstraintLayout root
    ) {
        // _localFieldCount comes from the subclass and tells the base class how many observable
        // values it will register, so it must match the registrations the subclass makes.
        super(_bindingComponent, _root, _localFieldCount);
        this.captureEducationContainer = captureEducationContainer;
        this.captureEducationContinue = captureEducationContinue;
        this.captureEducationRadiogroup = captureEducationRadiogroup;
        this.captureEducationSkip = captureEducationSkip;
        this.captureEducationSubtitle = captureEducationSubtitle;
        this.captureEducationTitle = captureEducationTitle;
        this.progressIndicator = progressIndicator;
        this.root = root;
    }

    public abstract void setCaptureIntentViewModel(@Nullable CaptureIntentViewModel captureIntentViewModel);

}
