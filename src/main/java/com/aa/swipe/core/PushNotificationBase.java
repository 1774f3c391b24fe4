/*
 * Marks Hilt's ServiceComponent and adds the interfaces for push-listener injection and for
 * push-message handling and listening. It has no body of its own.
 */
package com.aa.swipe.core;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class PushNotificationBase implements com.aa.swipe.firebase.fcm.PushListenerInjector,
    com.aa.swipe.push.message.PushMessageHandler, com.aa.swipe.push.message.PushMessageListener,
    ServiceComponent, GeneratedComponent {
}
