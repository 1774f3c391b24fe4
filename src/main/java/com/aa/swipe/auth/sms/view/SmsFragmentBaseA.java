/*
 * Adds Hilt field injection to SmsCodeFragment on top of BaseFragment. Both onAttach overloads
 * create the component-aware context wrapper once and then call inject, which the injected flag
 * limits to a single run per instance. The component comes from a FragmentComponentManager built
 * lazily under a lock. getContext returns the wrapper, onGetLayoutInflater clones the inflater
 * into a wrapper, and the default ViewModel factory goes through Hilt's fragment factory.
 */
package com.aa.swipe.auth.sms.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Hilt base fragment that injects {@link SmsCodeFragment}.
 */
public abstract class SmsFragmentBaseA extends com.aa.swipe.core.BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private boolean injected = false;
    private android.content.ContextWrapper componentContext;
    /**
     * Captured together with componentContext and read only in getContext.
     */
    private boolean disableGetContextFix;

    /**
     * Built from the superclass context at most once; later calls see a non-null wrapper and do
     * nothing.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity than the one the stored wrapper was made
        // for; checkState then throws with this message.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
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
        // Once the superclass context is gone, this returns null unless the fix is disabled. The
        // flag is only true after a wrapper has been made, so in that case the earlier wrapper is
        // still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The fragment component (from this fragment's component manager) injects the screen.
            SmsFragmentComponentA injector = (SmsFragmentComponentA) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
            injector.inject((SmsCodeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Volatile so the unlocked first null check in componentManager sees a fully constructed
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Re-checked under the lock so two threads racing past the first check create only
                // one manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
