/*
 * Launches a job on the IO scope that fetches AB test data, hands it to the test manager when
 * present, and then calls dismiss on the interstitial manager. Failures are logged instead of
 * escaping the coroutine.
 */
package com.aa.swipe.piertopier.domain

import com.aa.swipe.main.abtest.AbTestManager
import com.aa.swipe.main.abtest.repo.AbTestRepository
import app.coroutine.scope.CoroutineScopeProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger

/**
 * Applies the AB tests from the repository and enables Mercury.
 * Runs are serialized through a shared mutex.
 */
class MercuryInitializer(
    private val mercuryFacade: InterstitialManager,
    private val abTestRepo: AbTestRepository,
    private val abTestManager: AbTestManager,
    private val scope: CoroutineScopeProvider,
) : VoidAction {

    companion object {
        private const val TAG = "Mercury"
        /**
         * Because it lives in the companion, every instance locks the same mutex.
         */
        private val mutex = Mutex()
    }

    override operator fun invoke() {
        scope.ioScope.launch {
            try {
                mutex.withLock { syncConfig() }
            } catch (e: Throwable) {
                // Rethrowing lets cancellation finish normally instead of being logged as a
                // failure.
                if (e is CancellationException) {
                    throw e
                }

                Logger.error(TAG, e, "Failed to enable Mercury")
            }
        }
    }

    private suspend fun syncConfig() {
        // A null fetch result skips setTests, but dismiss still runs.
        abTestRepo.fetchDalroMex()?.let {
            abTestManager.setTests(it)
        }

        mercuryFacade.dismiss()
    }

}
