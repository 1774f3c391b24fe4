/*
 * Gives a consent-settings fragment its own Hilt component and injects it on attach. Each onAttach
 * overload wraps the host context the first time and then calls inject(). inject() casts the
 * component from the lazily created componentManager() to SettingsFragmentInjector and hands this
 * object to it as a ConsentSettingsFragment. getContext() and onGetLayoutInflater() expose wrapped
 * contexts in place of the host's.
 */
package com.aa.swipe.consent.settings.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SettingsFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Once built it is never cleared, so all later calls get this same wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * This is set only when componentContext is first built. While it is false, getContext()
     * returns null whenever the host context is null.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    // Wraps the host context once so the fragment resolves its own component.
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // A wrapper is present only after a previous attach. If it points to another activity,
        // checkState fails rather than reusing it, and on the first attach the null test lets it
        // pass.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Example: before attach, the host context is null and the flag is false, so null is
        // returned and no wrapper is made. After wrapping with the flag true, a null host context
        // still returns the kept wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone ties inflation to the context from FragmentComponentManager.c instead of the one the base inflater
        // carried.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    /**
     * Called on attach to inject the fragment, at most once.
     */
    public void inject() {
        if (!injected) {
            // Set ahead of injection, so a throwing injector is not called again on a later
            // attach.
            injected = true;
            // The component must implement SettingsFragmentInjector and this object must be a
            // ConsentSettingsFragment, or ClassCastException is thrown here.
            SettingsFragmentInjector injector =
                    ((SettingsFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            ConsentSettingsFragment fragment = ((ConsentSettingsFragment) UnsafeCasts.unsafeCast(this));
            injector.inject(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked: the first test skips the lock after creation. The second test keeps two
        // threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
