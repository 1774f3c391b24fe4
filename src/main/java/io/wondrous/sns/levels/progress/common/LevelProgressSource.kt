/*
 * Supplies level data as Rx streams: the full level catalog and one user's level.
 */
package io.wondrous.sns.levels.progress.common

import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.UserLevel
import io.reactivex.Observable

interface LevelProgressSource {
    fun catalog(): Observable<List<Level>>

    fun userLevel(userId: String): Observable<UserLevel>
}
