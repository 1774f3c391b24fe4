/*
 * Holds the three views of one selfie instruction page, an image and two text views handed in
 * through the constructor, plus the selfie interstitial view model whose setter a subclass
 * implements; nothing here finds views or binds data itself.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel;

/**
 * Base binding for the selfie "how it works" page (view_selfie_how_it_works): an image, a title and
 * a text. Subclasses implement setViewModel.
 */
public abstract class SelfieInstructionPage2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView pushAnimationImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView text;

    /**
     * This class never writes it and has no getter for it; it stays null unless a subclass assigns
     * it.
     */
    protected SelfieVerificationInterstitialViewModel mViewModel;

    public SelfieInstructionPage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView pushAnimationImage, TextView title, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pushAnimationImage = pushAnimationImage;
        this.title = title;
        this.text = text;
    }

    /**
     * Abstract, so what a model change does to the views is up to the subclass.
     */
    public abstract void setViewModel(
            SelfieVerificationInterstitialViewModel viewModel);
}
