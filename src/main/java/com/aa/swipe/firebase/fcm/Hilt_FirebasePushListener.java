/*
 * Base for FirebasePushListener, a FirebaseMessagingService, that injects its dependencies in
 * onCreate before the superclass runs. A ServiceComponentManager is created lazily, at most once.
 * generatedComponent() reads the component from that manager, and injectIfNeeded() casts the
 * component to FirebasePushListener_GeneratedInjector to inject this service.
 */
package com.aa.swipe.firebase.fcm;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FirebasePushListener extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read lets later calls skip the lock, and the second
    // check inside it stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((FirebasePushListener_GeneratedInjector) generatedComponent()).injectFirebasePushListener((FirebasePushListener) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting first means fields are set before FirebaseMessagingService.onCreate runs.
    injectIfNeeded();
    super.onCreate();
  }
}
