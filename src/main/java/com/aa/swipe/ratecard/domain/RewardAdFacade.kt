package com.aa.swipe.ratecard.domain

import android.app.Activity
import app.ratecard.RateCardType2
import kotlinx.coroutines.CoroutineScope

/**
 * Reward ads offered on consumable rate cards ("watch an ad instead of paying"): whether the member
 * may get one for this card, loading one, and showing it. onComplete gets true when the member
 * watched it to the end (the reward is then granted). No file held it; written from its callers
 * (RateCardStateProvider, RateCardViewModel, RateCardUseCaseModule's factory).
 */
interface RewardAdFacade {
    suspend fun getRewardAdEligibility(type: RateCardType2): RewardAdEligibility

    /** True while the loaded ad is to be shown (the page shows its loading state). */
    suspend fun loadRewardAd(type: RateCardType2, id: String): Boolean

    fun showRewardAd(
        activity: Activity,
        scope: CoroutineScope,
        type: RateCardType2,
        id: String,
        onShow: () -> Unit,
        onComplete: (Boolean) -> Unit,
    )
}
