/*
 * Refreshes boost data on the compute context while holding the shared BoostUtil mutex, so
 * overlapping refreshes run one at a time.
 */
package com.app.swipe.boost.domain

import app.coroutine.scope.CoroutineScopeProvider
import boost.ui.BoostUtil
import com.app.swipe.boost.repo.BoostRepository
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class BoostSyncer(
    private val scope: CoroutineScopeProvider,
    private val boostRepository: BoostRepository
) {
    /**
     * Suspends until the lock is free and the refresh has finished.
     */
    suspend fun runBoostSync() {
        withContext(scope.computeContext) {
            // Serialize boost syncs through the shared lock
            BoostUtil.mutex.withLock {
                boostRepository.refreshBoost()
            }
        }
    }
}
