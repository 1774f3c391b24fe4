/*
 * Declares the entry point, installed in ActivityComponent, that the activity component uses to
 * inject an EmailNotificationSettingsActivity.
 */
package com.aa.swipe.settings.notifications.email;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = EmailNotificationSettingsActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface EmailNotificationSettingsActivity_GeneratedInjector {
    // Called by Hilt_EmailNotificationSettingsActivity.inject while its injected flag is false.
    void injectEmailNotificationSettingsActivity(EmailNotificationSettingsActivity unsafeCast);
}
