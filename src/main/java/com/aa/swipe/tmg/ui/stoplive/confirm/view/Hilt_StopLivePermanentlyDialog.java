/*
 * Gives StopLivePermanentlyDialog, an MviSupportFragment, a Hilt fragment component and injects it
 * once on attach. It exposes the component through GeneratedComponentManager rather than the
 * holder interface the other fragment bases use. Attach stores a context wrapper, and inject then
 * pulls the injector out of the component that componentManager creates on first use. getContext,
 * inflation and the view-model factory all pass through Hilt's fragment helpers.
 */
package com.aa.swipe.tmg.ui.stoplive.confirm.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elvodex.mvi.view.MviSupportFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of StopLivePermanentlyDialog: builds the dialog's fragment component on first use and injects it once on
 * attach (StopLivePermanentlyDialog_GeneratedInjector).
 */
public abstract class Hilt_StopLivePermanentlyDialog extends MviSupportFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    /**
     * Volatile so that a manager set under the lock is seen fully built by threads that read it
     * without locking.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the dialog is attached to a second activity while its
        // stored wrapper still belongs to the first; Hilt fragments are not meant to be retained
        // across activities.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // This overload does no activity check; it wraps the context when no wrapper exists yet
        // and injects if that has not happened.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while the dialog has no host context, unless the flag taken at the first
        // wrap turns that check off. In that case the wrapper kept from the earlier attach is
        // returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected and not final, so a subclass can hand componentManager a different manager; it is
     * called at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((StopLivePermanentlyDialog_GeneratedInjector) generatedComponent()).injectStopLivePermanentlyDialog(UnsafeCasts.<StopLivePermanentlyDialog>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt-known view models receive injected dependencies, while other view models fall
        // through to the superclass's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
