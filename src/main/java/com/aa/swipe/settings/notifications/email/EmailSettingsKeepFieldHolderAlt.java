package com.aa.swipe.settings.notifications.email;

// Holds the view model type referenced by the lazy class key.
public final class EmailSettingsKeepFieldHolderAlt {
    /**
     * This repeats the key in EmailSettingsKeepFieldHolder, and changing one does not update the
     * other.
     */
    public static String lazyClassKeyName = "com.aa.swipe.settings.notifications.email.f";

    static EmailNotificationSettingsViewModel keepFieldType;
}
