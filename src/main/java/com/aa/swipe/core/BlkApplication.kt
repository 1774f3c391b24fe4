/*
 * Application subclass that registers the default configuration and nav menu resolver with the
 * ConfigurationHolder singleton and maps dark-mode changes to an AppCompat night mode. On create,
 * after the base setup, it starts the injected LiveStreamWorkerRemover.
 */
package com.aa.swipe.core

import androidx.appcompat.app.AppCompatDelegate
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.core.configuration.DefaultAppConfiguration
import com.aa.swipe.swipe.LiveStreamWorkerRemover
import app.featureflags.FeatureFlags
import javax.inject.Inject

class BlkApplication : InjectableApplication() {
    @Inject
    lateinit var removeLiveStreamWorkers: LiveStreamWorkerRemover

    override fun registerFeatureProviders() {
        ConfigurationHolder.getInstance().configure(DefaultAppConfiguration(), navMenuResolver)
    }

    override fun onDarkModeChanged(darkModeEnabled: Boolean) {
        // Night mode follows the system only when both the feature flag and the user setting are
        // on; otherwise light mode is forced.
        AppCompatDelegate.setDefaultNightMode(if (FeatureFlags.DarkModeEnabled.isEnabled() && darkModeEnabled) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate(); the field is lateinit, so reading it before injection
        // throws.
        removeLiveStreamWorkers.start()
    }
}
