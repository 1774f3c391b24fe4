package com.aa.swipe.streaks.interstitial.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elvodex.mvi.view.MviFragment;

import rt.g_2;

/**
 * Injects itself once on attach and returns its own wrapped context in place of the host context.
 */
public abstract class BaseStreaksInterstitialFragment extends MviFragment implements ut.c_2 {
    private volatile g_2 componentManager;

    // Wrapper around the host context, created once and returned by the context getter.
    private ContextWrapper componentContext;

    // When set, the wrapped context is returned even if the host context is gone.
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();

    /**
     * Returns null while the host context is absent, unless an earlier ensureContext set
     * disableGetContextFix. In that case the existing wrapper is returned instead.
     */
    @Override
    public Context I() {
        if (super.I() == null && !disableGetContextFix) {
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
            componentContext = g_2.b(super.I(), this);
            // The flag is read only when the wrapper is first made and is not refreshed on later
            // attaches.
            disableGetContextFix = nt.a_2.a(super.I());
        }
    }

    @Override
    public LayoutInflater S0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.S0(savedInstanceState);
        // Callers get a clone bound to a context built from this inflater and fragment, not the
        // default inflater.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public void F0(Activity activity) {
        super.F0(activity);
        // The wrapper is made only once, so attaching to a different activity would leave it tied
        // to the old one. This check rejects that case.
        ut.d_2.d(
                componentContext == null || g_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The wrapper is created before injection runs.
        ensureContext();
        injectIfNecessary();
    }

    @Override
    public void G0(Context context) {
        super.G0(context);
        ensureContext();
        injectIfNecessary();
    }

    /**
     * Injects this fragment once.
     */
    public void injectIfNecessary() {
        // Both attach callbacks call this, and the flag keeps the second call from injecting
        // again.
        if (!injected) {
            injected = true;
            ((StreaksInterstitialFragmentComponent) generatedComponent()).inject(((StreaksInterstitialFragment) ut.e_2.a(this)));
        }
    }
    
    private boolean injected = false;
    /**
     * Wraps the default ViewModel factory of this fragment.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qt.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final g_2 getComponentManager() {
        if (componentManager == null) {
            // The volatile field and this lock ensure that only one manager is created, even under
            // concurrent calls.
            synchronized (componentManagerLock) {
                // Checked again because another thread may have created the manager while this one
                // waited for the lock.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public g_2 createComponentManager() {
        return new g_2(this);
    }
}
