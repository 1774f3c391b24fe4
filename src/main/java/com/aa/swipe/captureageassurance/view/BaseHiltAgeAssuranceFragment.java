package com.aa.swipe.captureageassurance.view;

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
 * Injects CaptureAgeAssuranceFragment once. The component is read through e_2.a(this) cast to c_2,
 * since no manager is kept here.
 */
public abstract class BaseHiltAgeAssuranceFragment extends BaseFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void initComponentContext() {
        if (this.componentContext == null) {
            // Wrapped once. The fix flag is captured from the same base context at that moment.
            this.componentContext = g_2.b(super.I(), this);
            this.disableGetContextFix = a_2.a(super.I());
        }
    }

    @Override
    public void F0(Activity activity) {
        super.F0(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a second attach to an activity other than the one the wrapper already belongs
        // to.
        d_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // The inflater is cloned onto the context from g_2.c for views this fragment inflates.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // The flag goes up before inject, so duplicate attach calls return early and a failed
        // inject stays skipped.
        this.injected = true;
        ((AgeAssuranceCaptureComponent) ((c_2) e_2.a(this)).generatedComponent()).inject((CaptureAgeAssuranceFragment) e_2.a(this));
    }
}
