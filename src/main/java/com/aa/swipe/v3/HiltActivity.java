package com.aa.swipe.v3;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import f.b_2;

public abstract class HiltActivity extends j.c_2 implements ut.c_2 {
    /**
     * volatile so the double-checked creation in componentManager() hands other threads a fully
     * built manager.
     */
    private volatile rt.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public HiltActivity() {
        _initHiltInternal();
    }

    public HiltActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered from every constructor, so injection runs once a context is available rather
        // than waiting for onCreate.
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    /**
     * The unlocked read is the fast path. The second check inside the lock stops two threads from
     * each creating a manager.
     */
    public final rt.a_2 componentManager() {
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
     * This factory can be overridden. componentManager() calls it at most once per activity.
     */
    public rt.a_2 createComponentManager() {
        return new rt.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qt.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initSavedStateHandleHolder() {
        // The holder is set only when the application is a ut.b_2. Otherwise it stays null.
        if (getApplication() instanceof ut.b_2) {
            rt.h_2 holder = componentManager().b();
            savedStateHandleHolder = holder;
            if (holder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public void inject() {
        // The guard makes repeated context callbacks inject only once.
        if (!injected) {
            injected = true;
            ((MainActivityComponent) generatedComponent()).inject(((MainActivity) ut.e_2.a(this)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when initSavedStateHandleHolder skipped setup.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    private rt.h_2 savedStateHandleHolder;
}
