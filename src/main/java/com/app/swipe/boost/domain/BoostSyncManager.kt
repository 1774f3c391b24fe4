package com.app.swipe.boost.domain

import app.coroutine.scope.CoroutineScopeProvider
import boost.ui.BoostUtil
import com.app.swipe.boost.repo.BoostRepository
import com.app.swipe.main.BoostSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Uses a boost when none is active and schedules the periodic boost check.
 */
class BoostSyncManager(
    private val scope: CoroutineScopeProvider,
    private val setUpBoost: PeriodicBoostScheduler,
    private val boostRepository: BoostRepository,
) {
    /**
     * Under the shared boost lock, uses one boost if none is active,
     * then schedules the periodic boost check.
     */
    fun syncBoost(source: BoostSource) = scope.computeScope.launch {
        // Checking and using under the shared lock keeps concurrent callers from each using a
        // boost.
        BoostUtil.mutex.withLock {
            boostRepository.getActiveBoost() ?: run {
                boostRepository.useBoost(1, source)
            }
        }
        // Runs whether or not a boost was used.
        setUpBoost.schedulePeriodicCheck()
    }
}
