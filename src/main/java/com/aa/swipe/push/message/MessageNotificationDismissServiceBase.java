/*
 * IntentService base that injects MessageNotificationDismissService's dependencies in onCreate.
 * generatedComponent() delegates to a component manager that is created lazily, once per service,
 * under a lock. injectService() casts that component to the service's generated injector and
 * passes this instance, guarded by a flag.
 */
package com.aa.swipe.push.message;

import android.app.IntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MessageNotificationDismissServiceBase extends IntentService implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread skipping the lock never sees a partly built manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Raised on the first injectService() call; later calls return at once.
     */
    private boolean injected = false;

    public MessageNotificationDismissServiceBase(String name) {
        super(name);
    }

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
     * Overridable factory, called at most once through componentManager().
     */
    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public void injectService() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MessageNotificationDismissService_GeneratedInjector) generatedComponent()).injectMessageNotificationDismissService((MessageNotificationDismissService) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onCreate() {
        // Injection runs before the superclass onCreate, so the fields are set before
        // IntentService's own startup work.
        injectService();
        super.onCreate();
    }
}
