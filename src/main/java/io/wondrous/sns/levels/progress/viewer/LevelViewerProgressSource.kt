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

    override fun catalog(): Observable<List<Level>> = repository.catalog.G0 { it.viewer }

    override fun userLevel(userId: String): Observable<UserLevel> = loadUserLevel(userId)
            .N0(watchLevelChanges(userId))
            .G0 { it }

    /**
     * Shared by the first load and every level-change reload, so both yield only the viewer part
     * of the user level.
     */
    private fun loadUserLevel(userId: String): Observable<UserLevel> {
        return repository.getUserLevel(userId)
                .d0 { it.viewer != null }
                .G0 { it.viewer }
    }

    // Reloads the viewer level whenever a level-change event arrives
    private fun watchLevelChanges(userId: String): Observable<UserLevel> {
        return repository.privateUserEvents
                .f1()
                .D1 {
                    // Only viewer level-change events cause a reload; every other message type
                    // maps to Observable.a0.
                    when (it.type) {
                        MessageType.LEVELS_VIEWER_LEVEL_CHANGED -> loadUserLevel(userId)
                        else -> Observable.a0<UserLevel>()
                    }
                }
    }

}
