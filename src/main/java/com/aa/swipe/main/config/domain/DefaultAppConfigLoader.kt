/*
 * Resets every registered configuration repository on the IO context and logs each failure without
 * rethrowing it. It then emits false to the swipe configuration's loaded flow.
 */
package com.aa.swipe.main.config.domain

import com.aa.swipe.main.config.repo.AppConfigRepository
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import app.coroutine.scope.CoroutineScopeProvider
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import logging.Logger

class DefaultAppConfigLoader(
    private val scope: CoroutineScopeProvider,
    private val appConfigRepos: List<AppConfigRepository>,
    private val appConfiguration: SwipeConfigRepository,
) : AppConfigLoader {

    override suspend fun refresh() = withContext(scope.getIoContext()) {
        supervisorScope {
            appConfigRepos.forEach { repo ->
                val result = runCatching { repo.reset() }
                if (result.isFailure) {
                    val e = result.exceptionOrNull()
                        ?: Exception("Error resetting cache for " + repo.javaClass.simpleName + ".")
                    Logger.e("AppConfigLoader", e, e.message ?: "")
                }
            }
            // Runs after the loop, so false is emitted once even when some resets failed.
            appConfiguration.getLoaded().emit(false)
        }
    }
}
