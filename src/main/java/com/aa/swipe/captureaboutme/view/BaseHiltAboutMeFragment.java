package com.aa.swipe.captureaboutme.view;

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
 * Injects AboutMeFragment once per instance. The component comes from casting UnsafeCasts.unsafeCast(this) to GeneratedComponentManagerHolder,
 * not from a manager held here.
 */
public abstract class BaseHiltAboutMeFragment extends BaseFragment {
    /**
     * Built from super.I() the first time it is needed and never replaced, which is why F0 checks
     * it against the incoming activity.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.I(), this);
            // Read once, when the wrapper is built, from the same super.I() value; later changes
            // are not picked up.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.I());
        }
    }

    @Override
    public void F0(Activity activity) {
        super.F0(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails when a wrapper exists and resolves to an activity other than the one passed in;
        // nothing is rebuilt or injected in that case.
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
        // Inflation through this fragment uses the context from FragmentComponentManager.c.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // Set before the component call, so a failing inject is not retried on later attaches.
        this.injected = true;
        ((AboutMeCaptureComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AboutMeFragment) UnsafeCasts.unsafeCast(this));
    }
}
