package com.aa.swipe.alcdiscounts.interstitial.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elvodex.mvi.view.MviFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt base fragment that injects {@link AlcDiscountsInterstitialFragment}.
 */
public abstract class HiltInterstitialFragment extends MviFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked locking in getComponentManager never exposes a half-built
     * manager to another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs and never reset, so later F0 or G0 calls skip injection.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    /**
     * The body runs only while componentContext is null; after that, the wrapper and the flag stay
     * fixed for this instance.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.I(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.I());
        }

    }

    @Override
    public void F0(Activity activity) {
        super.F0(activity);
        // Once a wrapper exists, its activity must be the one now passed in; a different one makes
        // checkState throw with this message.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public void G0(Context context) {
        super.G0(context);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public Context I() {
        // When the superclass has no context and the fix is not disabled, this returns null
        // instead of wrapping a null context.
        if (super.I() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater S0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.S0(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                // The second check under the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            InterstitialFragmentComponent injector = (InterstitialFragmentComponent)
                    this.generatedComponent();
            AlcDiscountsInterstitialFragment fragment = (AlcDiscountsInterstitialFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }
}
