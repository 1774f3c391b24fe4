/*
 * Serves as the base for StreaksInterstitialFragment. It injects the fragment on attach and
 * supplies contexts that Hilt can resolve to the fragment's code and to its inflated views. On
 * attach, ensureContext wraps the host context once, and then injectIfNecessary casts the fragment
 * component, created lazily under a lock, to StreaksInterstitialFragmentComponent and injects the
 * subclass. getContext returns that wrapper rather than the raw host context, and the default
 * ViewModel factory is wrapped so Hilt can supply ViewModels.
 */
package com.aa.swipe.streaks.interstitial.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elvodex.mvi.view.MviFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseStreaksInterstitialFragment extends MviFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Marked volatile so that the double-checked creation in componentManager hands other threads
     * a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    // Wrapper around the host context, created once and returned by the context getter.
    private ContextWrapper componentContext;

    // When set, the wrapped context is returned even if the host context is gone.
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();

    @Override
    public Context getContext() {
        // Before attach, the host context is null. Unless the flag read in ensureContext disables
        // this check, null is returned instead of a wrapper around a stale context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    /**
     * Creates the component context wrapper from the host context on first use.
     */
    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this cloned inflater see the wrapped context, and from it their
        // own component manager can reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects an attach to a different activity, because the wrapper built on the first attach
        // would still point at the old one.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads can run for one attach. The null check in ensureContext and the
        // injected flag make the second run do nothing.
        ensureContext();
        injectIfNecessary();
    }

    /**
     * Injects this fragment once.
     */
    public void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((StreaksInterstitialFragmentComponent) generatedComponent()).inject(((StreaksInterstitialFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
    
    private boolean injected = false;
    /**
     * Wraps the default ViewModel factory of this fragment.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
