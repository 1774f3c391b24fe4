/*
 * Declares the entry point, installed in ActivityComponent, that the activity component uses to
 * inject a PushNotificationSettingsActivity.
 */
package com.aa.swipe.settings.notifications.push;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PushNotificationSettingsActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PushNotificationSettingsActivity_GeneratedInjector {
    // Called by Hilt_PushNotificationSettingsActivity.inject while its injected flag is false.
    void injectPushNotificationSettingsActivity(PushNotificationSettingsActivity unsafeCast);
}
