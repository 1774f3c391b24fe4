/*
 * Holds the relationship capture screen's views and the current CaptureRelationshipViewModel, and
 * creates the binding from fragment_capture_relationship through two static inflate overloads.
 * setVariable routes the model's id to the abstract setViewModel. The subclass supplies the views
 * and implements the setter, and getViewModel reads back the stored model.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.aa.swipe.capturerelationship.viewmodel.CaptureRelationshipViewModel;

/**
 * Base for the relationship capture screen: the options radio group, prompt, continue and skip
 * buttons and the progress indicator, bound to a CaptureRelationshipViewModel.
 */
public abstract class CaptureRelationshipFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup captureRelationshipRadioGroup;
    @NonNull
    public final Button continueBtn;
    @NonNull
    public final ProgressBar progressIndicator;
    @NonNull
    public final TextView prompt;
    @NonNull
    public final TextView skip;
    @Bindable
    protected CaptureRelationshipViewModel mViewModel;

    /**
     * prompt and skip are both TextView and are passed side by side, so swapping them at the call
     * site compiles without any warning.
     */
    protected CaptureRelationshipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioGroup captureRelationshipRadioGroup
        , Button continueBtn
        , ProgressBar progressIndicator
        , TextView prompt
        , TextView skip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captureRelationshipRadioGroup = captureRelationshipRadioGroup;
        this.continueBtn = continueBtn;
        this.progressIndicator = progressIndicator;
        this.prompt = prompt;
        this.skip = skip;
    }

    public abstract void setViewModel(@Nullable CaptureRelationshipViewModel viewModel);

    @Nullable
    public CaptureRelationshipViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CaptureRelationshipFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component, so both overloads end in
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaptureRelationshipFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding generated for it; the cast
        // throws ClassCastException if that binding is of another class. A non-null root supplies
        // layout params even when attachToRoot is false.
        return (CaptureRelationshipFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_capture_relationship, root, attachToRoot, component);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones each setter in the subclass passes to notifyPropertyChanged.
        boolean variableSet = true;
        // Example: setVariable(102, model) calls setViewModel and returns true, while any other id
        // returns false and changes nothing.
        if (102 == variableId) {
            setViewModel((CaptureRelationshipViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
