package com.app.swipe.boost.domain

import android.content.Context
import app.coroutine.scope.CoroutineScopeProvider
import boost.ui.BoostUtil
import com.aa.swipe.main.BoostInitiaionSource
import com.app.swipe.boost.repo.BoostRepository
import com.app.swipe.main.MemberBalanceManager
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Starts the boost left pending by the boost drawer (run by TriggerBoostWorker, and by
 * PeriodicCheckBoostWorker once the app is in the background). No file held it; written from its
 * callers (the two workers, their entry points and BoostDomainModule's constructor arguments).
 */
class BoostActivationUseCase(
    private val scope: CoroutineScopeProvider,
    private val memberManager: MemberBalanceManager,
    private val repository: BoostRepository,
    appContext: Context,
) {
    /**
     * Under the shared boost lock, takes the pending boost off the repository and starts it. Does
     * nothing when no boost is pending.
     */
    suspend fun activate() = withContext(scope.computeContext) {
        BoostUtil.mutex.withLock {
            val pending = repository.getActiveBoost() ?: return@withLock
            repository.refreshBoost()
            // BoostSource and BoostInitiaionSource name the same places.
            memberManager.startBoost(BoostInitiaionSource.valueOf(pending.source.name), pending.count)
        }
    }
}
