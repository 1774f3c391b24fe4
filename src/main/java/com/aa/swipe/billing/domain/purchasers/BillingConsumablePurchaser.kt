/*
 * Runs a one-time in-app purchase of a single package and reports the outcome as a flow of
 * SwipeBillingResult. purchase merges two flows that run together. One looks up the product,
 * checks the reply and opens the billing screen. The other turns later billing updates into
 * results and analytics events. Both use the shared BillingManager, whose packageType is set
 * before the lookup, and release disposes of that manager's billing.
 */
package com.aa.swipe.billing.domain.purchasers

import androidx.appcompat.app.AppCompatActivity
import com.aa.swipe.billing.BillingErrorCode
import com.aa.swipe.billing.BillingManager
import com.aa.swipe.billing.PurchaseRequest
import com.aa.swipe.billing.SkuDetailsResult
import com.aa.swipe.billing.SwipeBillingResult
import com.aa.swipe.model.Package
import com.aa.swipe.model.RateCard
import com.aa.swipe.rate_card.PackageType
import com.aa.swipe.rate_card.RateCardType
import com.aa.swipe.util.firstNotNull
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.AnalyticsKeys

@ExperimentalCoroutinesApi
@FlowPreview
class BillingConsumablePurchaser(
    private val billingManager: BillingManager,
    eventTrackingManager: EventTrackingManager,
    packagePurchaser: PackagePurchaser?,
) : PackagePurchaser(eventTrackingManager, packagePurchaser) {
    /**
     * Accepts every activity, rate card and package, so this purchaser takes any request it is
     * given.
     */
    override suspend fun canHandle(activity: AppCompatActivity, rateCard: RateCard, selectedPackage: Package, rateCardType: RateCardType): Boolean {
        return true
    }

    override fun release() = billingManager.disposeBilling()

    override suspend fun purchase(
        activity: AppCompatActivity,
        rateCard: RateCard,
        selectedPackage: Package,
        rateCardType: RateCardType,
    ) = merge(flow {
        val productType = AnalyticsKeys.VALUE_CONSUMABLE
        // Stored on the shared BillingManager before the query starts, and it stays set after this
        // flow ends.
        billingManager.packageType = PackageType.CONSUMABLE

        // drop(1) discards the first value the details flow emits, and firstNotNull supplies this
        // query's answer. A thrown error is reported as ProductRequestFailed and ends this flow
        // before anything is launched.
        val skuDetailsResult: SkuDetailsResult? = try {
            billingManager.getConsumableSkuDetailsFlow(listOf(selectedPackage.vendorProductId)).drop(1)
                .firstNotNull()
        } catch (e: Throwable) {
            purchaseFailed(rateCard, e, BillingErrorCode.ProductRequestFailed, productType, this)
            return@flow
        }

        // Stops here if collection was cancelled while the query was suspended, so no purchase
        // screen opens for an abandoned request.
        currentCoroutineContext().ensureActive()

        // The checks run in order. A null result is ProductNotFound, a non-OK response code is
        // ProductRequestFailed, and an empty list is ProductNotFound. Each is reported through
        // purchaseFailed with this collector and returns early.
        if (skuDetailsResult == null) {
            purchaseFailed(
                rateCard,
                Exception("SkuDetail query returned a null."),
                BillingErrorCode.ProductNotFound,
                productType,
                this,
            )
            return@flow
        }

        if (skuDetailsResult.responseCode != BillingClient.BillingResponseCode.OK) {
            purchaseFailed(
                rateCard,
                Exception("Response code for requesting SkuDetails: ${skuDetailsResult.responseCode}"),
                BillingErrorCode.ProductRequestFailed,
                productType,
                this,
            )
            return@flow
        }

        if (skuDetailsResult.skuDetailsList.isNullOrEmpty()) {
            purchaseFailed(
                rateCard,
                Exception("Received SkuDetailResponse result but sku list is empty"),
                BillingErrorCode.ProductNotFound,
                productType,
                this,
            )
            return@flow
        }

        trackPurchaseEvents(
            type = AnalyticsEvent.PURCHASE_INITIATED,
            impressionId = rateCard.rateCardImpressionId,
            purchaseType = productType,
        )

        // Only the first SkuDetails entry is bought. Its sku, price in micros and currency go into
        // the PurchaseRequest along with the rate card's impression id.
        skuDetailsResult.skuDetailsList.first().let {
            billingManager.launchInAppPurchase(
                activity,
                PurchaseRequest(it.sku, it.priceAmountMicros, it.priceCurrencyCode, rateCard.rateCardImpressionId),
                it,
            )
        }
    }, getBillingManagerFlow(rateCard, AnalyticsKeys.VALUE_CONSUMABLE))

    /**
     * drop(1) skips the first update value, and each later one is mapped. SUCCESS and
     * USER_CANCELED pass through after their completed or canceled event, PROCESSING passes
     * through with no event, and nulls are removed by filterNotNull. An error thrown upstream is
     * reported as PurchaseFailed through the catch collector, and the flow then ends.
     */
    fun getBillingManagerFlow(rateCard: RateCard, productType: String): Flow<SwipeBillingResult> {
        return (
            billingManager.getBillingUpdatesFlow().drop(1)
                .map {
                    when (it) {
                        null -> null

                        SwipeBillingResult.SUCCESS -> {
                            trackPurchaseEvents(AnalyticsEvent.PURCHASE_COMPLETED, rateCard.rateCardImpressionId, productType)
                            it
                        }

                        SwipeBillingResult.USER_CANCELED -> {
                            trackPurchaseEvents(AnalyticsEvent.PURCHASE_CANCELED, rateCard.rateCardImpressionId, productType)
                            it
                        }

                        SwipeBillingResult.PROCESSING -> {
                            it
                        }

                        else -> {
                            // Any other non-null result is reported as PurchaseFailed, with the
                            // result in the message, and FAILED is emitted in its place.
                            purchaseFailed(
                                rateCard,
                                error = Exception("Purchase resulted in an unsuccessful result: $it"),
                                source = BillingErrorCode.PurchaseFailed,
                                purchaseType = productType,
                            )
                            SwipeBillingResult.FAILED
                        }
                    }
                }
                .catch { error ->
                    purchaseFailed(rateCard, error, BillingErrorCode.PurchaseFailed, AnalyticsKeys.VALUE_CONSUMABLE, this)
                }
        ).filterNotNull()
    }
}
