package com.aa.swipe.analytics.repo

/** The analytics settings the trackers and the event store follow. */
class AnalyticsConfigRepo(private val dataSource: AnalyticsDataSource) {
    fun isBatchingEnabled(): Boolean = dataSource.batchingEnabled

    fun maxBatchSize(): Int = dataSource.maxBatchSize
}
