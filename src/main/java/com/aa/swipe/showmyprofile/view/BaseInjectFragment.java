/*
 * Connects an MviFragment to Hilt. On attach it wraps the host context with
 * FragmentComponentManager, then injects itself once through the component as a
 * ShowMyProfileFragment. getContext and the layout inflater return the wrapped context, so lookups
 * made through it see this fragment's component, and the view-model factory is replaced with
 * Hilt's. The component manager is created lazily under a lock.
 */
package com.aa.swipe.showmyprofile.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elvodex.mvi.view.MviFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseInjectFragment extends MviFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Stays false until ensureComponentContext first runs, so getContext returns null before the
     * first attach.
     */
    private boolean disableGetContextFix;

    /**
     * Builds the wrapper only once, and later attaches reuse it. The getContext-fix setting is
     * read at that same moment.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A wrapper kept from an earlier attach still points at its old activity, so attaching to
        // a different activity fails checkState with IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        // Both onAttach overloads call inject(), and the injected flag lets only the first call
        // reach the component.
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
        // When super.getContext() is null, as before attach, null is returned unless the fix is
        // disabled; with it disabled, the wrapper is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper lets views inflated by this fragment reach its
        // component through their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's fragment factory, and Hilt's factory is
        // returned in its place.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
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
     * Public and non-final, so a subclass can return a different manager; getComponentManager
     * calls it at most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The component must implement FragmentInjector, and UnsafeCasts.unsafeCast(this) must give a
            // ShowMyProfileFragment, or a ClassCastException follows.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((ShowMyProfileFragment) UnsafeCasts.unsafeCast(this));
        }
    }

}
