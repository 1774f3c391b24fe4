/*
 * Injection hook a component implements to fill a FirebasePushListener's fields.
 */
package com.aa.swipe.firebase.fcm;

public interface PushListenerInjector {
    void inject(FirebasePushListener pushListener);
}
