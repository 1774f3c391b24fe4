/*
 * Supplies viewer-side level data to the level-progress feature. The catalog is the repository
 * catalog's viewer list. A user's level is loaded once, then reloaded each time a private viewer
 * level-change event arrives. The first load and every reload pass through the same filter, which
 * drops results that have no viewer level.
 */
package io.wondrous.sns.levels.progress.viewer

import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.levels.progress.common.LevelProgressSource
import io.reactivex.Observable
import javax.inject.Inject

class LevelViewerProgressSource @Inject constructor(
        private val repository: LevelRepository
) : LevelProgressSource {

    override fun catalog(): Observable<List<Level>> = repository.getCatalog().map { it.viewer }

    override fun userLevel(userId: String): Observable<UserLevel> = loadUserLevel(userId)
            .mergeWith(watchLevelChanges(userId))
            .map { it }

    private fun loadUserLevel(userId: String): Observable<UserLevel> {
        return repository.getUserLevel(userId)
                .filter { it.viewer != null }
                .map { it.viewer }
    }

    // Reloads the viewer level whenever a level-change event arrives
    private fun watchLevelChanges(userId: String): Observable<UserLevel> {
        return repository.getPrivateUserEvents()
                .toObservable()
                .concatMap {
                    // Only viewer level-change events cause a reload; every other message type
                    // maps to Observable.a0.
                    when (it.type) {
                        MessageType.LEVELS_VIEWER_LEVEL_CHANGED -> loadUserLevel(userId)
                        else -> Observable.empty<UserLevel>()
                    }
                }
    }

}
