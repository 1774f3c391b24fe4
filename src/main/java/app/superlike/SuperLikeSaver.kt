/*
 * Records super-likes by wrapping each LikesPlusCount in an ExpiringCache entry and putting it
 * into the injected cache; nothing is read back here.
 */
package app.superlike

import com.aa.swipe.v3.common.cache.ExpiringCache
import coroutine.dispatch.DispatcherProvider
import superlike.model.LikesPlusCount
import superlike.repo.SuperLikesRepo

class SuperLikeSaver(
    private val memCache: ExpiringCache<LikesPlusCount>,
    private val scope: DispatcherProvider,
) : SuperLikesRepo {
    override suspend fun recordSuperLike(galteRex: LikesPlusCount) {
        memCache.putEntry(ExpiringCache.Entry(galteRex))
    }
}
