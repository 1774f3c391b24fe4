/*
 * Gives CreateUserFragment a component context from FragmentComponentManager and runs its member
 * injection once. F0 and G0 each call super, build the wrapper if it is missing and then call
 * inject(). I() returns that wrapper in place of super's context, and S0 clones the base inflater
 * into a wrapper context. componentContext and disableGetContextFix are set together the first
 * time they are needed and are kept afterwards.
 */
package com.aa.swipe.createuser.view;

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

public abstract class CreateUserBaseFragment extends BaseFragment {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected = false;

    /**
     * Builds the wrapper only once; later calls keep the first wrapper even if super.I() changes.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.I(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.I());
        }
    }

    @Override
    public void F0(Activity activity) {
        super.F0(activity);
        final ContextWrapper wrapper = componentContext;
        // The check passes on the first F0, while the wrapper is still null. After that it passes
        // only if the wrapper's activity is the same object as the new argument, and otherwise it
        // throws IllegalStateException with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Without an attached context, report none unless the context fix is disabled.
        if (super.I() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater S0(Bundle bundle) {
        final LayoutInflater baseInflater = super.S0(bundle);
        // The base inflater is cloned so that views inflated for this fragment use the context
        // from FragmentComponentManager.c rather than the base one.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public void inject() {
        // F0 and G0 both reach inject(), so this flag makes injection happen once even when both
        // run.
        if (!injected) {
            injected = true;
            ((CreateUserFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCreateUserFragment((CreateUserFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
