/*
 * Fragment base that wires itself into Hilt. On attach, it wraps the host context in a
 * component-aware ContextWrapper and injects its fields once. getContext and the layout inflater
 * expose that wrapped context instead of the raw one. The component manager is created on demand
 * under a lock, and view models come from Hilt's fragment factory layered over the default
 * factory.
 */
package com.aa.swipe.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.elvodex.mvi.view.MviFragment;

public abstract class InjectableFragment extends MviFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void ensureComponentContext() {
        // The wrapper is created once per fragment, and later attaches reuse it. That reuse is why
        // onAttach(Activity) checks the wrapper still belongs to the same activity.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // Throws IllegalStateException when a retained fragment is reattached to a different
        // activity, because the cached wrapper and injected objects belong to the earlier one.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // When detached, returns null like a plain fragment, unless the Hilt flag stored at
        // wrapper creation is set. In that case it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // The cloned inflater carries a wrapper tied to this fragment, so views inflated through
        // it see the fragment-aware context rather than the activity's.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment-level factory, which falls back to the
        // wrapped factory for view models Hilt does not manage.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock stops two threads from each creating one.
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
     * Creates the component manager.
     */
    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        // Both onAttach overloads may run for a single attach, so the flag keeps injection to one
        // pass. The instance must also be a BaseFragment, or the cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((BaseFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

}
