/*
 * Adds Hilt field injection to a bottom sheet dialog fragment. Either attach overload builds one
 * FragmentComponentManager context wrapper per instance, then injects once through
 * BoostSelectionComponent, which comes from a lazily created manager. getContext returns that
 * wrapper, the layout inflater is cloned onto a fragment-tied wrapper, and the default ViewModel
 * factory is wrapped by Hilt's fragment factory.
 */
package com.aa.swipe.boost.ui.selection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public BaseHiltBottomSheetFragment() {
    }

    public BaseHiltBottomSheetFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Overridable hook; componentManager calls it at most once per instance, under the lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initComponentContext() {
        // The wrapper is built once. A later attach keeps the first wrapper, which is why onAttach
        // checks the activity it was built for.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper exists yet or the wrapper resolves to this same activity;
        // reattaching to a different activity fails here, before anything is rebuilt or injected.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach(context) can dispatch to onAttach(Activity), so both overloads may run
        // for one attach; the null check in initComponentContext and the injected flag make the
        // second pass a no-op.
        initComponentContext();
        injectIfNeeded();
    }

    // Null while detached unless the get-context fix is disabled; otherwise the wrapped component context.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get a wrapper built from the inflater itself and
        // tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // Set before inject runs, so a throw from inject leaves it true and later attaches don't
        // retry. The cast requires this instance to be a BoostSelectionBottomSheet.
        this.injected = true;
        ((BoostSelectionComponent) generatedComponent()).inject((BoostSelectionBottomSheet) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once a manager exists, and the
        // locked check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
