package com.aa.swipe.capturePronouns.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.aa.swipe.core.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Unlike the bottom sheet base, this class holds no component manager. It takes the component from
 * UnsafeCasts.unsafeCast(this), cast to GeneratedComponentManagerHolder, on each injection.
 */
public abstract class BaseHiltPronounsFragment extends BaseFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * Runs once. The get-context fix flag is read from the same base context at the moment the
     * wrapper is built.
     */
    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.I(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.I());
        }
    }

    @Override
    public void F0(Activity activity) {
        super.F0(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A later attach to another activity fails here, because the wrapper stays bound to the
        // first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public void G0(Context context) {
        super.G0(context);
        initComponentContext();
        injectIfNeeded();
    }

    // Null while detached unless the get-context fix is disabled; otherwise the wrapped component context.
    @Override
    public Context I() {
        if (super.I() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater S0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.S0(savedInstanceState);
        // Views inflated by this fragment get the context from FragmentComponentManager.c rather than the inflater's
        // original one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // Setting the flag first makes repeated attach callbacks harmless. A throwing inject is
        // not retried.
        this.injected = true;
        ((PronounsCaptureComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CapturePronounsFragment) UnsafeCasts.unsafeCast(this));
    }
}
