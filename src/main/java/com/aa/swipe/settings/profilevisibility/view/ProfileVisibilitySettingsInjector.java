/*
 * Contract the Hilt component satisfies to inject ProfileVisibilitySettingsActivity's fields.
 */
package com.aa.swipe.settings.profilevisibility.view;

public interface ProfileVisibilitySettingsInjector {
    void inject(ProfileVisibilitySettingsActivity activity);
}
