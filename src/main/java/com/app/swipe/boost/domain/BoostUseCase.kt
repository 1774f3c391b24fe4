/*
 * Consumes boosts on the compute context and reports whether the member's balance covers the
 * requested count. The repository call runs under the shared BoostUtil mutex, so concurrent
 * consumes wait for one another.
 */
package com.app.swipe.boost.domain

import app.coroutine.scope.CoroutineScopeProvider
import boost.ui.BoostUtil
import com.app.swipe.boost.repo.BoostRepository
import com.app.swipe.main.BoostSource
import com.app.swipe.main.MemberBalanceManager
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class BoostUseCase(
    private val scope: CoroutineScopeProvider,
    private val memberManager: MemberBalanceManager,
    private val boostRepository: BoostRepository
) {
    suspend fun consumeBoost(
        source: BoostSource,
        count: Int
    ): Boolean = withContext(scope.computeContext) {
        BoostUtil.mutex.withLock {
            boostRepository.consumeBoost(count, source)
        }
        // Reads the balance flow's current value after the lock is released; for example, count 1
        // against a boost balance of 0 returns false.
        return@withContext count <= memberManager.balancesFlow.value.boost
    }
}
