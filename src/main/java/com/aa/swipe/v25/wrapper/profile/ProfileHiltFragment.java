package com.aa.swipe.v25.wrapper.profile;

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
 * Same attach checks and context wrapping as MessagesHiltFragment, but it keeps no component
 * manager. It takes its component through c_2 and injects through ProfileFragmentComponent.
 */
public abstract class ProfileHiltFragment extends BaseFragment {


    private boolean injected = false;


    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            disableGetContextFix = a_2.a(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A re-attach to a different activity fails here instead of reusing the first wrapper.
        d_2.d(wrapper == null
                        || g_2.d(wrapper) == activity,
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
        // Returns null while detached unless disableGetContextFix was set when the context was
        // first wrapped.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parent = super.onGetLayoutInflater(savedInstanceState);
        return parent.cloneInContext(g_2.c(parent, this));
    }

    @Override
    public void injectFragment() {
        if (!injected) {
            // Set before injecting, so a throwing injection is not retried on a later attach.
            injected = true;
            ((ProfileFragmentComponent) ( (c_2)e_2.a(this)).generatedComponent()).injectProfileFragment((ProfileWrapperFragment) e_2.a(this));
        }
    }


}
