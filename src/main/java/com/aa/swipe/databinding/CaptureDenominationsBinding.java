/*
 * Declares the views of the denominations capture form and a view model slot, and leaves
 * setViewModel for a concrete subclass to implement. The constructor receives each view already
 * looked up and stores it in a final field, so the references are fixed for the binding's
 * lifetime. mViewmodel is protected and is never assigned in this class.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.capturedenominations.vm.CaptureDenominationsViewModel;

public abstract class CaptureDenominationsBinding extends ViewDataBinding {

    @NonNull public final ConstraintLayout DenominationsForm;

    @NonNull public final ConstraintLayout denominationsContainer;

    @NonNull public final Button denominationsContinueButton;

    @NonNull public final TextView denominationsEditText;

    @NonNull public final TextView denominationsSkipButton;

    @NonNull public final ProgressBar progressIndicator;

    @NonNull public final TextView prompt;

    @NonNull public final TextView sensitiveDataDisclosure;

    @NonNull public final TextView subPrompt;

    /**
     * Null until something outside this class assigns it; this class itself never writes it.
     */
    protected CaptureDenominationsViewModel mViewmodel;

    /**
     * The first three arguments go straight to ViewDataBinding, where _localFieldCount sets how
     * many observable fields the subclass can register. The remaining arguments are stored as
     * given, without checks.
     */
    public CaptureDenominationsBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout DenominationsForm,
            ConstraintLayout denominationsContainer,
            Button denominationsContinueButton,
            TextView denominationsEditText,
            TextView denominationsSkipButton,
            ProgressBar progressIndicator,
            TextView prompt,
            TextView sensitiveDataDisclosure,
            TextView subPrompt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.DenominationsForm = DenominationsForm;
        this.denominationsContainer = denominationsContainer;
        this.denominationsContinueButton = denominationsContinueButton;
        this.denominationsEditText = denominationsEditText;
        this.denominationsSkipButton = denominationsSkipButton;
        this.progressIndicator = progressIndicator;
        this.prompt = prompt;
        this.sensitiveDataDisclosure = sensitiveDataDisclosure;
        this.subPrompt = subPrompt;
    }

    /**
     * Abstract, so the concrete binding decides how a new view model marks its views for
     * rebinding.
     */
    public abstract void setViewModel(CaptureDenominationsViewModel viewModel);

}
