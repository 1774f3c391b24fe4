/*
 * Sets up DramerenHubActivity's dependency injection and view-model support. A context-available
 * listener registered in each constructor calls inject, which injects once through the lazily
 * created ActivityComponentManager. The activity's default view-model factory is wrapped so Hilt
 * can supply view models. onCreate binds a SavedStateHandleHolder, but only under a
 * GeneratedComponentManager application, and onDestroy clears it.
 */
package com.aa.swipe.v3.drameren.presentation;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Hilt injection base for DramerenHubActivity.
 */
public abstract class DramerenHubActivityBase extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder
{
    /**
     * volatile so the unlocked null check in componentManager sees a fully published manager
     * created by another thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Flips to true on the first inject, making every later call a no-op.
     */
    private boolean injected = false;

    public DramerenHubActivityBase()
    {
        super();
        _initHiltInternal();
    }

    public DramerenHubActivityBase(int contentLayoutId)
    {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal()
    {
        addOnContextAvailableListener(
            new androidx.activity.contextaware.OnContextAvailableListener()
            {
                @Override
                public void onContextAvailable(Context context)
                {
                    inject();
                }
            });
    }

    private void initSavedStateHandleHolder()
    {
        // Only runs for a dagger.hilt.internal.GeneratedComponentManager application; otherwise the holder stays null, which onDestroy
        // allows.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager)
        {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder gets the activity's default creation extras so saved state handles
            // can be created from them.
            if (savedStateHandleHolder.isInvalid())
            {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager()
    {
        // Double-checked locking: the outer check skips the lock once set, and the inner check
        // stops two threads that both saw null from creating two managers.
        if (componentManager == null)
        {
            synchronized (componentManagerLock)
            {
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager for this activity. */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager()
    {
        // componentManager calls this at most once and caches the result, so subclasses may
        // override it to supply a different manager.
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Hilt's activity factory wraps the superclass factory, which stays in use for view models
        // Hilt does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject()
    {
        if (!injected)
        {
            // Flag set before the component call, so a reentrant inject cannot inject twice.
            injected = true;
            ((DramerenHubComponent) generatedComponent()).injectDramerenHubActivity((DramerenHubActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // super.onCreate runs first so the context-available listener has injected before the
        // holder is bound.
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Null when the application is not a dagger.hilt.internal.GeneratedComponentManager or onCreate never ran.
        if (savedStateHandleHolder != null)
        {
            savedStateHandleHolder.clear();
        }
    }
}
