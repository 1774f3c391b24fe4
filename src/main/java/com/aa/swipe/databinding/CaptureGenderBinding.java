/*
 * Holds typed references to the views of a screen built around a CaptureGenderView: two disclosure
 * texts, content and root containers, a continue button and a progress bar, plus the view model
 * they bind to. A caller inflates it through the static inflate methods, which return the binding
 * for a fixed layout resource, then passes the view model to setViewModel, whose body a concrete
 * subclass provides.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.capturegender.view.CaptureGenderView;
import com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel;

public abstract class CaptureGenderBinding extends ViewDataBinding {

    @NonNull
    public final TextView backgroundDisclosureText;

    @NonNull
    public final CaptureGenderView contentCaptureGenderView;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final Button continueBtn;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final TextView sensitiveDataDisclosure;
    /**
     * Protected so the concrete subclass can read it when binding; this class never assigns it, so
     * it stays null until the subclass does.
     */
    protected CaptureGenderViewModel mViewModel;

    public CaptureGenderBinding(Object component, View view, int fieldCount, TextView backgroundDisclosureText, CaptureGenderView contentCaptureGenderView, ConstraintLayout contentContainer, Button continueBtn, ProgressBar progressIndicator, ConstraintLayout rootContainer, TextView sensitiveDataDisclosure) {
        super(component, view, fieldCount);
        this.backgroundDisclosureText = backgroundDisclosureText;
        this.contentCaptureGenderView = contentCaptureGenderView;
        this.contentContainer = contentContainer;
        this.continueBtn = continueBtn;
        this.progressIndicator = progressIndicator;
        this.rootContainer = rootContainer;
        this.sensitiveDataDisclosure = sensitiveDataDisclosure;
    }

    @NonNull
    public static CaptureGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable CaptureGenderViewModel captureGenderViewModel);

    @NonNull
    @Deprecated
    public static CaptureGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout resource and casts the result, attaching it to root only when
        // attachToRoot is true; the component may be null.
        return (CaptureGenderBinding) ViewDataBinding.inflateInternal(inflater, 2131558542, root, attachToRoot, component);
    }
}
