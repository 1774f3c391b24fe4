package com.aa.swipe.core

import androidx.appcompat.app.AppCompatDelegate
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.core.configuration.DefaultConfiguration
import com.aa.swipe.swipe.LiveStreamWorkerRemover
import com.aa.swipe.tmg.domain.SnsLiveProvider
import app.featureflags.FeatureFlags
import dagger.Lazy
import io.wondrous.sns.SnsLive
import javax.inject.Inject

class BlkApplication : InjectableApplication(), SnsLive.Provider {
    @Inject
    lateinit var removeLiveStreamWorkers: LiveStreamWorkerRemover

    @Inject
    lateinit var snsLiveProvider: Lazy<SnsLiveProvider>

    /** The live module's screens find its graph through the application (ComponentLocator): the SnsLive the app started. */
    override fun provideSnsLive(): SnsLive = snsLiveProvider.get().getSnsLive()

    override fun registerFeatureProviders() {
        ConfigurationHolder.getInstance().configure(DefaultConfiguration(), navMenuResolver)
    }

    override fun onDarkModeChanged(darkModeEnabled: Boolean) {
        // Follows the system theme only when both the feature flag and the user setting are on;
        // otherwise it is forced to light.
        AppCompatDelegate.setDefaultNightMode(if (FeatureFlags.DarkModeEnabled.isEnabled() && darkModeEnabled) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun onCreate() {
        super.onCreate()
        // Must stay after super.onCreate(). Reading this lateinit field before it is injected
        // throws.
        removeLiveStreamWorkers.start()
    }
}
