package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Profile response.
 *
 * @param e2PUserId E2P User Id
 * @param siteCode Site Code
 * @param createdAt Profile Creation Timestamp
 * @param isBanned Is Banned
 * @param isPermanentlyBanned Is Permanently Banned
 * @param banDurationSeconds Ban Duration in Seconds
 * @param isAdmin Is Admin
 * @param communities Joined Communities
 * @param hasEverJoinedActivityCommunity Has Ever Joined an Activity Community
 * @param unviewedUpdatesCount Unviewed Updates Count
 * @param unviewedWavesCount Unviewed Waves Count
 * @param unviewedProfileViewsCount Unviewed Profile Views Count
 */
@Serializable
data class ProfileResponse @JvmOverloads constructor(
    val e2PUserId: String? = null,
    val siteCode: Int,
    @Serializable(
        with = InstantSerializer::class,
    )
    val createdAt: Instant? = null,
    val isBanned: Boolean,
    val isPermanentlyBanned: Boolean,
    val banDurationSeconds: Double? = null,
    val isAdmin: Boolean,
    val communities: List<JoinedCommunity>? = null,
    val hasEverJoinedActivityCommunity: Boolean,
    val unviewedUpdatesCount: Int,
    val unviewedWavesCount: Int,
    val unviewedProfileViewsCount: Int,
)
