package com.aa.swipe.analytics.repo

import android.content.Context
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.app.swipe.main.AppPreferences

/**
 * Where the analytics settings come from: whether the brand batches events (its feature flags) and
 * the most events sent in one batch (the server's `analytics:MaxBatchSize`).
 */
class AnalyticsDataSource(
    private val context: Context,
    private val appConfiguration: AppPreferences,
    private val configManager: ConfigurationHolder,
) {
    val batchingEnabled: Boolean get() = configManager.config.featureFlags.analyticsBatchingEnabled

    val maxBatchSize: Int get() = appConfiguration.analyticsMaxBatchSize.value
}
