/*
 * Holds the single Lottie animation view of the lottie layout and offers two static ways to
 * inflate that layout into a binding.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LottieBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottie;
    public LottieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView lottie
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottie = lottie;
    }

    @Deprecated
    @NonNull
    public static LottieBinding inflateWithComponent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        // Inflating, attaching and creating the concrete binding are left to
        // ViewDataBinding.inflateInternal, given this layout and the component.
        return ViewDataBinding.<LottieBinding>inflateInternal(inflater, com.aa.swipe.R.layout.lottie, root, attachToRoot, component);
    }
    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers without a component get the same result
        // as inflateWithComponent.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
