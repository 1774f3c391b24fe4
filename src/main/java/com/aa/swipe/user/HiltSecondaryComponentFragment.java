/*
 * A DialogFragment base that injects itself once, as a BoostProfileDialogFragment through
 * ScopedFragmentComponent, when it first attaches. The first attach also builds and keeps a
 * context wrapper bound to this fragment. getContext returns that wrapper, and layout inflation
 * uses a fresh one, so views look up the fragment's component. The component manager is made on
 * demand, and view models go through a wrapped default factory.
 */
package com.aa.swipe.user;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSecondaryComponentFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Never reset after the first attach, so it stays bound to the first host; onAttach(Activity)
     * rejects a different activity later.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public HiltSecondaryComponentFragment() {}

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The volatile field plus the re-check under the lock give one manager across threads, and
     * every later call returns it without locking.
     */
    public final FragmentComponentManager componentManager() {
        // Created lazily, at most once
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        // Runs inside onAttach(Context) when the host is an activity, because androidx forwards to
        // this overload. Its checks therefore happen before the Context overload's repeats, which
        // do nothing.
        super.onAttach(activity);
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectOnce();
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is set first and the component called after, so reentry during injection
            // stops here. The casts throw unless the types are ScopedFragmentComponent and
            // BoostProfileDialogFragment.
            injected = true;
            ScopedFragmentComponent component = (ScopedFragmentComponent) generatedComponent();
            component.injectScopedFragment((BoostProfileDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Stays null while detached unless the context fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // With the fix disabled the wrapper is already set, since the flag is read only while
        // building it, so a detached fragment gets that earlier wrapper.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltSecondaryComponentFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
