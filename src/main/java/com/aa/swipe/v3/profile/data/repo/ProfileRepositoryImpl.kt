package com.aa.swipe.v3.profile.data.repo

import com.aa.swipe.v3.common.cache.ExpiringCache
import coroutine.dispatch.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.profile.model2.ProfileTimestamp
import profileview.ProfileViewTimestampRepo

/**
 * Default implementation of [ProfileViewTimestampRepo]
 */
class ProfileRepositoryImpl(
    private val memCache: ExpiringCache<ProfileTimestamp>,
    private val scope: DispatcherProvider
) : ProfileViewTimestampRepo {

    /**
     * Get the current timestamp from the [ExpiringCache]
     *
     * @return A instance of [ProfileTimestamp] or `null` if no cached
     * item is available
     */
    override suspend fun getCachedProfile(): ProfileTimestamp? {
        // Nothing is loaded on a miss
        return memCache.getOrLoad { null }
    }

    /**
     * Updates the [ProfileTimestamp] value.
     */
    override fun updateTimestamp(timestamp: ProfileTimestamp): Job {
        // The write runs on the IO scope and this returns at once, so a read made before the
        // returned Job completes can still see the old value.
        return scope.ioScope.launch {

            memCache.putEntry(
                entry = ExpiringCache.Entry(
                    item = timestamp
                )
            )
        }
    }
}
