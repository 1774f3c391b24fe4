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
            componentContext = rt.g_2.b(super.I(), this);
            disableGetContextFix = nt.a_2.a(super.I());
        }
    }

    @Override
    public void F0(Activity activity) {
        super.F0(activity);
        // Rejects re-attachment to another activity, since the cached wrapper belongs to the first
        // one.
        ut.d_2.d(
                componentContext == null
                        || rt.g_2.d(componentContext) == activity,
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
        return inflater.cloneInContext(rt.g_2.c(inflater, this));
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the object from ut.e_2.a is not a ut.c_2 or its
            // component is not SmsFragmentComponentB.
            SmsFragmentComponentB injector = (SmsFragmentComponentB) ((ut.c_2) ut.e_2.a(this)).generatedComponent();
            injector.inject((SmsPhoneFragment) ut.e_2.a(this));
        }
    }
}
