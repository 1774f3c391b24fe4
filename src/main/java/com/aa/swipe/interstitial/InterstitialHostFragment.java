package com.aa.swipe.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import nt.a_2;
import rt.g_2;

import ut.c_2;
import ut.d_2;
import ut.e_2;

/**
 * The concrete subclass must be an InterstitialFragment, because inject casts to it.
 */
public abstract class InterstitialHostFragment extends BaseFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    /**
     * The component context and the flag are captured once from the first base context and are not
     * refreshed later.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            disableGetContextFix = a_2.a(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This check runs before the context is built, so a retained fragment attached to another
        // activity is compared against its old context.
        d_2.d(
                componentContext == null || g_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The Context overload performs no retained-fragment check.
        inject();
    }

    @Override
    public Context getContext() {
        // If the base context is null and the flag is false, this returns null instead of building
        // a context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            ensureComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    /**
     * The flag is set before injecting, so a failed injection is never repeated.
     */
    private boolean injected = false;

    // Injects the fragment's members once through the generated component.
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((InterstitialFragmentInjector) ((c_2) e_2.a(this)).generatedComponent()).inject((InterstitialFragment) e_2.a(this));
        }
    }
}
