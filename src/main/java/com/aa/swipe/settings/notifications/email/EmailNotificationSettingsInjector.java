/*
 * Hilt component contract that injects EmailNotificationSettingsActivity's fields in one call.
 */
package com.aa.swipe.settings.notifications.email;

public interface EmailNotificationSettingsInjector {
    void inject(EmailNotificationSettingsActivity activity);
}
