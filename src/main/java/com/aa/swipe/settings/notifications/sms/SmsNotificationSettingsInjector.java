/*
 * Hilt component contract used to inject SmsNotificationSettingsActivity's fields.
 */
package com.aa.swipe.settings.notifications.sms;

public interface SmsNotificationSettingsInjector {
    void inject(SmsNotificationSettingsActivity activity);
}
