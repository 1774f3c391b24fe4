/*
 * Declares the entry point, installed in ActivityComponent, through which the activity component
 * injects a SettingsActivity.
 */
package com.aa.swipe.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SettingsActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SettingsActivity_GeneratedInjector {
    // Called from Hilt_SettingsActivity.inject.
    void injectSettingsActivity(SettingsActivity unsafeCast);
}
