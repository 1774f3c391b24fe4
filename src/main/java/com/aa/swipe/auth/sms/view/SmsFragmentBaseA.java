package com.aa.swipe.auth.sms.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Hilt base fragment that injects {@link SmsCodeFragment}.
 */
public abstract class SmsFragmentBaseA extends com.aa.swipe.core.BaseFragment {
    /**
     * Keeps injection to once, even though both attach callbacks call inject().
     */
    private boolean injected = false;
    private android.content.ContextWrapper componentContext;
    private boolean disableGetContextFix;

    /**
     * Built on first use and reused afterwards; both values come from the first base context.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.I(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.I());
        }
    }

    @Override
    public void F0(Activity activity) {
        super.F0(activity);
        // Fails if a second attach brings a different activity than the cached wrapper holds.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void G0(Context context) {
        super.G0(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context I() {
        // While detached, returns null unless disableGetContextFix was set, in which case the
        // cached wrapper is returned.
        if (super.I() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater S0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.S0(savedInstanceState);
        // The base inflater is left unchanged; only the clone carries the new context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // This class keeps no component manager. The cast needs the object from dagger.hilt.internal.UnsafeCasts.a to
            // implement dagger.hilt.internal.GeneratedComponentManagerHolder, or it throws ClassCastException.
            SmsFragmentComponentA injector = (SmsFragmentComponentA) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
            injector.inject((SmsCodeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
