package com.app.swipe.boost.domain

import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.repo.EventRepo
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.app.swipe.main.MemberBalanceManager
import javax.inject.Provider

/**
 * Decides whether the swiper shows the power boost card: once per app session, while the member
 * has power boost options and boosts to spend, no boost runs, and the card was neither used nor put
 * off. No file held it; written from its callers (SwiperViewModel, AppLifecycleObserver, the DI
 * module's constructor order).
 */
class PowerBoostVisibleFacade(
    private val swipeCounter: SwipeCountManager,
    private val memberManager: MemberBalanceManager,
    private val getPowerBoostSwiperModel: BoostLevelResolver,
    private val interactionsRepo: Provider<InteractionsRepository>,
    private val eventRepo: EventRepo,
    private val scope: CoroutineScopeProvider,
) {
    private var visible = false
    private var deferred = false
    private var activated = false

    /** The swiper screen was set up: the card may show in this session. */
    fun setVisible() {
        visible = true
    }

    fun isVisible(): Boolean =
        visible && !deferred && !activated &&
            memberManager.hasPowerBoostOptions() &&
            !memberManager.isBoostActive() &&
            getPowerBoostSwiperModel.getBoostLevel() != null

    fun getTimeRemaining(): Long = memberManager.balancesFlow.value.boostTimeRemaining

    fun onPowerBoostActivated() {
        activated = true
    }

    fun setCardDeferred(defer: Boolean) {
        deferred = defer
    }

    /** The app went to the background: the next session starts afresh. */
    fun resetVisibility() {
        visible = false
        deferred = false
        activated = false
    }
}
