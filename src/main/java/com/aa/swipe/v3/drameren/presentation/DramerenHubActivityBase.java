package com.aa.swipe.v3.drameren.presentation;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import rt.h_2;

/**
 * Hilt injection base for DramerenHubActivity.
 */
public abstract class DramerenHubActivityBase extends j.c_2 implements ut.c_2
{
    /**
     * Volatile so a manager created under the lock is visible to threads that read it without
     * locking.
     */
    private volatile rt.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private h_2 savedStateHandleHolder;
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
            new f.b_2()
            {
                @Override
                public void a(Context context)
                {
                    inject();
                }
            });
    }

    private void initSavedStateHandleHolder()
    {
        // Only runs for a ut.b_2 application; otherwise the holder stays null, which onDestroy
        // allows.
        if (getApplication() instanceof ut.b_2)
        {
            savedStateHandleHolder = componentManager().b();
            if (savedStateHandleHolder.b())
            {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final rt.a_2 componentManager()
    {
        if (componentManager == null)
        {
            synchronized (componentManagerLock)
            {
                // Checked again under the lock so two racing threads cannot both call
                // createComponentManager.
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager for this activity. */
    public rt.a_2 createComponentManager()
    {
        return new rt.a_2(this);
    }

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return qt.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject()
    {
        // Set before injecting so repeated calls, including the one from the context listener,
        // inject only once.
        if (!injected)
        {
            injected = true;
            ((DramerenHubComponent) generatedComponent()).injectDramerenHubActivity((DramerenHubActivity) ut.e_2.a(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is null until then.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Null when the application is not a ut.b_2 or onCreate never ran.
        if (savedStateHandleHolder != null)
        {
            savedStateHandleHolder.a();
        }
    }
}
