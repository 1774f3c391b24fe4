/*
 * Decides whether Firebase Remote Config needs a fetch, and treats the data as cached while the
 * time since the last successful fetch is within a grace period. The timestamp and the mutex live
 * in the companion object, so every repository instance shares them. refreshRemoteConfig runs on
 * the scope's IO context and fetches only when the data is not cached. getConfigValue reads a key
 * from FirebaseRemoteConfig without refreshing.
 */
package com.app.swipe.api.config

import app.coroutine.scope.CoroutineScopeProvider
import iu.c
import kotlinx.coroutines.withContext
import logging.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.joda.time.Duration
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.tasks.await

internal class RemoteConfigRepository(
    private val scope: CoroutineScopeProvider,
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : ApiConfig {

    companion object {
        // Guarded by mutex
        private var lastUpdateMilli: Long = -1
        private val gracePeriod = Duration.c(30)
        private val mutex = Mutex()
    }

    override suspend fun refreshRemoteConfig(): Boolean {
        return withContext(scope.ioContext()) {
            Logger.log("RemoteConfig", "Checking if RemoteConfig data is cached...")
            mutex.i(null)
            // Data fetched within the grace period counts as cached
            val isCached = try {
                val rightNow = System.currentTimeMillis()
                // lastUpdateMilli starts at -1 before any successful fetch, so before then delta
                // is the current time plus one.
                val delta = rightNow - lastUpdateMilli
                delta <= gracePeriod.k()
            } finally {
                mutex.k(null)
            }

            if (isCached) {
                Logger.i("Interstitials", "RemoteConfig is cached.")
                return@withContext true
            } else {
                Logger.log("RemoteConfig", "RemoteConfig is not cached. Requesting from remote.")

                // Fetch failures are treated the same as a false result
                val requestResult = c {
                    runCatching {
                        val task = firebaseRemoteConfig.h()
                        task.await()
                    }
                }.getOrNull() ?: false

                // On false the timestamp is left as it was, so the next call checks again instead
                // of waiting out a grace period.
                if (!requestResult) {
                    Logger.log("RemoteConfig", "Returning remote data.")
                    return@withContext false
                }

                mutex.i(null)
                try {
                    // The timestamp is set after the fetch completes, so the grace period counts
                    // from completion, not from the request.
                    lastUpdateMilli = System.currentTimeMillis()
                } finally {
                    mutex.k(null)
                }
                Logger.log("RemoteConfig", "Returning remote data.")
                return@withContext true
            }
        }
    }

    override suspend fun getConfigValue(id: String): String {
        return firebaseRemoteConfig.n(id)
    }
}
