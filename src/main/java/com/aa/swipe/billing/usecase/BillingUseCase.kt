/*
 * Wraps a PurchaseClient purchase in a Flow. When the Flow is collected, it first records a
 * purchase-initiated analytics event and funnel step, then launches the billing flow, then handles
 * each non-null result from the client's purchaseUpdates. Success refreshes member info and
 * records completion, failures are logged and recorded as cancelled or failed, and pending results
 * are ignored. The consumable, subscription and upgrade entry points only fix the PurchaseType and
 * the offer argument before delegating, and every event goes through trackEvent, which builds the
 * shared parameter map.
 */
package com.aa.swipe.billing.usecase

import android.app.Activity
import analytics.AnalyticsEventBuilder
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.billing.client.PurchaseClient
import com.app.swipe.main.GenderStore
import com.app.swipe.main.MemberBalanceManager
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.util.putIfNotNull
import analytics.events.AnalyticsEvent
import funnel.AnalyticsEventType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import logging.Logger
import kotlinx.coroutines.flow.filterNotNull
import purchase.PurchaseResult
import purchase.PurchaseType

class BillingUseCase(
    private val billingClient: PurchaseClient,
    private val eventTrackingManager: EventTrackingManager,
    private val memberManager: MemberBalanceManager,
) {
    // Launches the billing flow when collection starts and tracks every purchase result.
    fun startPurchase(
        activity: Activity,
        sku: String,
        appRateCardKey: Int?,
        rateCardRefId: String?,
        offerTag: String?,
        purchaseType: PurchaseType,
        promoId: String?,
        currencyCode: String?,
        value: Float?,
    ): Flow<PurchaseResult> {
        // The returned flow is cold: nothing launches until it is collected, and each new
        // collection reruns onStart, so collecting the same flow twice launches the billing flow
        // twice. Null updates from the client are dropped before any handling.
        return billingClient.purchaseUpdates.filterNotNull()
            .onStart {
                trackEvent(
                    type = AnalyticsEvent.PURCHASE_INITIATED,
                    eventData = toProductTypeString(purchaseType),
                    rateCardRefId = rateCardRefId,
                )
                AnalyticsTracker.sendFunnelStep(AnalyticsEventType.MonetizationCheckoutStarted)
                // Runs after both analytics calls and before upstream collection of
                // purchaseUpdates begins.
                billingClient.launchPurchaseFlow(
                    purchaseType = purchaseType,
                    activity = activity,
                    sku = sku,
                    appRateCardKey = appRateCardKey,
                    rateCardRefId = rateCardRefId,
                    offerTag = offerTag,
                    promoId = promoId,
                )
            }.onEach { result ->
                Logger.log("SwipeApplication", "Billing result: $result")
                when (result) {
                    is PurchaseResult.Success -> {
                        // Member info is refreshed before the completion event is recorded, and
                        // only for Success.
                        memberManager.refreshMemberInfo()
                        trackEvent(
                            type = AnalyticsEvent.PURCHASE_COMPLETED,
                            eventData = toProductTypeString(purchaseType),
                            rateCardRefId = rateCardRefId,
                            currencyCode = currencyCode,
                            value = value,
                        )
                        AnalyticsTracker.sendFunnelStep(
                            AnalyticsEventType.MonetizationPurchaseComplete,
                            extraData = mapOf("product_type" to toProductTypeString(purchaseType)),
                        )
                    }

                    is PurchaseResult.Failure -> {
                        // A null or blank message such as "  " is not logged, but the raw message
                        // still goes to the event below; there, only a null message leaves out the
                        // ErrorMessage param.
                        result.message?.takeIf { message -> message.isNotBlank() }?.let { message ->
                            Logger.error("BillingClient", Exception(message), message)
                        }
                        // Cancelled is a subtype of Failure, so it lands in this branch and is
                        // told apart only by the event name.
                        trackEvent(
                            type =
                                if (result is PurchaseResult.Failure.Cancelled) {
                                    AnalyticsEvent.PURCHASE_CANCELED
                                } else {
                                    AnalyticsEvent.PURCHASE_FAILED
                                },
                            eventData = toProductTypeString(purchaseType),
                            rateCardRefId = rateCardRefId,
                            error = result.message,
                        )
                    }

                    // Pending purchases are tracked once they complete.
                    is PurchaseResult.Pending -> Unit
                }
            }
    }

    /**
     * Consumables pass null as the offer tag, so the client receives no offer for them.
     */
    fun startConsumablePurchase(
        activity: Activity,
        sku: String,
        appRateCardKey: Int?,
        rateCardRefId: String?,
        promoId: String?,
        currencyCode: String? = null,
        value: Float? = null,
    ): Flow<PurchaseResult> =
        startPurchase(
            activity,
            sku,
            appRateCardKey,
            rateCardRefId,
            null,
            PurchaseType.CONSUMABLE,
            promoId,
            currencyCode,
            value,
        )

    /**
     * The offer token is passed on as startPurchase's offerTag.
     */
    fun startSubscriptionPurchase(
        activity: Activity,
        sku: String,
        appRateCardKey: Int?,
        rateCardRefId: String?,
        offerToken: String?,
        promoId: String?,
        currencyCode: String? = null,
        value: Float? = null,
    ): Flow<PurchaseResult> =
        startPurchase(
            activity,
            sku,
            appRateCardKey,
            rateCardRefId,
            offerToken,
            PurchaseType.SUBSCRIPTION,
            promoId,
            currencyCode,
            value,
        )

    /**
     * Differs from startSubscriptionPurchase only in using PurchaseType.UPGRADE.
     */
    fun startUpgradePurchase(
        activity: Activity,
        sku: String,
        appRateCardKey: Int?,
        rateCardRefId: String?,
        offerToken: String?,
        promoId: String?,
        currencyCode: String? = null,
        value: Float? = null,
    ): Flow<PurchaseResult> =
        startPurchase(
            activity,
            sku,
            appRateCardKey,
            rateCardRefId,
            offerToken,
            PurchaseType.UPGRADE,
            promoId,
            currencyCode,
            value,
        )

    private fun toProductTypeString(productType: PurchaseType) =
        when (productType) {
            PurchaseType.CONSUMABLE -> "consumable"
            PurchaseType.SUBSCRIPTION -> "subscription"
            // Upgrades are reported under the same "subscription" string as new subscriptions, so
            // analytics events do not tell them apart.
            PurchaseType.UPGRADE -> "subscription"
        }

    /**
     * The event name is the enum's name and the parameters are a string map; each optional value
     * adds its key only when it is non-null.
     */
    private fun trackEvent(
        type: AnalyticsEvent,
        eventData: String,
        rateCardRefId: String?,
        error: String? = null,
        currencyCode: String? = null,
        value: Float? = null,
    ) {
        val params: HashMap<String, String> = HashMap()
        params.putIfNotNull("ErrorMessage", error)
        params.putIfNotNull("RateCardImpressionId", rateCardRefId)
        params["purchaseType"] = eventData
        // Gender is always included, read from GenderStore at the moment the event is built.
        params["Gender"] = GenderStore.getGender().name
        params.putIfNotNull("af_currency", currencyCode)
        // Revenue is sent as the Float's string form; for example, 4.99f becomes "4.99".
        value?.let { params["af_revenue"] = it.toString() }

        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName(type.name)
                .setParams(params)
                .build(),
        )
    }
}
