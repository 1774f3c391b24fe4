/*
 * Abstract binding for the main consent screen, exposing its toolbar, save button, progress bar
 * and content panel as final fields assigned once in the constructor. A subclass stores the view
 * model in mViewModel through setViewModel, and this class has no getter for it.
 */
package com.aa.swipe.databinding;

import android.view.View;

public abstract class ConsentMainBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView saveButton;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout contentPanel;
    /**
     * Null until a subclass's setViewModel runs.
     */
    protected com.aa.swipe.consent.main.viewmodel.ConsentViewModel mViewModel;

    public ConsentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout contentPanel
        , android.widget.ProgressBar progressBar
        , android.widget.TextView saveButton
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPanel = contentPanel;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(com.aa.swipe.consent.main.viewmodel.ConsentViewModel viewModel);
}
