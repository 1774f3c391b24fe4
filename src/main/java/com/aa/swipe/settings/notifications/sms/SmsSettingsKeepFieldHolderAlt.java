package com.aa.swipe.settings.notifications.sms;

// Holds the view model type referenced by the lazy class key.
public final class SmsSettingsKeepFieldHolderAlt {
    /**
     * This repeats the key in SmsSettingsKeepFieldHolder, and changing one does not update the
     * other.
     */
    public static String lazyClassKeyName = "com.aa.swipe.settings.notifications.sms.k";

    static SmsNotificationSettingsViewModel keepFieldType;
}
