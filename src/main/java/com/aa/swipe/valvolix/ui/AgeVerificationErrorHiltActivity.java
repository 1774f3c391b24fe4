/*
 * Adds Hilt injection to AgeVerificationErrorActivity on top of ComponentActivity. Each
 * constructor registers a context-available listener that calls inject, so injection runs once the
 * activity's context is ready, and the injected flag keeps it to one run. inject casts the
 * generated component from the lazily built ActivityComponentManager to
 * AgeVerificationErrorInjector. onCreate then fetches the manager's SavedStateHandleHolder,
 * onDestroy clears it, and the default ViewModel factory is routed through Hilt's activity
 * factory.
 */
package com.aa.swipe.valvolix.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Hilt base activity that injects {@link AgeVerificationErrorActivity}.
 */
public abstract class AgeVerificationErrorHiltActivity extends ComponentActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile for the double-checked locking in componentManager, so no thread sees a partly
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    public AgeVerificationErrorHiltActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    public AgeVerificationErrorHiltActivity() {
        _initHiltInternal();
    }

    /**
     * Called from both constructors, so every instance registers the listener whichever
     * constructor is used.
     */
    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                AgeVerificationErrorHiltActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Invoked under the lock only while no manager is stored; subclasses can override it to supply
     * another.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, and ComponentActivity dispatches context-available listeners
        // there, so this activity is already injected at this point.
        this.initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application is not a GeneratedComponentManager, and then
        // there is nothing to clear.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            AgeVerificationErrorInjector injector = (AgeVerificationErrorInjector)
                    this.generatedComponent();
            AgeVerificationErrorActivity activity = (AgeVerificationErrorActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.inject(activity);
        }
    }

    private void initSavedStateHandleHolder() {
        // If the application is not a dagger.hilt.internal.GeneratedComponentManager, return early and leave the holder null.
        if (!(this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager)) {
            return;
        }
        this.savedStateHandleHolder =
                this.componentManager().getSavedStateHandleHolder();

        // An invalid holder gets the activity's default ViewModel creation extras; a valid one is
        // left unchanged.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

}
