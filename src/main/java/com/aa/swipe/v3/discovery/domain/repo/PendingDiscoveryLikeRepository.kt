/*
 * Declares storage for discovery profiles whose likes are still pending. It also declares a shared
 * flow on which the results of sending those likes are published to collectors.
 */
package com.aa.swipe.v3.discovery.domain.repo

import com.aa.swipe.v3.attention.domain.usecases.SwipeActionResult
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import kotlinx.coroutines.flow.SharedFlow

interface PendingDiscoveryLikeRepository {
    suspend fun addPendingProfile(profile: DiscoveryDomainProfile)
    suspend fun getFirstPendingProfile(): DiscoveryDomainProfile?
    suspend fun getPendingProfiles(): List<DiscoveryDomainProfile>
    suspend fun removeProfile(profile: DiscoveryDomainProfile): List<DiscoveryDomainProfile>
    suspend fun clearPendingProfiles()
    /**
     * Takes the profiles, the send outcome, the count of likes still pending and whether to hide
     * match message input.
     */
    suspend fun emitLikeResults(
        profiles: List<DiscoveryDomainProfile>,
        sendLikeResult: SwipeActionResult,
        remainingPendingLikes: Int,
        hideMatchMessageInput: Boolean,
    )
    val pendingLikeResults: SharedFlow<PendingDiscoveryLikeResult>
}
