/*
 * Streamer version of LevelProgressSource, backed by LevelRepository. The user level stream first
 * emits the streamer part of the repository's user level. It then reloads that level each time a
 * private event of type LEVELS_STREAMER_LEVEL_CHANGED arrives, and other events are dropped. The
 * catalog is mapped to its streamer levels.
 */
package io.wondrous.sns.levels.progress.streamer

import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.levels.progress.common.LevelProgressSource
import javax.inject.Inject
import io.reactivex.Observable

class LevelStreamerProgressSource @Inject constructor(
    private val repository: LevelRepository
) : LevelProgressSource {

    private fun loadUserLevel(userId: String): Observable<UserLevel> {
        return repository.getUserLevel(userId)
            .filter { it.streamer != null }
            .map { it.streamer }
    }

    private fun watchLevelChanges(userId: String): Observable<UserLevel> {
        return repository.getPrivateUserEvents()
            .toObservable()
            .concatMap {
                when (it.type) {
                    MessageType.LEVELS_STREAMER_LEVEL_CHANGED -> loadUserLevel(userId)
                    else -> Observable.empty()
                }
            }
    }

    override fun catalog(): Observable<List<Level>> {
        return repository.getCatalog()
            .map { it.streamer }
    }

    override fun userLevel(userId: String): Observable<UserLevel> {
        return loadUserLevel(userId)
            .mergeWith(watchLevelChanges(userId))
            .map { it }
    }
}
