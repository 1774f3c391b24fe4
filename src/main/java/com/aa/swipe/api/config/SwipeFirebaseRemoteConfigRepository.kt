/*
 * Refreshes Firebase Remote Config at most once per grace period for the whole process, since the
 * last-success timestamp and its mutex live in the companion object. update checks the timestamp
 * under the lock, fetches and activates outside it, and records a new timestamp only on success.
 */
package com.aa.swipe.api.config

import com.aa.swipe.coroutine.CoroutineScopeManager
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.Logger
import org.joda.time.Duration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class SwipeFirebaseRemoteConfigRepository(
    private val scope: CoroutineScopeManager,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
) : RemoteConfigRepository {
    override suspend fun getString(id: String): String {
        return firebaseRemoteConfig.getString(id)
    }

    /**
     * Work moves to the IO context; the return labels exit this block with the overall Boolean
     * result.
     */
    override suspend fun update(): Boolean = withContext(scope.ioContext) {
        Logger.tag(RemoteConfigRepository.TAG).info("Checking if RemoteConfig data is cached...")
        mutex.withLock {
            // On the first call lastUpdateMilli is -1, so the elapsed time exceeds 30 minutes and
            // a fetch follows.
            if (System.currentTimeMillis() - lastUpdateMilli <= gracePeriod.millis) {
                Logger.tag("Interstitials").debug("RemoteConfig is cached.")
                return@withContext true
            }
        }

        Logger.tag(RemoteConfigRepository.TAG).info("RemoteConfig is not cached. Requesting from remote.")
        // supervisorScope and runCatching turn a failed task into null, which becomes false, as
        // does a false task result.
        val success = supervisorScope { runCatching { firebaseRemoteConfig.fetchAndActivate().await() }.getOrNull() } ?: false

        if (!success) {
            Logger.tag(RemoteConfigRepository.TAG).info("Returning remote data.")
            return@withContext false
        }

        // The lock is released during the fetch, so concurrent callers that both miss the cache
        // each fetch.
        mutex.withLock {
            lastUpdateMilli = System.currentTimeMillis()
        }

        Logger.tag(RemoteConfigRepository.TAG).info("Returning remote data.")
        true
    }

    companion object {
        // How long a successful fetch is treated as cached.
        private val gracePeriod = Duration.standardMinutes(30)
        private var lastUpdateMilli: Long = -1
        private val mutex = Mutex()
    }
}
