/*
 * Purchasers form a singly linked chain: purchasePackage asks each link's canHandle in turn and
 * runs purchase on the first one that accepts, and releaseChain walks the same links calling
 * release. Subclasses supply canHandle, purchase and release. The shared helpers report purchase
 * outcomes to the EventTrackingManager as analytics events carrying rate card parameters.
 */
package com.aa.swipe.billing.domain.purchasers

import androidx.appcompat.app.AppCompatActivity
import com.aa.swipe.billing.BillingErrorCode
import com.aa.swipe.billing.SwipeBillingResult
import com.aa.swipe.model.Package
import com.aa.swipe.model.RateCard
import com.aa.swipe.rate_card.RateCardType
import com.aa.swipe.util.putIfNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys

abstract class PackagePurchaser(
    private val eventTrackingManager: EventTrackingManager,
    private val nextPurchaser: PackagePurchaser?,
) {

    /**
     * Releases this link before the next, so release runs once per link, from head to tail.
     */
    fun releaseChain() {
        release()
        nextPurchaser?.releaseChain()
    }

    abstract fun release()

    suspend fun purchasePackage(
        activity: AppCompatActivity,
        rateCard: RateCard,
        selectedPackage: Package,
        rateCardType: RateCardType
    ): Flow<SwipeBillingResult> = if (canHandle(activity, rateCard, selectedPackage, rateCardType)) {
        purchase(activity, rateCard, selectedPackage, rateCardType)
    } else if (nextPurchaser != null) {
        nextPurchaser.purchasePackage(activity, rateCard, selectedPackage, rateCardType)
    } else {
        flow { emit(SwipeBillingResult.NO_PURCHASES) }
    }

    abstract suspend fun canHandle(
        activity: AppCompatActivity,
        rateCard: RateCard,
        selectedPackage: Package,
        rateCardType: RateCardType
    ): Boolean

    abstract suspend fun purchase(
        activity: AppCompatActivity,
        rateCard: RateCard,
        selectedPackage: Package,
        rateCardType: RateCardType
    ): Flow<SwipeBillingResult>

    /**
     * Records PURCHASE_FAILED and emits FAILED only when an emitter is passed; without one, this
     * call adds nothing to the caller's flow.
     */
    suspend fun purchaseFailed(
        rateCard: RateCard,
        error: Throwable?,
        source: BillingErrorCode,
        purchaseType: String,
        emitter: FlowCollector<SwipeBillingResult>? = null
    ) {
        trackPurchaseEvents(
            AnalyticsEvent.PURCHASE_FAILED,
            rateCard.rateCardImpressionId,
            purchaseType,
            source.format(error?.message.orEmpty())
        )
        emitter?.emit(SwipeBillingResult.FAILED)
    }

    fun trackPurchaseEvents(
        type: AnalyticsEvent,
        impressionId: String?,
        purchaseType: String,
        errorMessage: String? = null
    ) {
        val analyticsParams = hashMapOf<String, String>()

        analyticsParams.putIfNotNull(AnalyticsKeys.RATE_CARD_IMPRESSION_ID, impressionId)
        analyticsParams.putIfNotNull(AnalyticsKeys.ERROR_MESSAGE, errorMessage)
        analyticsParams.putIfNotNull(AnalyticsKeys.PURCHASE_TYPE, purchaseType)
        // ORIGIN comes from the base class literal, so it is the same name for every subclass.
        analyticsParams.putIfNotNull(AnalyticsKeys.ORIGIN, PackagePurchaser::class.simpleName)
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEvent(type)
                .setParams(analyticsParams)
                .build()
        )

    }
}
