/*
 * Gives profile fragments a wrapped context and one-time field injection from a lazily built
 * fragment component. Attaching builds the wrapped context first and then injects. getContext and
 * the layout inflater hand out wrapped contexts, so later lookups reach the same component.
 * componentManager creates that component's manager once, under a lock.
 */
package com.aa.swipe.v25.wrapper.profile;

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
 * Same attach checks, context wrapping and component manager as MessagesHiltFragment. It takes
 * its component through GeneratedComponentManagerHolder and injects through ProfileFragmentComponent.
 */
public abstract class ProfileHiltFragment extends BaseFragment implements GeneratedComponentManagerHolder {


    /**
     * Set before the inject call, so later attaches and the second onAttach overload never inject
     * again, and a failed injection is not retried.
     */
    private boolean injected = false;


    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A wrapper left from an earlier attach must lead back to this same activity; otherwise
        // checkState throws instead of reusing a component tied to the old one.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // After detach the base context is null; unless the fix flag is disabled, report null
        // rather than the stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parent = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the parent inflater's own context, not componentContext, so views inflated here
        // resolve through this fragment's component.
        return parent.cloneInContext(FragmentComponentManager.createContextWrapper(parent, this));
    }

    public void injectFragment() {
        if (!injected) {
            // Both casts are unchecked: the component must implement ProfileFragmentComponent and
            // the instance must be a ProfileWrapperFragment, or a ClassCastException is thrown.
            injected = true;
            ((ProfileFragmentComponent) ( (GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectProfileFragment((ProfileWrapperFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // The private lock object means no outside code can contend on it, and the second null
            // check stops two threads from each building a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
