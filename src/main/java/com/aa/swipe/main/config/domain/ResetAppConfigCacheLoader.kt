/*
 * Cache-reset loader that walks the injected repositories on the IO context from
 * CoroutineScopeManager and resets each one.
 */
package com.aa.swipe.main.config.domain

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.main.config.repo.AppConfigRepository
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Resets the cache of every app config repository; a failure of one repository is logged and
 * does not stop the others.
 */
class ResetAppConfigCacheLoader(
    private val scope: CoroutineScopeManager,
    private val appConfigRepos: List<AppConfigRepository>
) : AppConfigLoader {

    override suspend fun load() {
        // load() suspends its caller until every repository in the list has been tried on
        // scope.ioContext.
        withContext(scope.ioContext) {
            supervisorScope {
                // Resets run one after another in list order, with no parallel children; each
                // waits for the previous to finish or fail.
                for (repository in appConfigRepos) {
                    // runCatching catches whatever resetCache throws, so the failure is logged
                    // under the "AppConfigLoader" tag.
                    runCatching {
                        repository.resetCache()
                    }.onFailure { e ->
                        Logger.tag(
                            "AppConfigLoader"
                        ).error(
                            e
                                ?: Exception("Error resetting cache for ${repository::class.java.simpleName}.")
                        )
                    }
                }
            }
        }
    }
}
