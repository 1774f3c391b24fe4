/*
 * Connects EvveTraOnboardingFragment to Hilt in the same way as the other fragment bases. Both
 * attach callbacks build a component-aware wrapper around the host context and then inject once
 * through OnboardingFragmentInjector, which is obtained from a lazily created
 * FragmentComponentManager. getContext returns that wrapper and onGetLayoutInflater clones the
 * inflater against one. The wrapper must exist before getContext can return it, and injection
 * happens at most once per instance.
 */
package com.aa.swipe.evvetra.onboarding.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/** Base class that injects [EvveTraOnboardingFragment]. */
public abstract class OnboardingFragmentComponentBase extends BaseFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    /** Ensures that the component context exists and stores its get-context fix flag. */
    private void ensureComponentContext() {
        if (componentContext == null) {
            // Only the first host context seen is wrapped, and later attaches keep it.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once here; getContext consults this flag whenever the host context is null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper localComponent = componentContext;
        // Fails if an earlier attach produced a wrapper whose activity differs from this one.
        Preconditions.checkState(localComponent == null || FragmentComponentManager.findActivity(localComponent) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null before attach or after detach, unless the fix is disabled. Otherwise it
        // returns the stored wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning against a wrapper gives inflated views the fragment's component context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    /** Injects dependencies into the fragment. */
    public void inject() {
        if (!injected) {
            // Setting the flag first means repeated attach callbacks, including the Activity
            // overload followed by any other, inject only once.
            injected = true;
            ((OnboardingFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((EvveTraOnboardingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public final FragmentComponentManager componentManager() {
        // The volatile field plus the second check under the lock ensure only one manager is
        // created, even when threads race here.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation through Hilt, delegating to the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
    }
}
