package com.aa.swipe.welcome.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import rt.g_2;

import ut.e_2;

/**
 * Both onAttach overloads may run for one attach. The injected flag keeps member injection to a
 * single call.
 */
public abstract class InjectableFragment extends BaseFragment {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * Only the first call does any work. Later calls keep the first context and the first flag
     * value.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            disableGetContextFix = nt.a_2.a(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // This check runs before initComponentContext, so on a first attach componentContext is
        // still null and the condition holds.
        ut.d_2.d(
            contextWrapper == null || g_2.d(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no host context this returns null, unless disableGetContextFix was set when the
        // context was first built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone and leaves the inflater from super unchanged.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so any later onAttach call skips injection.
            injected = true;
            ((WelcomeViewComponent) ((GeneratedComponentManager) e_2.a(this)).generatedComponent())
                    .inject((WelcomeFragment) e_2.a(this));
        }
    }
}
