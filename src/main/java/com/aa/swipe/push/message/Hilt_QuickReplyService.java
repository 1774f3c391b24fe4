/*
 * Injects QuickReplyService, a JobIntentService, when the service is created: onCreate runs
 * injectService before super.onCreate, so injected fields are set before the parent's creation
 * logic runs. The component comes from a ServiceComponentManager built lazily, once per service,
 * under double-checked locking, and injectService passes the service to injectQuickReplyService
 * only while injected is false.
 */
package com.aa.swipe.push.message;

import androidx.annotation.CallSuper;
import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuickReplyService extends JobIntentService implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread which skips the lock still sees a fully constructed manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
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

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public void injectService() {
        if (!this.injected) {
            this.injected = true;
            ((QuickReplyService_GeneratedInjector) generatedComponent()).injectQuickReplyService((QuickReplyService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection must come first so that fields are ready when super.onCreate runs.
        injectService();
        super.onCreate();
    }
}
