/*
 * Holds the intent capture screen's views as final fields, along with the current
 * CaptureIntentViewModel. A subclass supplies the looked-up views through the constructor and
 * implements setCaptureIntentViewModel. setVariable is the generic entry point through which data
 * binding routes a variable by id to that setter.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel;

/**
 * Base for the intent (dating) capture screen: the option radio group, the continue button and the
 * progress indicator, bound to a CaptureIntentViewModel.
 */
public abstract class CaptureDatingBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout linearLayout5;
    @NonNull
    public final Button captureDatingContinue;
    @NonNull
    public final RadioGroup captureDatingRadiogroup;
    @NonNull
    public final TextView captureDatingTitle;
    @NonNull
    public final ProgressBar progressIndicator;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Protected and not final, so it can be replaced; getCaptureIntentViewModel returns whatever
     * is stored here, which is null until a subclass stores a model.
     */
    @Bindable
    protected CaptureIntentViewModel mCaptureIntentViewModel;

    /**
     * The views arrive in the declared parameter order. linearLayout5 and root are both
     * ConstraintLayout, so swapping them at the call site compiles but mixes up the two fields.
     */
    protected CaptureDatingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout linearLayout5
        , Button captureDatingContinue
        , RadioGroup captureDatingRadiogroup
        , TextView captureDatingTitle
        , ProgressBar progressIndicator
        , ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout5 = linearLayout5;
        this.captureDatingContinue = captureDatingContinue;
        this.captureDatingRadiogroup = captureDatingRadiogroup;
        this.captureDatingTitle = captureDatingTitle;
        this.progressIndicator = progressIndicator;
        this.root = root;
    }

    public abstract void setCaptureIntentViewModel(@Nullable CaptureIntentViewModel captureIntentViewModel);

    @Nullable
    public CaptureIntentViewModel getCaptureIntentViewModel() {
        return mCaptureIntentViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter in the subclass passes to notifyPropertyChanged.
        boolean variableSet = true;
        // Example: setVariable(7, model) calls the setter and returns true, while setVariable(3,
        // model) changes nothing and returns false. A null variable passes through the cast to the
        // setter, but an object of another type makes the cast throw ClassCastException.
        if (7 == variableId) {
            setCaptureIntentViewModel((CaptureIntentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
