/*
 * Declares the view references and the view model slot for a birthday capture screen binding. A
 * subclass passes every view to the constructor and implements setViewModel(). Each view field is
 * final and assigned once in the constructor, so callers can read the fields as soon as the object
 * exists. This class declares no inflate method, so an instance is built through a subclass
 * constructor.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel;

public abstract class CaptureBirthdayBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final CaptureBirthdayBinding2 dateDmy;
    @NonNull
    public final com.aa.swipe.databinding.CaptureBirthdayBinding4 dateMdy;
    @NonNull
    public final TextView label;
    @NonNull
    public final ProgressBar progressIndicator;
    @NonNull
    public final ConstraintLayout rootContainer;
    /**
     * Protected so that the subclass's setViewModel() can store the value. This class has no
     * getter for it, so only subclasses read it.
     */
    protected CaptureBirthdayViewModel mViewModel;

    public CaptureBirthdayBinding(Object bindingComponentValue, View root, int localFieldId
            , ConstraintLayout contentContainerValue, Button continueButtonValue, com.aa.swipe.databinding.CaptureBirthdayBinding2 dateDmyValue, com.aa.swipe.databinding.CaptureBirthdayBinding4 dateMdyValue, TextView labelValue, ProgressBar progressIndicatorValue, ConstraintLayout rootContainerValue) {
        super(bindingComponentValue, root, localFieldId);
        this.contentContainer = contentContainerValue;
        this.continueButton = continueButtonValue;
        this.dateDmy = dateDmyValue;
        this.dateMdy = dateMdyValue;
        this.label = labelValue;
        this.progressIndicator = progressIndicatorValue;
        this.rootContainer = rootContainerValue;
    }

    public abstract void setViewModel(CaptureBirthdayViewModel ViewModel);
}
