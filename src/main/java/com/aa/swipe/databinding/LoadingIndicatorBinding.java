/*
 * Holds the four views of a loading indicator layout as public final fields for a concrete
 * subclass to fill: a container, a text label and two images. It declares no variables or binding
 * logic of its own.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LoadingIndicatorBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingIndicator;
    @NonNull
    public final android.widget.TextView loadingText;
    @NonNull
    public final android.widget.ImageView progressCircle;
    @NonNull
    public final android.widget.ImageView progressDot;

    /**
     * Subclasses pass in the views they located along with their observed field count, which goes
     * straight to ViewDataBinding.
     */
    public LoadingIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout loadingIndicator
        , android.widget.TextView loadingText
        , android.widget.ImageView progressCircle
        , android.widget.ImageView progressDot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.loadingText = loadingText;
        this.progressCircle = progressCircle;
        this.progressDot = progressDot;
    }
}
