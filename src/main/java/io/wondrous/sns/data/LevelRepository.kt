/*
 * Declares level data: the catalog and a user's level profile as Observables, and realtime events
 * as Flowables.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.UserLevelProfile
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.reactivex.Flowable
import io.reactivex.Observable

interface LevelRepository {
    fun getCatalog(): Observable<LevelCatalog>
    /**
     * Private events take no argument, while getUserEvents takes an explicit userId.
     */
    fun getPrivateUserEvents(): Flowable<RealtimeMessage>
    fun getUserEvents(userId: String): Flowable<RealtimeMessage>
    /**
     * Looks up by networkUserId and may emit null.
     */
    fun getUserLevel(networkUserId: String): Observable<UserLevelProfile?>
}
