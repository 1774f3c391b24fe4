package com.aa.swipe.core.configuration

import kotlinx.coroutines.flow.Flow

/**
 * The app's configuration as ConfigurationHolder keeps it: the per-app behavior and feature
 * switches, and whether dark mode is on for this app.
 */
interface AppConfiguration {
    val featureFlags: AppBehavior

    val settings: AppBehavior

    /** Emits whether dark mode is enabled, now and on each change. */
    fun darkModeEnabledFlow(): Flow<Boolean>
}
