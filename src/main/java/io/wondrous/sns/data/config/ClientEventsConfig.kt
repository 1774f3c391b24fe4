/*
 * Contract for client event batching limits, enable and background-flush flags, and an include
 * filter.
 */
package io.wondrous.sns.data.config

interface ClientEventsConfig {

        val maxBatchSize: Int

        val maxIntervalMillis: Long

        val isEnabled: Boolean

        val isFlushOnBackground: Boolean

        val includeFilter: List<String>
}
