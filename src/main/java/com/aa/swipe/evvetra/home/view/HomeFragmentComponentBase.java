/*
 * Connects the home container fragment to Hilt. On attach, it wraps the host context in a
 * component-aware ContextWrapper, then injects the fragment once through the ComponentBase
 * interface of the component from a lazily built FragmentComponentManager. getContext and the
 * layout inflater hand out wrapped contexts, so lookups made through them reach the fragment's
 * component. The wrapper is created by the first call that needs it and then kept, and the
 * injected flag makes later attaches skip injection.
 */
package com.aa.swipe.evvetra.home.view;

import app.swipe.base.NavigationFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/** Base class for the [EvveTraHomeContainerFragment]. */
public abstract class HomeFragmentComponentBase extends NavigationFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * The wrapper is built only once, so a later attach reuses the first host context, which
     * onAttach(Activity) checks against. The fix flag is read from that same host context at the
     * same moment.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper localComponent = componentContext;
        // A repeat attach passes only when the stored wrapper resolves to the same activity.
        // Attaching to a different activity fails checkState with this message.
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
        // With no host context yet, this returns null unless the get-context fix is disabled. In
        // that case it falls through and returns the stored wrapper, creating it if absent.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Re-bases the inflater on a wrapper around itself, so views inflated with it resolve the
        // fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the call, so any later call skips injection. The casts
            // require this object to be an EvveTraHomeContainerFragment and its component to
            // implement ComponentBase.
            injected = true;
            ((ComponentBase) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((EvveTraHomeContainerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once a manager exists. The
        // second check under the lock stops two threads from each building one.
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
        // Hilt's fragment factory is given the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
    }
}
