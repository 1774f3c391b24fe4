/*
 * Contract the Hilt component is cast to for injecting PushNotificationSettingsActivity.
 */
package com.aa.swipe.settings.notifications.push;

public interface PushNotificationSettingsInjector {
    void inject(PushNotificationSettingsActivity activity);
}
