/*
 * Declares the interstitial's eight views, including its root ConstraintLayout, and two variables,
 * an InterstitialViewModel and an InterstitialInteractor, whose setters the concrete subclass
 * supplies. Instances come from inflate or bind. bind hands back the binding DataBindingUtil
 * already holds for the view, and only builds an InterstitialBinding when there is none.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.interstitial.InterstitialInteractor;
import com.aa.swipe.interstitial.InterstitialViewModel;

/**
 * Binding of interstitial_base: close, title, header, sub-header image, subheader and the cta and
 * decline buttons, bound to an InterstitialViewModel and an InterstitialInteractor.
 */
public abstract class InterstitialBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout close;

    @NonNull
    public final Button ctaBtn;

    @NonNull
    public final TextView declineBtn;

    @NonNull
    public final TextView header;

    @NonNull
    public final ImageView interstitialSubHeader;

    @NonNull
    public final ConstraintLayout interstitialRoot;

    @NonNull
    public final TextView subheader;

    @NonNull
    public final TextView title;

    /**
     * Null until the subclass's setViewModel stores one; getViewModel returns the field unchanged.
     */
    @Nullable
    protected InterstitialViewModel mViewModel;

    /**
     * Held the same way as the view model; getInteractor returns it, null before any set.
     */
    @Nullable
    protected InterstitialInteractor mInteractor;

    /**
     * Receives all eight views already located, in the order close, cta, decline, header,
     * sub-header image, root, subheader, title. Swapping two arguments of the same type would
     * compile and bind the wrong view.
     */
    protected InterstitialBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout close, Button ctaBtn, TextView declineBtn, TextView header, ImageView interstitialSubHeader, ConstraintLayout interstitialRoot, TextView subheader, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.ctaBtn = ctaBtn;
        this.declineBtn = declineBtn;
        this.header = header;
        this.interstitialSubHeader = interstitialSubHeader;
        this.interstitialRoot = interstitialRoot;
        this.subheader = subheader;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable InterstitialViewModel viewModel);

    @Nullable
    public InterstitialViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setInteractor(@Nullable InterstitialInteractor interactor);

    @Nullable
    public InterstitialInteractor getInteractor() {
        return mInteractor;
    }

    @NonNull
    public static InterstitialBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.interstitial_base, root, attachToRoot));
    }

    @NonNull
    public static InterstitialBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached view with no parent; the caller attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterstitialBaseBinding bind(@NonNull View view) {
        // Non-null only when a binding has already been tied to this view, so repeated bind calls
        // on one view return the same object.
        InterstitialBaseBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new InterstitialBinding(null, view);
    }
}
