/*
 * Keeps the five views of the status dialog, passed in by a subclass, and a nullable status view
 * model. Storing the model is left to the subclass's setViewModel, while getViewModel reads the
 * field back as it is.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel;

/**
 * Binding of dialog_selfie_verification_failed: the selfie verification status dialog, its try
 * again and later buttons and the view model their clicks go to.
 */
public abstract class SelfieVerificationStatusBinding extends ViewDataBinding {
    @NonNull
    public final TextView statusGuideline;
    /**
     * Despite its name this is an ImageView, so no text can be set on it.
     */
    @NonNull
    public final ImageView statusTitle;
    @NonNull
    public final TextView later;
    @NonNull
    public final TextView statusDescription;
    @NonNull
    public final Button tryAgain;
    /**
     * Stays null until a subclass assigns it, and getViewModel hands back that null, so callers
     * must handle it.
     */
    @Nullable
    protected SelfieVerificationStatusViewModel mViewModel;

    /**
     * Each view is stored exactly as passed, without a null check.
     */
    protected SelfieVerificationStatusBinding(Object bindingComponent, View root, int localFieldCount,
            TextView statusGuideline, ImageView statusTitle, TextView later, TextView statusDescription, Button tryAgain) {
        super(bindingComponent, root, localFieldCount);
        this.statusGuideline = statusGuideline;
        this.statusTitle = statusTitle;
        this.later = later;
        this.statusDescription = statusDescription;
        this.tryAgain = tryAgain;
    }

    /**
     * Accepts null per its annotation; what a null model does to the views depends on the
     * subclass.
     */
    public abstract void setViewModel(@Nullable SelfieVerificationStatusViewModel viewModel);

    @Nullable
    public SelfieVerificationStatusViewModel getViewModel() {
        return mViewModel;
    }
}
