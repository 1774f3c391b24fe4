package io.wondrous.sns.data

import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.UserLevelProfile
import io.wondrous.sns.data.realtime.RealtimeMessage
import nj.c_2
import nj.f_2

interface LevelRepository {
    fun getCatalog(): f_2<LevelCatalog>
    /**
     * Takes no user id, unlike getUserEvents.
     */
    fun getPrivateUserEvents(): c_2<RealtimeMessage>
    fun getUserEvents(userId: String): c_2<RealtimeMessage>
    /**
     * Keyed by networkUserId. The profile may be null.
     */
    fun getUserLevel(networkUserId: String): f_2<UserLevelProfile?>
}
