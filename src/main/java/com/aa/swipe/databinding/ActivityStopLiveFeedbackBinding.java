/*
 * Declares the feedback screen's close button, text input and send button plus its view model
 * slot, and leaves to the subclass how the view model is applied. The views are found by binding
 * tags under the root. inflate goes through DataBindingUtil, so the binding class the layout
 * registers is the one created.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.tmg.ui.stoplive.feedback.viewmodel.StopLiveFeedbackViewModel;

/**
 * Binding of activity_stop_live_feedback: the feedback asked after live was stopped.
 */
public abstract class ActivityStopLiveFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final EditText feedbackInput;

    @NonNull
    public final Button sendButton;

    @Nullable
    protected StopLiveFeedbackViewModel mViewModel;

    protected ActivityStopLiveFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 gives the subclass local slot 0, where it observes the feedback LiveData.
        super(bindingComponent, root, 1);
        // Each cast assumes the tagged view has that type; a tag absent from the layout leaves the
        // field null.
        this.closeButton = (ImageView) root.findViewWithTag("binding_1");
        this.feedbackInput = (EditText) root.findViewWithTag("binding_2");
        this.sendButton = (Button) root.findViewWithTag("binding_3");
    }

    public abstract void setViewModel(@Nullable StopLiveFeedbackViewModel viewModel);

    @Nullable
    public StopLiveFeedbackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityStopLiveFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_stop_live_feedback, root, attachToRoot);
    }
}
