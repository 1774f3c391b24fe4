/*
 * Serves user lookups from one ExpiringCache that every instance shares through the companion
 * object, with each operation on the IO context or scope. saveUsers replaces the whole cached
 * list, and findUserById scans it by id.
 */
package com.aa.swipe.v3.stickers.data.repo

import com.aa.swipe.model.User
import com.aa.swipe.v3.common.cache.ExpiringCache
import coroutine.dispatch.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.UserRepository

class StickerUserRepository(
    private val scope: DispatcherProvider,
) : UserRepository {
    override suspend fun findUserById(id: String) = withContext(scope.ioContext()) {
        // The loader supplies null instead of fetching users.
        cache.getOrLoad { null }?.find { it.id == id }
    }

    override suspend fun saveUsers(users: List<User>) = withContext(scope.ioContext()) {
        cache.putEntry(ExpiringCache.Entry(users))
    }

    override fun prefetchUsers() = scope.ioScope().launch {
        cache.getOrLoad { null }
    }

    companion object {
        private val cache = ExpiringCache<List<User>>()
    }
}
