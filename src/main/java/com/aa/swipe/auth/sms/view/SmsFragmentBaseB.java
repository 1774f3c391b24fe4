package com.aa.swipe.auth.sms.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Hilt base fragment that injects {@link SmsPhoneFragment}.
 */
public abstract class SmsFragmentBaseB extends com.aa.swipe.core.BaseFragment {
    private boolean injected = false;
    private android.content.ContextWrapper componentContext;
    private boolean disableGetContextFix;

    /**
     * Created once, from the base context seen at first use.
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
        // Rejects re-attachment to another activity, since the cached wrapper belongs to the first
        // one.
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
        // Returns null while the base context is null, unless disableGetContextFix was set.
        if (super.I() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater S0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.S0(savedInstanceState);
        // Clones so the inflater from super is not changed.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the object from dagger.hilt.internal.UnsafeCasts.a is not a dagger.hilt.internal.GeneratedComponentManagerHolder or its
            // component is not SmsFragmentComponentB.
            SmsFragmentComponentB injector = (SmsFragmentComponentB) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
            injector.inject((SmsPhoneFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
