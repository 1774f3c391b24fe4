/*
 * JobIntentService base that injects QuickReplyService's dependencies when the service is created.
 * generatedComponent() goes through a component manager built lazily under a lock. injectService()
 * hands this instance to the component's generated injector at most once.
 */
package com.aa.swipe.push.message;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class QuickReplyServiceBase extends JobIntentService implements GeneratedComponentManagerHolder {
    /**
     * Volatile, which the double-checked read in componentManager() depends on.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Prevents repeat injection if injectService() is called again.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ServiceComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Factory used once by componentManager(); a subclass can override it.
     */
    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public void injectService() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((QuickReplyService_GeneratedInjector) generatedComponent()).injectQuickReplyService((QuickReplyService) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onCreate() {
        // Fields are injected before JobIntentService's onCreate runs.
        injectService();
        super.onCreate();
    }
}
