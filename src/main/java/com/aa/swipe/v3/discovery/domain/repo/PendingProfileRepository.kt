/*
 * Keeps an in-memory list of pending discovery profiles, unique by id and guarded by a mutex. Like
 * results are relayed through a shared flow that has no replay and no buffer.
 */
package com.aa.swipe.v3.discovery.domain.repo

import com.aa.swipe.v3.attention.domain.usecases.SwipeActionResult
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PendingProfileRepository : PendingDiscoveryLikeRepository {
    /**
     * All list access takes this lock, so concurrent coroutines never see a half-updated list.
     */
    private val mutex = Mutex()
    private val pendingProfiles = mutableListOf<DiscoveryDomainProfile>()
    private val _pendingLikeResults = MutableSharedFlow<PendingDiscoveryLikeResult>()
    override val pendingLikeResults = _pendingLikeResults.asSharedFlow()

    override suspend fun addPendingProfile(profile: DiscoveryDomainProfile) {
        mutex.withLock {
            // Removing matching ids first keeps ids unique and moves a re-added profile to the
            // end: [A, B] plus A gives [B, A].
            pendingProfiles.removeAll { it.id == profile.id }
            pendingProfiles.add(profile)
        }
    }

    override suspend fun getFirstPendingProfile(): DiscoveryDomainProfile? =
        mutex.withLock { pendingProfiles.firstOrNull() }

    override suspend fun getPendingProfiles(): List<DiscoveryDomainProfile> {
        // Returns a copy, so later changes do not alter the list callers hold.
        return mutex.withLock { pendingProfiles.toList() }
    }

    override suspend fun removeProfile(profile: DiscoveryDomainProfile): List<DiscoveryDomainProfile> {
        return mutex.withLock {
            pendingProfiles.removeAll { it.id == profile.id }
            pendingProfiles.toList()
        }
    }

    override suspend fun clearPendingProfiles() {
        mutex.withLock { pendingProfiles.clear() }
    }

    override suspend fun emitLikeResults(
        profiles: List<DiscoveryDomainProfile>,
        sendLikeResult: SwipeActionResult,
        remainingPendingLikes: Int,
        hideMatchMessageInput: Boolean
    ) {
        // Because the flow has no buffer, emit suspends until every current subscriber has taken
        // the result; with no subscribers the result is dropped.
        _pendingLikeResults.emit(
            PendingDiscoveryLikeResult(
                profiles,
                sendLikeResult,
                remainingPendingLikes,
                hideMatchMessageInput
            )
        )
    }
}
