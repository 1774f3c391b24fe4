/*
 * Private-constructor holder; isEnabled has no condition and returns true.
 */
package com.aa.swipe.settings.notifications.sms;

public final class SmsNotificationFeatures {
    private SmsNotificationFeatures() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
