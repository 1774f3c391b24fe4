package com.aa.swipe.ratecard.domain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.coroutine.scope.CoroutineScopeProvider
import app.ratecard.RateCardType2
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.interstitial.InterstitialCallback
import com.aa.swipe.interstitial.InterstitialResult
import com.aa.swipe.interstitial.InterstitialType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.ratecard.repositories.RateCardDiscountRepository
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.ratecard.repositories.RateCardTimerCache
import com.aa.swipe.ratecard.ui.RateCardActivity
import com.app.swipe.main.AppPreferences
import kotlinx.coroutines.withContext

/**
 * Decides whether the rate-card discount interstitial shows. A discount push puts its source event
 * (by name) into the bundle MainActivity passes here; that event names the discounted rate card
 * type, which shows only when the server still offers a discount for it. Without a bundle, a
 * discount timer still running from earlier shows its rate card again.
 */
class RateCardCalculationUseCase(
    private val appConfiguration: AppPreferences,
    private val rateCardRepository: RateCardRepository,
    private val rateCardDiscountsRepository: RateCardDiscountRepository,
    private val userSettingsManager: UserSettingsManager,
    private val scope: CoroutineScopeProvider,
    private val rateCardDiscountTimerRepository: RateCardTimerCache,
) {
    suspend fun execute(bundle: Bundle?): InterstitialResult? = withContext(scope.ioContext) {
        val pushSourceEvent = bundle?.getString(SOURCE_EVENT)
            ?.let { name -> SourceEvent.values().firstOrNull { it.name == name } }
        val type: RateCardType2? = if (pushSourceEvent != null) {
            RateCardType2.findBySourceEvent(pushSourceEvent)
                ?.takeIf { rateCardDiscountsRepository.fetchRateCard(it) != null }
        } else {
            rateCardDiscountTimerRepository.getCachedTimer()
                ?.takeIf { it.endTimestamp > System.currentTimeMillis() }
                ?.discount?.rateCard?.type
        }
        type?.let { discountType ->
            val sourceEvent = pushSourceEvent ?: discountType.pnDiscountSourceEvent ?: SourceEvent.DISCOUNT_CTA
            val sourceOrigin = if (pushSourceEvent != null) SourceOrigin.PUSH_NOTIFICATIONS else SourceOrigin.INTERSTITIAL
            object : InterstitialCallback.InterstitialIntentCallback(InterstitialType2.RateCardDiscount) {
                override fun createIntent(activity: Activity): Intent =
                    RateCardActivity.createIntent(
                        activity, discountType, sourceEvent, sourceOrigin,
                        null, null, null, null, null, null, null,
                    )
            }
        }
    }

    companion object {
        const val BUNDLE_NAME = "com.aa.swipe.ratecard.domain.BUNDLE_NAME"
        const val SOURCE_EVENT = "com.aa.swipe.ratecard.domain.SOURCE_EVENT"
    }
}
