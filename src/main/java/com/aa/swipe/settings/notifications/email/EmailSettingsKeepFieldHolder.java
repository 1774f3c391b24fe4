package com.aa.swipe.settings.notifications.email;

// Holds the view model type referenced by the lazy class key.
public final class EmailSettingsKeepFieldHolder {
    /**
     * A plain string, so renaming the view model class does not update it.
     */
    public static String lazyClassKeyName = "com.aa.swipe.settings.notifications.email.f";

    static EmailNotificationSettingsViewModel keepFieldType;
}
