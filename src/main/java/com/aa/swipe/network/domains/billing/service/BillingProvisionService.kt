/*
 * Wraps several generated subscription and billing HTTP APIs behind suspend functions that return
 * ApiResponse results. Most methods take their API from an injected Provider on each call and
 * convert domain request objects to generated request types with mapping extensions. Every call
 * runs through executeCall from BaseRetrofitService, and responses that carry a body are converted
 * to domain models with mapResult. The Google Play provisioning API is the one handed to the base
 * class and reached through getApi(), while the others are kept as Provider fields. The methods
 * share no mutable state and need no call order.
 */
package com.aa.swipe.network.domains.billing.service

import billing.types.FeatureTypeCode
import billing.types.PaymentMethodType
import billing.mapping.toAutoRenewActiveRequest
import billing.mapping.toGoogleIABFailuresPostRequest
import billing.mapping.toGooglePlayProvisionRequest
import billing.mapping.toPaymentMethods
import billing.mapping.toPaymentType
import billing.mapping.toProvisionGooglePlayPurchaseResponse
import billing.mapping.toSubscriptionSummary
import billing.mapping.toSubscriptionsProductFeatureType
import billing.mapping.toSubscriptionsResult
import com.aa.swipe.network.domains.billing.dto.UpdateAutoRenewStatusDto
import com.aa.swipe.network.domains.billing.model.GooglePlayIABFailuresPostRequest
import com.aa.swipe.network.domains.billing.model.PaymentMethods
import com.aa.swipe.network.domains.billing.model.ProvisionGooglePlayPurchaseGooglePlayProvisionRequest
import com.aa.swipe.network.domains.billing.model.ProvisionGooglePlayPurchasePostResponse
import com.aa.swipe.network.domains.billing.model.SubscriptionSummary
import com.aa.swipe.network.domains.billing.model.SubscriptionsResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.mapResult
import com.e2p.network._openapigen.subscription._api.GoogleiabfailuresApi
import com.e2p.network._openapigen.subscription._api.PaymentmethodsApi
import com.e2p.network._openapigen.subscription._api.ProvisiongoogleplayApi
import com.e2p.network._openapigen.subscription._api.SubscriptionsApi
import com.e2p.network._openapigen.subscription._api.SubscriptionsIsAutoRenewActiveApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsSummaryApi
import javax.inject.Provider

class BillingProvisionService(
    provisiongoogleplayApi: Provider<ProvisiongoogleplayApi>,
    private val googleiabfailuresApi: Provider<GoogleiabfailuresApi>,
    private val subscriptionsSummaryApi: Provider<SubscriptionsSummaryApi>,
    private val subscriptionsApi: Provider<SubscriptionsApi>,
    private val paymentmethodsApi: Provider<PaymentmethodsApi>,
    private val subscriptionsIsAutoRenewActiveApi: Provider<SubscriptionsIsAutoRenewActiveApi>,
) : BaseRetrofitService<ProvisiongoogleplayApi>(provisiongoogleplayApi) {

    /**
     * This is a getter, so each access calls the base class's getApi() rather than reusing a
     * stored instance; the base class received this Provider through its constructor.
     */
    private val provisionGooglePlayApi: ProvisiongoogleplayApi
        get() = getApi()

    suspend fun postGooglePlayIabFailures(request: GooglePlayIABFailuresPostRequest): ApiResponse<Unit> =
        executeCall {
            googleiabfailuresApi.get().postGoogleiabfailures(request.toGoogleIABFailuresPostRequest())
        }

    /**
     * acctDtlId may be null and is passed to the endpoint unchanged, while enabled is wrapped in
     * UpdateAutoRenewStatusDto and then mapped to the generated request body.
     */
    suspend fun updateAutoRenewStatus(acctDtlId: Int?, enabled: Boolean): ApiResponse<Unit> = executeCall {
        subscriptionsIsAutoRenewActiveApi.get().putSubscriptionsIsAutoRenewActive(
            acctDtlId,
            UpdateAutoRenewStatusDto(enabled).toAutoRenewActiveRequest(),
        )
    }

    /**
     * All three filters default to null and are forwarded as given; a null type skips
     * toPaymentType and sends null for that parameter.
     */
    suspend fun getPaymentMethods(
        type: PaymentMethodType? = null,
        excludeNonDefault: Boolean? = null,
        maxResults: Int? = null,
    ): ApiResponse<PaymentMethods?> {
        val response = executeCall {
            paymentmethodsApi.get()
                .getPaymentmethods(
                    type?.toPaymentType(),
                    excludeNonDefault,
                    maxResults,
                )
        }
        // Only the response body is converted here, through toPaymentMethods, and the declared
        // result type allows a null model.
        return response.mapResult { it.toPaymentMethods() }
    }

    suspend fun getSubscriptionsSummary(): ApiResponse<SubscriptionSummary?> {
        val response = executeCall { subscriptionsSummaryApi.get().getSubscriptionsSummary() }
        return response.mapResult { it.toSubscriptionSummary() }
    }

    suspend fun getSubscriptions(
        type: FeatureTypeCode? = null,
        maxResults: Int? = null,
    ): ApiResponse<SubscriptionsResult?> {
        val response = executeCall {
            // With a non-null type the filter becomes a one-element list holding the mapped
            // feature type; if type is null, or its mapping yields null, null is sent instead of
            // an empty list.
            subscriptionsApi.get()
                .getSubscriptions(type?.toSubscriptionsProductFeatureType()?.let(::listOf), maxResults)
        }
        return response.mapResult { it.toSubscriptionsResult() }
    }

    suspend fun provisionGooglePlayPurchase(
        request: ProvisionGooglePlayPurchaseGooglePlayProvisionRequest,
    ): ApiResponse<ProvisionGooglePlayPurchasePostResponse?> {
        val response = executeCall {
            // Unlike the other methods, this one uses the base-class API through
            // provisionGooglePlayApi rather than calling get() on a Provider field.
            provisionGooglePlayApi.postProvisiongoogleplay(request.toGooglePlayProvisionRequest())
        }
        return response.mapResult { it.toProvisionGooglePlayPurchaseResponse() }
    }
}
