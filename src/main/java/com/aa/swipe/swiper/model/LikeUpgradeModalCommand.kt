package com.aa.swipe.swiper.model

import com.aa.swipe.mvi.vm.MviCommand

/**
 * One-off events LikeUpgradeModalViewModel sends to the swiper and to the modal.
 */
sealed class LikeUpgradeModalCommand : MviCommand() {
    object ShowLikeUpgradeModal : LikeUpgradeModalCommand()

    /**
     * The held swipe completes with the decision the member picked.
     */
    class DoSwiperComplete(val decisionFinalized: SwiperAction.DecisionFinalized) : LikeUpgradeModalCommand()

    object Dismiss : LikeUpgradeModalCommand()
}
