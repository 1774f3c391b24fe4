/*
 * Base messaging service that injects a FirebasePushListener's fields in onCreate, before the
 * superclass's onCreate runs, through a lazily built service component cast to
 * PushListenerInjector.
 */
package com.aa.swipe.firebase.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class HiltFirebaseMessagingService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private final Object componentManagerLock = new Object();
    private volatile ServiceComponentManager componentManager;

    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Made at most once under the lock; createComponentManager is public and
                    // overridable, so a subclass can supply a different manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    private boolean injected = false;

    // Injects the service's members once through the generated component.
    public void inject() {
        if (!injected) {
            // Set before the call, so a second onCreate or a failed injection does not inject
            // again.
            injected = true;
            ((PushListenerInjector) generatedComponent()).inject((FirebasePushListener) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
