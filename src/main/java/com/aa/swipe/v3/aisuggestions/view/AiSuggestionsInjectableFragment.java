/*
 * Base for AiSuggestionsInfoFragment, built on BaseFragment, that fills its fields from a
 * dependency component when it attaches. Attach sets up a context wrapper once and then runs
 * injection a single time per instance. The FragmentComponentManager is created lazily under a
 * lock, and the context, layout inflater and component lookups all go through it.
 */
package com.aa.swipe.v3.aisuggestions.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class AiSuggestionsInjectableFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Created on the first attach or getContext call and never cleared, so it survives a detach.
     */
    private ContextWrapper componentContext;

    /**
     * Stays false until the wrapper is built; with no host context, getContext then returns null.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The condition passed requires either no wrapper yet or one for which FragmentComponentManager.d gives this
        // same activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        // Wrapper setup runs before inject so getContext yields the wrapper while fields are
        // injected.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        // With the fix disabled, a wrapper kept from an earlier attach is returned even after
        // detach.
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a wrapper for this fragment, so inflated views resolve through
        // it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Helper to inject this fragment
     */
    public void inject() {
        // The flag is set before injecting, and both onAttach overloads may run, so injection
        // happens once.
        if (!injected) {
            injected = true;
            SuggestionsViewInjector injector =
                    (SuggestionsViewInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
            // Fails with ClassCastException unless this instance is an AiSuggestionsInfoFragment.
            injector.inject((AiSuggestionsInfoFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Volatile so a thread that skips the lock still sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Double-checked locking ensures at most one manager is built per fragment.
     */
    public final FragmentComponentManager componentManager() {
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
}
