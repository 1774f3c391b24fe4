/*
 * Forwards billing calls to BillingProvisionService, one service call per method, and returns its
 * ApiResponse unchanged, with no caching, retries or error mapping. Only provisioning does real
 * work: it copies the fields of a Play Billing Purchase, plus the caller's rate-card, product-type
 * and promo values, into a single provisioning request.
 */
package com.aa.swipe.billing.repository

import com.aa.swipe.network.domains.billing.model.GooglePlayIABFailuresPostRequest
import com.aa.swipe.network.domains.billing.model.PaymentMethods
import com.aa.swipe.network.domains.billing.model.ProvisionGooglePlayPurchaseGooglePlayProvisionRequest
import com.aa.swipe.network.domains.billing.model.ProvisionGooglePlayPurchasePostResponse
import com.aa.swipe.network.domains.billing.model.SubscriptionSummary
import com.aa.swipe.network.domains.billing.model.SubscriptionsResult
import com.aa.swipe.network.domains.billing.service.BillingProvisionService
import com.aa.swipe.network.retrofit.ApiResponse
import com.android.billingclient.api.Purchase
import billing.types.ProductTypeCode

/**
 * Holds no state beyond the injected service, so calls can be made in any order and each one goes
 * straight to the service.
 */
class BillingRepository(private val billingService: BillingProvisionService) {
    /**
     * The payload is nullable inside the response, so a successful call can still carry no payment
     * methods.
     */
    suspend fun getPaymentMethods(): ApiResponse<PaymentMethods?> = billingService.getPaymentMethods()

    /**
     * This wraps the service's getSubscriptionsSummary (plural), which is a different call from
     * getSubscriptions below.
     */
    suspend fun getSubscriptionSummary(): ApiResponse<SubscriptionSummary?> = billingService.getSubscriptionsSummary()

    suspend fun getSubscriptions(): ApiResponse<SubscriptionsResult?> = billingService.getSubscriptions()

    /**
     * description and productId are both set from the first entry of purchase.products. An empty list
     * sends null for both, and any later entries are never sent.
     */
    suspend fun provisionGooglePlayPurchase(
        purchase: Purchase,
        appRateCardKey: Int?,
        rateCardRefId: String?,
        productType: ProductTypeCode,
        promoId: String?,
    ): ApiResponse<ProvisionGooglePlayPurchasePostResponse?> = billingService.provisionGooglePlayPurchase(
        ProvisionGooglePlayPurchaseGooglePlayProvisionRequest(
            obfuscatedAccountId = purchase.accountIdentifiers?.obfuscatedAccountId,
            orderId = purchase.orderId,
            packageName = purchase.packageName,
            sku = purchase.products.firstOrNull(),
            productId = purchase.products.firstOrNull(),
            purchaseToken = purchase.purchaseToken,
            signature = purchase.signature,
            purchaseTime = purchase.purchaseTime,
            purchaseState = purchase.purchaseState,
            autoRenewing = purchase.isAutoRenewing,
            acknowledged = purchase.isAcknowledged,
            appRateCardKey = appRateCardKey,
            rateCardRefId = rateCardRefId,
            provisionProductType = productType.value,
            promoId = promoId,
        ),
    )

    /**
     * Reports a failed in-app billing attempt. productId and paymentResult are required, while a
     * null errorMessage is sent as null.
     */
    suspend fun reportGooglePlayFailure(
        productId: String,
        errorMessage: String?,
        paymentResult: String,
    ): ApiResponse<Unit> {
        return billingService.postGooglePlayIabFailures(
            GooglePlayIABFailuresPostRequest(
                productId = productId,
                errorMessage = errorMessage,
                paymentResult = paymentResult,
            ),
        )
    }

    /**
     * acctDtlId is nullable and is passed as it is, so a null id reaches the service unchanged
     * along with the enabled flag.
     */
    suspend fun setAutoRenew(acctDtlId: Int?, enabled: Boolean): ApiResponse<Unit> = billingService.updateAutoRenewStatus(acctDtlId, enabled)
}
