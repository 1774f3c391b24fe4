/*
 * Attaches a messages fragment to a lazily built fragment component. Attaching wraps the host
 * context and injects the fragment's fields once, and getContext and the inflater hand out wrapped
 * contexts. View models are created through a component-aware factory. The component manager comes
 * from an overridable createComponentManager, stored once under a private lock.
 */
package com.aa.swipe.wrapper.messages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MessagesHiltFragment extends Fragment implements GeneratedComponentManagerHolder {


    /**
     * Volatile so the unlocked first check in componentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    /**
     * Set before injecting, so repeated attaches or both onAttach overloads inject only once, and
     * a throwing injection is not retried.
     */
    private boolean injected = false;

    public MessagesHiltFragment() {
        super();
    }

    /**
     * Passes the layout id to Fragment, which inflates that layout as the default view.
     */
    public MessagesHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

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
        // An earlier wrapper must point to the same activity, so a retained fragment reattached to
        // a new activity fails here with an exception.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // A null base context means detached; returning null then keeps callers off the old
        // wrapper, unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parent = super.onGetLayoutInflater(savedInstanceState);
        return parent.cloneInContext(FragmentComponentManager.createContextWrapper(parent, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory gets the framework default as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
     * Not final, so a subclass can supply a different manager; it is called only inside the lock
     * while no manager is stored.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            MessagesFragmentComponent test = (MessagesFragmentComponent) generatedComponent();

            // Unchecked: a fragment that is not a MessagesWrapperFragment fails here with
            // ClassCastException, as a component lacking MessagesFragmentComponent fails on the
            // line before.
            MessagesWrapperFragment test2 =                     (MessagesWrapperFragment) UnsafeCasts.unsafeCast(this);

            test.injectMessages( test2);
        }
    }

}
