/*
 * Non-instantiable holder whose isEnabled check returns true unconditionally.
 */
package com.aa.swipe.settings.notifications.email;

public final class EmailNotificationFeatures {
    private EmailNotificationFeatures() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
