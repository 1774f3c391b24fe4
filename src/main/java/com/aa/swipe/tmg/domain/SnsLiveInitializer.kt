/*
 * Creates the live-streaming provider or logs it out according to a config flag, and reports
 * whether it is initialized. maybeInitialize returns early when already initialized and otherwise
 * runs the update and checks again. The update swallows every failure, so that second check is the
 * only sign of success.
 */
package com.aa.swipe.tmg.domain

import android.content.Context
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.tmg.repos.SnsConfigRepository
import dagger.Lazy
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class SnsLiveInitializer(
    private val snsLiveProvider: Lazy<SnsLiveProvider>,
    private val scope: CoroutineScopeManager,
    private val snsConfigRepository: SnsConfigRepository,
    private val context: Context,
) {
    /**
     * Dagger's Lazy builds the provider on the first get() and returns the same instance
     * afterwards.
     */
    suspend fun isSnsLiveAvailable(): Boolean = snsLiveProvider.get().isInitialized()

    suspend fun initializeProvider() {
        snsLiveProvider.get().logout()
    }

    suspend fun maybeInitialize(): Boolean {
        if (isSnsLiveAvailable()) return true
        updateSnsLiveInitialization()
        // False here means streaming is disabled or creation failed.
        return isSnsLiveAvailable()
    }

    suspend fun updateSnsLiveInitialization() {
        withContext(scope.computeContext) {
            supervisorScope {
                // Failures are captured in the Result and not rethrown
                runCatching {
                    if (snsConfigRepository.isLiveStreamEnabled()) {
                        snsLiveProvider.get().createSnsLive(context)
                    } else {
                        initializeProvider()
                    }
                }
            }
        }
    }
}
