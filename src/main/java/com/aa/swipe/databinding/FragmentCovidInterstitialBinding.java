/*
 * Declares the COVID interstitial's two views and the ways to get a binding for its layout.
 * Inflation and binding both end in bind, which reuses a binding already attached to the view and
 * otherwise builds a FragmentCovidInterstitialBindingImpl.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

/**
 * Binding of fragment_covid_interstitial: the COVID badge interstitial: choose a status or decline.
 */
public abstract class FragmentCovidInterstitialBinding extends ViewDataBinding {
    @NonNull
    public final Button covidSelectStatus;

    @NonNull
    public final TextView noThanksButton;

    /**
     * Subclasses find the views; this class only keeps them as public fields.
     */
    protected FragmentCovidInterstitialBinding(Object bindingComponent, View root, int localFieldCount, Button covidSelectStatus, TextView noThanksButton) {
        super(bindingComponent, root, localFieldCount);
        this.covidSelectStatus = covidSelectStatus;
        this.noThanksButton = noThanksButton;
    }

    @NonNull
    public static FragmentCovidInterstitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed to the inflater unchanged.
        return bind(inflater.inflate(R.layout.fragment_covid_interstitial, root, attachToRoot));
    }

    @NonNull
    public static FragmentCovidInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, so the caller places the returned root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCovidInterstitialBinding bind(@NonNull View view) {
        // Checking for an existing binding first keeps one binding per view: a second bind on the
        // same view returns the first binding instead of creating another.
        FragmentCovidInterstitialBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentCovidInterstitialBindingImpl(null, view);
    }
}
