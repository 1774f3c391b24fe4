package com.aa.swipe.v25.wrapper.discovery;

import app.swipe.base.NavigationFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import nt.a_2;

import rt.g_2;

import ut.c_2;
import ut.d_2;
import ut.e_2;

/**
 * The component comes from casting e_2.a(this) to c_2; no manager is stored here.
 */
public abstract class DiscoveryBaseFragment extends NavigationFragment {

    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected = false;

    /**
     * The first call fixes both the wrapper and the flag for the fragment's lifetime.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    g_2.b(super.I(), this);
            disableGetContextFix = a_2.a(super.I());
        }
    }

    @Override
    public void F0(Activity activity) {
        super.F0(activity);
        // Captured before ensureComponentContext so a later attach is checked against the first
        // wrapper.
        ContextWrapper contextWrapper = componentContext;
        d_2.d(
                contextWrapper == null || g_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void G0(Context context) {
        super.G0(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public Context I() {
        // Mirror a null base context unless the context fix is disabled.
        if (super.I() == null && !disableGetContextFix) {
            return null;
        }
        // With the flag set, a null base context falls through to the cached wrapper.
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater S0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.S0(savedInstanceState);
        return inflater.cloneInContext(
                g_2.c(inflater, this));
    }

    @Override
    public void injectIfNeeded() {
        // Set before injecting, so whichever attach override runs second does not inject again.
        if (!injected) {
            injected = true;
            ((DiscoveryInjector) ((c_2) e_2.a(this)).generatedComponent()).injectDiscovery((DiscoveryWrapperFragment) e_2.a(this));
        }
    }
}
