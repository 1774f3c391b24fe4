/*
 * Gives typed access to the onboarding layout's content frame and loading progress bar. inflate
 * always inflates without a parent and without attaching. It then goes through bind, which returns
 * the binding already tagged on that view or else builds the concrete subclass that finds both
 * views by id.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

/**
 * Binding of activity_onboarding: the panel that holds the current capture step and the loading
 * indicator. It declares no variables.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentPanel;

    @NonNull
    public final ProgressBar onboardingLoading;

    protected ActivityOnboardingBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout contentPanel, ProgressBar onboardingLoading) {
        super(bindingComponent, root, localFieldCount);
        this.contentPanel = contentPanel;
        this.onboardingLoading = onboardingLoading;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is not attached to any parent, so the caller must add it or set it as content
        // itself.
        return bind(inflater.inflate(R.layout.activity_onboarding, null, false));
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View view) {
        // Reusing the tagged binding keeps one binding per root view.
        ActivityOnboardingBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityOnboardingBindingImpl(null, view);
    }
}
