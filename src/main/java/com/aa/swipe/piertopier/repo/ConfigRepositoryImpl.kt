package com.aa.swipe.piertopier.repo

import app.contracts.DockerAppBrand
import app.contracts.PerformanceSettingsSource
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager

/**
 * The settings MercuryCoordinator reads: the enable flag from the app preferences, the
 * subscription state from the member manager, and the brand from the configuration holder.
 */
class ConfigRepositoryImpl(
    private val appConfiguration: AppPreferences,
    private val configManager: ConfigurationHolder,
    private val memberManager: MemberBalanceManager,
) : PerformanceSettingsSource {

    override suspend fun fetchPerformanceEnabled(): Boolean = appConfiguration.firebasePerformanceEnabled.value

    // Passed on as isSubActive when the user factors are submitted.
    override suspend fun fetchPerformanceOverride(): Boolean = memberManager.isSubscribed()

    // Ready once ConfigurationHolder.configure has run (getConfig() is null before).
    override fun isReady(): Boolean = configManager.config != null

    override suspend fun fetchSettings(): DockerAppBrand = configManager.config.featureFlags.featureToggles
}
