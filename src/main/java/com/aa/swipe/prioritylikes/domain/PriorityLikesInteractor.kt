package com.aa.swipe.prioritylikes.domain

import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager

/**
 * Whether the swiper shows the priority likes drawer: only to a member on the premium tier, the
 * tier that carries priority likes (as for the priority likes banner in connections).
 * No file held it; written from its callers (SwiperViewModel) and its provider (PriorityLikesModule).
 */
class PriorityLikesInteractor(
    private val scope: CoroutineScopeProvider,
    private val swipeCountManager: SwipeCountManager,
    private val appConfiguration: AppConfiguration,
    private val memberManager: MemberBalanceManager,
    private val userSettingsManager: UserSettingsManager,
) {
    suspend fun isDrawerVisible(): Boolean = memberManager.isPremiumTier()
}
