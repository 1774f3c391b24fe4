/*
 * Decides when to show a swipe-count interstitial or warning, stores an offer model and a
 * countdown end time, fetches rate cards and consumable users, starts purchases and records
 * interstitial analytics. State lives in the settings store under two keys, and each read falls
 * back to legacy preference values, copying them into the store. saveSwlyAlcModel stores the model
 * and sets the timer end five minutes ahead, while clearSwlyAlc sets the end to now and blanks the
 * model, which turns isTimerActive false. Every show or fetch check first requires isEnabled.
 */
package com.aa.swipe.swlyalc.repository

import app.coroutine.scope.CoroutineScopeProvider
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCard
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.analytics.service.AnalyticsEventsService
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.swlyalc.models.SwlyAlcModel
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.network.domains.analytics.dto.InterstitialEventName
import com.aa.swipe.network.domains.analytics.dto.InterstitialEventType
import app.featureflags.FeatureFlags
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.Calendar
import java.util.Date

class SwlyAlcRepository(
    private val analyticsService: AnalyticsEventsService,
    private val interactionsRepo: InteractionsRepository,
    private val prefs: AppPreferences,
    private val swipeCountManager: SwipeCountManager,
    private val appConfiguration: com.app.swipe.main.AppPreferences,
    private val rateCardRepository: RateCardRepository,
    private val settingsManager: SettingsManager,
    private val scope: CoroutineScopeProvider,
) {
    private val event: SourceEvent = SourceEvent.SWLY_ALC
    private val source: SourceOrigin = SourceOrigin.SWLY_ALC_INTERSTITIAL

    /**
     * Writes both the legacy preferences and the settings store, so either read path sees an
     * expired timer, and the empty model string makes getSwlyAlcModel return null.
     */
    suspend fun clearSwlyAlc() =
        withContext(scope.ioContext) {
            val date = Date()
            prefs.setSwlyAlcTimerEndDate(date)
            settingsManager.putSetting(swlyAlcTimerEndDateKey, date.time)
            prefs.setStringForKey(KEY_TIMER_SWLY_ALC_LEGACY, "")
            settingsManager.putSetting(swlyAlcKey, "")
        }

    suspend fun fetchConsumableItems(consumeCount: Int = CONSUMABLE_COUNT): List<User> =
        withContext(scope.ioContext) {
            // A null response becomes an empty list.
            return@withContext interactionsRepo.getSwlyConsumable(consumeCount)?.items ?: emptyList()
        }

    suspend fun saveSwlyAlcModel(swlyAlcModel: SwlyAlcModel?) =
        withContext(scope.ioContext) {
            settingsManager.putSetting(
                key = swlyAlcKey,
                value = Json.encodeToString(swlyAlcModel),
            )

            // The end time is now plus 300,000 ms, which isTimerActive compares against the clock.
            val date = Date(Date().time + DURATION_TIMER_MS)
            settingsManager.putSetting(swlyAlcTimerEndDateKey, date.time)
        }

    suspend fun fetchRateCardIfEligible(): RateCard? {
        // When the feature is off, the repository is never asked for a rate card.
        if (!isEnabled()) return null
        return rateCardRepository.getRateCard(
            RateCardType2.SwlyAlc,
            event,
            source,
            listOf(OfferType.None),
        )
    }

    suspend fun getTimerEndDate(): Date =
        withContext(scope.ioContext) {
            val timerAttr = settingsManager.getSetting(swlyAlcTimerEndDateKey)
            // Stored attribute values are typed: 0 boolean, 1 long, 2 int, otherwise string
            val timer =
                timerAttr?.let {
                    // Only a type 1 value passes the Long cast below; for example, a type 2 value
                    // becomes an Int, the cast yields null and the legacy preference is used.
                    when (it.valueType) {
                        0 -> it.value.toBoolean()
                        1 -> it.value.toLong()
                        2 -> it.value.toInt()
                        else -> it.value
                    } as? Long
                }?.let { Date(it) }
            // The legacy value is copied into the settings store, so later reads come from there.
            timer ?: run { prefs.getSwlyAlcTimerEndDate().also { settingsManager.putSetting(swlyAlcTimerEndDateKey, it.time) } }
        }

    suspend fun getSwlyAlcModel(): SwlyAlcModel? =
        withContext(scope.ioContext) {
            val serializedString =
                settingsManager.getSetting(swlyAlcKey)?.let {
                    // Only the string branch passes the String cast; any other stored type falls
                    // back to the legacy preference.
                    when (it.valueType) {
                        0 -> it.value.toBoolean()
                        1 -> it.value.toLong()
                        2 -> it.value.toInt()
                        else -> it.value
                    } as? String
                } ?: prefs.getStringOrDefault(KEY_TIMER_SWLY_ALC_LEGACY, "").also {
                    // An absent legacy value is stored as an empty string, which makes the result
                    // null.
                    settingsManager.putSetting(swlyAlcKey, it)
                }
            // Decoding errors from malformed JSON are not caught here.
            if (serializedString.isEmpty()) null else Json.decodeFromString<SwlyAlcModel?>(serializedString)
        }

    suspend fun hasConsumable(): Boolean = interactionsRepo.isSwlyAvailable()

    fun isEnabled(): Boolean {
        // Both the feature flag and the configured switch must be true.
        return FeatureFlags.SwlyAlc.isEnabled() && appConfiguration.swlyAlcEnabled.value
    }

    suspend fun isTimerActive(): Boolean {
        if (!isEnabled()) return false
        // Uses a strict comparison, so a timer ending exactly now counts as inactive.
        return getTimerEndDate().after(Calendar.getInstance().time)
    }

    /**
     * Missing model fields are sent as 0, an empty string or 0f.
     */
    fun createPurchase(swlyAlcModel: SwlyAlcModel) =
        rateCardRepository.purchase(
            event = event,
            source = source,
            skipConfirmDialog = false,
            key = swlyAlcModel.appRateCardKey ?: 0,
            refId = swlyAlcModel.refId,
            currency = swlyAlcModel.currency ?: "",
            vendorProdId = swlyAlcModel.vendorProductId ?: "",
            price = swlyAlcModel.price ?: 0f,
        )

    suspend fun shouldShowInterstitial(rateCard: RateCard?): Boolean {
        // Any rate card already present suppresses the interstitial.
        if (rateCard != null) return false
        if (!isEnabled()) return false
        if (isTimerActive()) return false

        // Equality means a single trigger point. With a configured count of 20, only swipe count
        // 15 qualifies, and 16 does not. hasConsumable is called only when the counts match.
        return (swipeCountManager.swlyAlcSwipeCount.value.toInt() == (appConfiguration.swlyAlcSwipeCount.value.toInt() - 5)) &&
            hasConsumable()
    }

    suspend fun shouldShowWarning(): Boolean {
        if (!isEnabled()) return false

        // The warning starts one swipe below the configured count. With 20, counts of 19 and above
        // qualify while the timer is inactive.
        if (swipeCountManager.swlyAlcSwipeCount.value.toInt() < (appConfiguration.swlyAlcSwipeCount.value.toInt() - 1)) return false

        return !isTimerActive()
    }

    suspend fun trackDismiss() =
        analyticsService.trackInterstitialEvent(
            InterstitialEventType.Dismiss,
            InterstitialEventName.SWLYConsumableRateCardInterstitial,
        )

    suspend fun trackComplete() =
        analyticsService.trackInterstitialEvent(
            InterstitialEventType.Complete,
            InterstitialEventName.SWLYConsumableRateCardInterstitial,
        )

    suspend fun trackView() =
        analyticsService.trackInterstitialEvent(
            InterstitialEventType.View,
            InterstitialEventName.SWLYConsumableRateCardInterstitial,
        )

    companion object {
        const val DURATION_TIMER_MS = 1000L * 60L * 5L // 5 minutes
        const val TIMER_START_DELAY_MS = 250L
        private const val KEY_TIMER_SWLY_ALC_LEGACY = "timerRateCard"
        private const val swlyAlcKey = "swlyAlc"
        private const val swlyAlcTimerEndDateKey = "swlyAlcTimerEndDate"
        private const val CONSUMABLE_COUNT = 3
    }
}
