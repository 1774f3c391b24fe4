package com.aa.swipe.valvolix.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import d.j_2;

import rt.a_2;
import rt.h_2;

/**
 * Hilt base activity that injects {@link AgeVerificationErrorActivity}.
 */
public abstract class AgeVerificationErrorHiltActivity extends j_2 implements ut.c_2 {
    /**
     * Volatile so a manager built on one thread is seen fully built by other threads.
     */
    private volatile a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private h_2 savedStateHandleHolder;
    /**
     * Guards inject() so the component injects this activity at most once.
     */
    private boolean injected = false;

    public AgeVerificationErrorHiltActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    public AgeVerificationErrorHiltActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for the context-available callback instead of running in the
        // constructor.
        this.addOnContextAvailableListener(new f.b_2() {
            @Override
            public void a(Context context) {
                AgeVerificationErrorHiltActivity.this.inject();
            }
        });
    }

    public final a_2 componentManager() {
        // Double-checked locking. The first check skips the lock once the manager exists, and the
        // second stops two threads from each creating one.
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

    public a_2 createComponentManager() {
        return new a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The holder is set up only after the superclass onCreate has run.
        super.onCreate(savedInstanceState);
        this.initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application check fails, so skip cleanup then.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.a();
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qt.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // A repeated call is a no-op, even if the callback fires again.
        if (!this.injected) {
            this.injected = true;
            // The cast fails unless the component implements AgeVerificationErrorInjector.
            AgeVerificationErrorInjector injector = (AgeVerificationErrorInjector)
                    this.generatedComponent();
            AgeVerificationErrorActivity activity = (AgeVerificationErrorActivity) ut.e_2.a(this);
            injector.inject(activity);
        }
    }

    private void initSavedStateHandleHolder() {
        // If the application is not a ut.b_2, return early and leave the holder null.
        if (!(this.getApplication() instanceof ut.b_2)) {
            return;
        }
        this.savedStateHandleHolder =
                this.componentManager().b();

        if (savedStateHandleHolder.b()) {
            savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
        }
    }

}
