package com.aa.swipe.showmyprofile.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elvodex.mvi.view.MviFragment;

import rt.g_2;

import ut.c_2;
import ut.d_2;
import ut.e_2;

/**
 * Base for fragments whose dependencies are injected on attach. It keeps one wrapped context and a
 * lazily created component manager for the fragment's lifetime.
 */
public abstract class BaseInjectFragment extends MviFragment implements c_2 {
    private ContextWrapper componentContext;
    private volatile g_2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads can run for a single attach, so this flag keeps injection to one
     * pass.
     */
    private boolean injected = false;
    private boolean disableGetContextFix;

    private void ensureComponentContext() {
        // Built once. Later attaches reuse the first wrapper, which is why onAttach(Activity)
        // compares it with the new activity.
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            disableGetContextFix = nt.a_2.a(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The condition holds only before the first wrapper exists, or when that wrapper was built
        // for this same activity.
        d_2.d(
                wrapper == null || g_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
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
        // When the fragment is detached this returns null, unless disableGetContextFix is set. In
        // that case the wrapper is built and returned anyway.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(g_2.c(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qt.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final g_2 getComponentManager() {
        // Double-checked locking. The volatile field lets other threads see the finished manager,
        // so createComponentManager runs at most once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public g_2 createComponentManager() {
        return new g_2(this);
    }

    public void inject() {
        if (!injected) {
            // The component must implement FragmentInjector, and e_2.a(this) must give a
            // ShowMyProfileFragment, or a ClassCastException follows.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((ShowMyProfileFragment) e_2.a(this));
        }
    }

}
