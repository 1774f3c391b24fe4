package com.aa.swipe.settings.notifications.sms;

// Holds the view model type referenced by the lazy class key.
public final class SmsSettingsKeepFieldHolder {
    /**
     * A plain string, so renaming the view model class does not update it.
     */
    public static String lazyClassKeyName = "com.aa.swipe.settings.notifications.sms.k";

    static SmsNotificationSettingsViewModel keepFieldType;
}
