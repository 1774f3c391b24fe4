/*
 * Hilt base for a navigation fragment. The first attach wraps the host context, then injects the
 * fragment once through the generated component. The lazily built FragmentComponentManager lives
 * in componentManager and backs generatedComponent. getContext and onGetLayoutInflater hand out
 * wrappers bound to this fragment, and the ViewModel factory is wrapped for Hilt. The component
 * must implement InboxInjector and the runtime instance must be an InboxWrapperFragment.
 */
package com.aa.swipe.v25.wrapper.inbox;

import app.swipe.base.NavigationFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The component comes from casting UnsafeCasts.unsafeCast(this) to GeneratedComponentManagerHolder; no manager is stored here.
 */
public abstract class InboxBaseFragment extends NavigationFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked creation in componentManager makes a fully built manager
     * visible to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Created by the first ensureComponentContext call and kept afterwards.
     */
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, when the wrapper is first built.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails the state check if a wrapper from a previous attach points to a different
        // activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureComponentContext();
        // The injected flag stops the second attach overload from injecting again.
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Mirror a null base context unless the context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Example: with disableGetContextFix true and the base context null after detach, the
        // earlier wrapper is returned instead of null.
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made per call, separate from componentContext.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's fragment factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Built directly, and the method is final, so no subclass can change the
                    // manager type.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so at most one injection runs even on failure. The
            // cast reaches this class's generatedComponent, which creates the manager if needed.
            injected = true;
            ((InboxInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInbox((InboxWrapperFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
