/*
 * Keeps interstitials in the local database, running every read, write and delete on the IO
 * context inside runCatching so failures never reach the caller. Reads check the stored owner and
 * age, deleting stale or foreign entries and returning null.
 */
package com.aa.swipe.interstitial.repository.datasources

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.database.SwipeDatabase
import com.aa.swipe.interstitial.database.entity.InterstitialsEntity
import com.aa.swipe.util.Constants
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class SwipeCacheInterstitialDataSource(
    private val scope: CoroutineScopeManager,
    private val swipeDatabase: SwipeDatabase
) : CacheInterstitialDataSource {

    override suspend fun delete(entity: InterstitialsEntity) {
        withContext(scope.ioContext) {
            supervisorScope {
                runCatching { swipeDatabase.interstitialsDao().deleteInterstitials(entity) }
            }
        }
    }

    /**
     * Returns null when nothing is stored, when the entry is dropped, or when any step throws.
     */
    override suspend fun get() = withContext(scope.ioContext) {
        supervisorScope {
            runCatching {
                val dao = swipeDatabase.interstitialsDao()
                dao.getInterstitials()?.let { interstitials ->
                    with(interstitials.config) {
                        // Example: saved at 1,000 with a ttl of 600,000 stays valid until the
                        // clock passes 601,000.
                        val timestamp = lastModifiedInMilli
                        // SwipeInterstitialRepository stores the time to live in milliseconds
                        val ttl = timeToLiveInMinutes

                        // Cached interstitials of another user or past their ttl are dropped.
                        if (Constants.prefsUserId != publicUserId || System.currentTimeMillis() - timestamp > ttl) {
                            // A throwing delete also ends as null through getOrNull.
                            dao.deleteInterstitials(interstitials)
                            null
                        } else
                            interstitials
                    }
                }
            }.getOrNull()
        }
    }

    override suspend fun save(entity: InterstitialsEntity) {
        withContext(scope.ioContext) {
            supervisorScope {
                runCatching {
                    // Insert failures are discarded, so callers cannot tell whether the entity was
                    // stored.
                    swipeDatabase.interstitialsDao().insertInterstitials(entity)
                }
            }
        }
    }
}
