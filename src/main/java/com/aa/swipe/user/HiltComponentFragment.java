/*
 * A DialogFragment base that injects itself as a BoostActiveDialogFragment through
 * FragmentInjectorComponent the first time it attaches. Attach creates and caches a context
 * wrapper tied to this fragment. getContext returns that wrapper, and the inflater is cloned onto
 * a fresh one, so inflated views resolve against the fragment's component. The component itself
 * comes from a manager created on first request.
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

public abstract class HiltComponentFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public HiltComponentFragment() {}

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the context-fix flag. Later attaches
        // reuse both, even if the host context passed to onAttach(Context) differs.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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

    /**
     * Public and non-final, so a subclass can supply its own manager; componentManager calls it at
     * most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        // When hosted by an activity, super.onAttach(context) has already routed through
        // onAttach(Activity). By here the wrapper and injection are done, and these calls return
        // early.
        super.onAttach(context);
        initializeComponentContext();
        injectOnce();
    }

    public void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a nested call during injection returns at once.
            // The instance must be a BoostActiveDialogFragment, or the cast throws.
            injected = true;
            FragmentInjectorComponent component = (FragmentInjectorComponent) generatedComponent();
            component.injectFragment((BoostActiveDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Stays null while detached unless the context fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new context wrapper rather than reusing
        // componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory; the result is the default factory that view models in this
        // fragment are created with.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltComponentFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
