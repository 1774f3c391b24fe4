/*
 * Broadcast details for one user, built from Java or Kotlin.
 */
package io.wondrous.sns.data.model

data class SnsUserBroadcastDetails @JvmOverloads constructor(
        val viewers: Int = 0,
        val id: String,
        val talents: List<String> = listOf(),
        val talentDetails: List<SnsBadge> = listOf(),
        val mostRecentBroadcast: SnsMostRecentBroadcast?
)
