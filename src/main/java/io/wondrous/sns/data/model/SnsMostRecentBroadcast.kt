/*
 * Records a broadcast id, a Long update time and an active flag.
 */
package io.wondrous.sns.data.model

data class SnsMostRecentBroadcast(
    val id: String,
    val updatedAt: Long,
    val isActive: Boolean
)
