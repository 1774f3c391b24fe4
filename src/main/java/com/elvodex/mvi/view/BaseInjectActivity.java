/*
 * Wires an activity into Hilt: a lazily created ActivityComponentManager supplies the generated
 * component, which is cast to ActivityInjector and used to inject this object as an MviActivity.
 * Both constructors register a context-available listener, so injection runs during creation, at
 * most once per instance. After onCreate the saved-state holder is taken from the component
 * manager, and onDestroy clears it. The default ViewModel factory is wrapped by Hilt's activity
 * factory. A subclass that is not an MviActivity fails with a ClassCastException when injected.
 */
package com.elvodex.mvi.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base activity that sets up Hilt component management and member injection.
 */
public abstract class BaseInjectActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    // Lazily created component manager, guarded by componentManagerLock
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Locks only around the first creation; the volatile field lets later reads skip it.
     */
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;

    // Member injection state
    private boolean injected = false;

    public BaseInjectActivity() {
        super();
        // Registering in the constructor makes injection run inside ComponentActivity's onCreate,
        // before any code a subclass runs after calling super.onCreate.
        _initHiltInternal();
    }

    public BaseInjectActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }



    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * If the application holds a component manager, keeps the saved-state holder and
     * passes it the default creation extras when it reports that it needs them.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder =
                    getActivityComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getActivityComponentManager();
    }

    /**
     * getActivityComponentManager calls this at most once per activity; overriding it changes the
     * manager that every later call returns.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested by this activity come from Hilt's activity factory, which is given
        // the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getActivityFactory(
                        this,
                        super.getDefaultViewModelProviderFactory());
    }

    /*
     * Called to perform injection; runs only once.
     */
    public void inject() {
        if (!injected) {
            // Set before injecting, so a repeated or re-entrant call does nothing; if injection
            // throws, it is not retried.
            injected = true;
            ((ActivityInjector) generatedComponent()).inject((MviActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the listener has already injected members.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null when the application is not a dagger.hilt.internal.GeneratedComponentManager, because initSavedStateHandleHolder
        // never sets it then.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
