/*
 * Gives SmsPhoneFragment Hilt field injection on top of BaseFragment. Either onAttach overload
 * first creates the component context wrapper, which is kept for the fragment's life, then calls
 * inject. Because of the injected flag, whichever overload runs second does nothing. inject takes
 * the generated component from the lazily built FragmentComponentManager and injects this instance
 * through SmsFragmentComponentB. getContext and onGetLayoutInflater hand out Hilt-wrapped
 * contexts, and ViewModels default to Hilt's fragment factory.
 */
package com.aa.swipe.auth.sms.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Hilt base fragment that injects {@link SmsPhoneFragment}.
 */
public abstract class SmsFragmentBaseB extends com.aa.swipe.core.BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Flipped to true before injection runs and never cleared, so injection happens once per
     * instance.
     */
    private boolean injected = false;
    private android.content.ContextWrapper componentContext;
    private boolean disableGetContextFix;

    /**
     * Both fields are set together from super.getContext, so disableGetContextFix can only be true
     * once a wrapper exists.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If this fragment was attached before, the activity behind the stored wrapper must match;
        // a fragment reattached to another activity fails here.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Once the superclass context is gone, this answers null unless the fix is disabled, in
        // which case the earlier wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper around the inflater, so views this fragment inflates are
        // created with a component-aware context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the object from dagger.hilt.internal.UnsafeCasts.unsafeCast is not a dagger.hilt.internal.GeneratedComponentManagerHolder or its
            // component is not SmsFragmentComponentB.
            SmsFragmentComponentB injector = (SmsFragmentComponentB) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent();
            injector.inject((SmsPhoneFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner one prevents a duplicate.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
