/*
 * Bottom-sheet dialog fragment base that ties Hilt injection to attach. A
 * FragmentComponentManager, created lazily under a lock, supplies the component. Each attach makes
 * sure a context wrapper exists and then injects once through MessageBottomSheetInjector.
 * getContext and the layout inflater both expose that wrapper rather than the raw host context.
 */
package com.aa.swipe.v3.messagebottomsheet.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class MessageBottomSheetFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public MessageBottomSheetFragment() {
        super();
    }

    public MessageBottomSheetFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * volatile lets the unlocked check in componentManager see a fully built manager that another
     * thread published.
     */
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper componentContext;

    /**
     * Read together with the wrapper; when true, getContext does not return null merely because
     * the fragment is detached.
     */
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();

    @Override final public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    final public FragmentComponentManager componentManager() {
        // The first check skips the lock once the manager is set; the second, inside the lock,
        // stops two racing threads from each creating a manager.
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

    private void ensureComponentContext() {
        // Built only on the first attach and then reused, which is why onAttach(Activity) checks
        // that the host activity is unchanged.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Both attach overloads repeat these two steps; the null check in ensureComponentContext
        // and the injected flag make a second run harmless.
        inject();
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureComponentContext so the check compares against a wrapper from an
        // earlier attach, not a freshly built one.
        ContextWrapper componentContext = this.componentContext;
        // Passes on first attach, when there is no wrapper yet, or when the cached wrapper's FragmentComponentManager.d
        // result is this activity.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    private boolean injected;

    public void inject() {
        if (!injected) {
            // Set before injecting, so a failing injection is not attempted again on a later
            // attach.
            injected = true;
            ((MessageBottomSheetInjector) generatedComponent()).injectFragment((MessageBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflate with the context that FragmentComponentManager.c returns.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    // Returns the component context; null before attach unless the context fix is disabled
    @Override public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Once attached, each call returns the same cached wrapper rather than the host context
        // itself.
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's fragment factory, and the result becomes this
        // fragment's default ViewModelProvider factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
