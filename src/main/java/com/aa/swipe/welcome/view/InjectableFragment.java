/*
 * Fragment base that wraps its context with Hilt's FragmentComponentManager and injects itself
 * when attached. Either onAttach overload builds the wrapper once through initComponentContext and
 * then calls inject, which runs WelcomeViewComponent.inject only on its first call. getContext
 * returns that wrapper, and onGetLayoutInflater clones the inflater into a new wrapper. inject
 * casts this to GeneratedComponentManager and WelcomeFragment, so subclasses must be both.
 */
package com.aa.swipe.welcome.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends BaseFragment {

    private ContextWrapper componentContext;
    /**
     * Read once from FragmentGetContextFix, together with the wrapper; when true, getContext keeps
     * returning the wrapper after super.getContext() has become null.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A repeat attach must come from the activity the existing wrapper was built for; the
        // first attach passes because the wrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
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
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((WelcomeViewComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((WelcomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
