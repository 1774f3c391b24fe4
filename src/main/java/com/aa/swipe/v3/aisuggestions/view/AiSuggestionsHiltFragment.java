/*
 * Base for AiSuggestionsInfoDialogFragment that injects it from a dependency component on attach.
 * Either onAttach overload builds the context wrapper once and then injects, and the injected flag
 * allows one injection per instance. The component comes from a lazily built
 * FragmentComponentManager, and getContext, the layout inflater and the view model factory all
 * route through it.
 */
package com.aa.swipe.v3.aisuggestions.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class AiSuggestionsHiltFragment extends androidx.fragment.app.DialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Guards only the first creation of componentManager; later reads skip the lock.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Volatile so the double-checked read in componentManager sees a fully built manager from
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    /**
     * Read once with the wrapper; while false, getContext returns null without a host context.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    public AiSuggestionsHiltFragment() {
        super();
    }

    public AiSuggestionsHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        // Built only on the first call and never cleared, so the wrapper outlives a detach.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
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
     * Overridable so a subclass can supply another manager; componentManager calls it at most
     * once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Ensure the fragment is not attached again to a different activity.
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not "+
                        "be retained.");

        initializeComponentContext();
        // Injecting after wrapper setup means getContext already returns the wrapper during
        // injection.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // Both onAttach overloads can run for one attach; this flag keeps injection to one.
        if (!injected) {
            injected = true;
            SuggestionsFragmentInjector injector = (SuggestionsFragmentInjector) generatedComponent();
            // The instance must be an AiSuggestionsInfoDialogFragment, or the cast throws
            // ClassCastException.
            injector.inject((AiSuggestionsInfoDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is false, so with no host context this returns null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get this fragment's wrapped context instead of the
        // plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate to the component-aware factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
