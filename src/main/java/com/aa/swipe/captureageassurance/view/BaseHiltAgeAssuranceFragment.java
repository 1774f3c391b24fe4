package com.aa.swipe.captureageassurance.view;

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
 * Injects CaptureAgeAssuranceFragment once. The component is read through UnsafeCasts.unsafeCast(this) cast to GeneratedComponentManagerHolder,
 * since no manager is kept here.
 */
public abstract class BaseHiltAgeAssuranceFragment extends BaseFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void initComponentContext() {
        // Creation happens only on the first call, so the wrapper and the flag below always come
        // from the same super.I() reading.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.I(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.I());
        }
    }

    @Override
    public void F0(Activity activity) {
        super.F0(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A retained instance brought to a different activity fails this check instead of reusing
        // a wrapper tied to the old one.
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
        // The inflater is cloned onto the context from FragmentComponentManager.c for views this fragment inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // Flag first, then inject: a second attach returns early even if this call throws.
        this.injected = true;
        ((AgeAssuranceCaptureComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CaptureAgeAssuranceFragment) UnsafeCasts.unsafeCast(this));
    }
}
