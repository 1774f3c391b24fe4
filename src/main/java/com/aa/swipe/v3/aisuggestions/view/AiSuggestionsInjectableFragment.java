package com.aa.swipe.v3.aisuggestions.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import rt.g_2;

import ut.d_2;

public abstract class AiSuggestionsInjectableFragment extends BaseFragment {

    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            disableGetContextFix = nt.a_2.a(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The condition passed requires either no wrapper yet or one for which g_2.d gives this
        // same activity.
        d_2.d(
                wrapper == null || g_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null without building a wrapper when the host context is gone and the flag is
        // off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    /**
     * Helper to inject this fragment
     */
    @Override
    public void inject() {
        if (!injected) {
            // Flag is set first, so a throwing injection is not retried on a later attach.
            injected = true;
            SuggestionsViewInjector injector =
                    (SuggestionsViewInjector) ((ut.c_2) ut.e_2.a(this)).generatedComponent();
            injector.inject((AiSuggestionsInfoFragment) ut.e_2.a(this));
        }
    }
}
