package com.aa.swipe.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.elvodex.mvi.view.MviFragment;

public abstract class InjectableFragment extends MviFragment implements ut.c_2 {

    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private volatile rt.g_2 componentManager;
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * Builds the wrapped context once, from the host context seen on the first call; later calls
     * reuse it even if the host context changes.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = rt.g_2.b(super.I(), this);
            disableGetContextFix = nt.a_2.a(super.I());
        }
    }

    @Override
    public void F0(@NonNull Activity activity) {
        super.F0(activity);

        // The condition holds only on first attach, or when the wrapped context still resolves to
        // this same activity. A fragment reattached to a different activity therefore fails it.
        ut.d_2.d(
                componentContext == null || rt.g_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void G0(@NonNull Context context) {
        super.G0(context);

        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public Context I() {
        // While detached, this returns null unless disableGetContextFix is set, in which case the
        // wrapped context is still returned.
        if (super.I() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater S0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.S0(savedInstanceState);

        // Views inflated by this fragment get the context returned for it here, not the inflater's
        // original context.
        return inflater.cloneInContext(rt.g_2.c(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qt.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking on a volatile field, so the manager is created at most once across
     * threads.
     */
    public final rt.g_2 getComponentManager() {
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
     * Creates the component manager.
     */
    public rt.g_2 createComponentManager() {
        return new rt.g_2(this);
    }

    /**
     * Both attach callbacks call this; the flag makes every call after the first do nothing.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((BaseFragment) ut.e_2.a(this));
        }
    }

}
