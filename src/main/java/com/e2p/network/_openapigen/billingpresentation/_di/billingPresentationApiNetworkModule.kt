/*
 * Builds Retrofit service proxies for the billing presentation endpoints: every function takes a
 * Retrofit from its caller and returns retrofit.create for one interface, with no other logic. The
 * functions are independent of one another, read or write no shared state, and can be called in
 * any order or not at all. The base URL, HTTP client, converters and call adapters behind each
 * returned proxy are those of the Retrofit passed in. All interfaces come from the
 * billingpresentation _api package except IapfailuresApi, which is imported from the subscription
 * _api package.
 */
package com.e2p.network._openapigen.billingpresentation._di

import com.e2p.network._openapigen.billingpresentation._api.BillingReactivateAutoRenewalApi
import com.e2p.network._openapigen.billingpresentation._api.BillingoriginsApi
import com.e2p.network._openapigen.billingpresentation._api.DaypassStatusApi
import com.e2p.network._openapigen.billingpresentation._api.DiscountOfferApi
import com.e2p.network._openapigen.billingpresentation._api.GoogleiabfailuresApi
import com.e2p.network._openapigen.billingpresentation._api.GoogleplayproductratesApi
import com.e2p.network._openapigen.billingpresentation._api.GoogleproductratesTrackApi
import com.e2p.network._openapigen.subscription._api.IapfailuresApi
import com.e2p.network._openapigen.billingpresentation._api.IapproductratesApi
import com.e2p.network._openapigen.billingpresentation._api.IapproductratesTrackApi
import com.e2p.network._openapigen.billingpresentation._api.PaymentmethodsAdyenApi
import com.e2p.network._openapigen.billingpresentation._api.PaymentmethodsApi
import com.e2p.network._openapigen.billingpresentation._api.PaymentmethodsIdApi
import com.e2p.network._openapigen.billingpresentation._api.PaymentsApplepaymerchantvalidationsApi
import com.e2p.network._openapigen.billingpresentation._api.PaypalAgreementApi
import com.e2p.network._openapigen.billingpresentation._api.ProductpurchasesAdyenApi
import com.e2p.network._openapigen.billingpresentation._api.ProductpurchasesAdyenV2Api
import com.e2p.network._openapigen.billingpresentation._api.ProductpurchasesAdyenV2PaymentDetailsApi
import com.e2p.network._openapigen.billingpresentation._api.ProductpurchasesApi
import com.e2p.network._openapigen.billingpresentation._api.ProductpurchasesStatusApi
import com.e2p.network._openapigen.billingpresentation._api.ProductpurchasesTrackViewsApi
import com.e2p.network._openapigen.billingpresentation._api.ProductrateDetailsApi
import com.e2p.network._openapigen.billingpresentation._api.ProductratesApi
import com.e2p.network._openapigen.billingpresentation._api.ProductratesPersistApi
import com.e2p.network._openapigen.billingpresentation._api.ProductratesTrackViewsApi
import com.e2p.network._openapigen.billingpresentation._api.ProvisiongoogleplayApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionCanpurchaseReplyforfreeApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionConfirmationTrackViewsApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionDiscountRenewalUpsellApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionGoogleInfoApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionResignationsaveofferApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionSettingsApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionSettingsExpresscheckoutoptinApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionTransactionsApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionUsersubscriptionApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionVerificallbacksPlatformKeyApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionbenefitsApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionbenefitsCountsApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionbenefitsMarkasviewedApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsCheckSpecialOfferEligibilityApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsDisplayStatusApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsE2pBillingEligibilityApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsIsAutoRenewActiveApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsProvisionPremiumCompApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsProvisioniapreceiptApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsRatecardviewsCountApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsStatusApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsSummaryApi
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsSummaryGoogleplayApi
import com.e2p.network._openapigen.billingpresentation._api.TaxRatesApi
import com.e2p.network._openapigen.billingpresentation._api.UcbTokenApi
import com.e2p.network._openapigen.billingpresentation._api.UsercrmdiscountoffersApi
import com.e2p.network._openapigen.billingpresentation._api.UserdiscountoffersApi
import com.e2p.network._openapigen.billingpresentation._api.UserfeaturesApi
import retrofit2.Retrofit


/**
 * Each function passes one interface's Class object to d on the Retrofit it is given and returns the
 * result as that interface. The class has no fields, so it keeps nothing between calls. Calling
 * the same function twice calls d twice, and any sharing of instances is left to d or to whoever
 * calls this module.
 */
class billingPresentationApiNetworkModule {
    /**
     * Retrofit.create first checks that the Class is an interface without type parameters and
     * throws IllegalArgumentException otherwise. It then returns a java.lang.reflect.Proxy whose
     * handler turns each interface method call into an HTTP call. Each run of this function builds
     * a new proxy, so two calls yield two distinct objects that behave the same.
     */
    fun billingReactivateAutoRenewalApi(retrofit: Retrofit): BillingReactivateAutoRenewalApi =
        retrofit.create(BillingReactivateAutoRenewalApi::class.java)

    /**
     * The Retrofit argument is used as given. This module neither checks nor changes it, so every
     * interface obtained from the same Retrofit depends only on how the caller set that instance up.
     */
    fun billingoriginsApi(retrofit: Retrofit): BillingoriginsApi =
        retrofit.create(BillingoriginsApi::class.java)

    /**
     * Unless the Retrofit was built with validateEagerly, each DaypassStatusApi method's
     * annotations are parsed only on that method's first call and then cached inside that
     * Retrofit. A malformed annotation therefore surfaces at request time, not here.
     */
    fun daypassStatusApi(retrofit: Retrofit): DaypassStatusApi =
        retrofit.create(DaypassStatusApi::class.java)

    /**
     * Requests made through DiscountOfferApi resolve their relative paths against the base URL of
     * the Retrofit that created the proxy. Passing a Retrofit with another base URL sends the same
     * methods to another host.
     */
    fun discountOfferApi(retrofit: Retrofit): DiscountOfferApi =
        retrofit.create(DiscountOfferApi::class.java)

    fun googleiabfailuresApi(retrofit: Retrofit): GoogleiabfailuresApi =
        retrofit.create(GoogleiabfailuresApi::class.java)

    fun googleplayproductratesApi(retrofit: Retrofit): GoogleplayproductratesApi =
        retrofit.create(GoogleplayproductratesApi::class.java)

    fun googleproductratesTrackApi(retrofit: Retrofit): GoogleproductratesTrackApi =
        retrofit.create(GoogleproductratesTrackApi::class.java)

    /**
     * IapfailuresApi is the only return type imported from the subscription _api package. Renaming
     * or moving that package affects this function and its import but none of the others.
     */
    fun iapfailuresApi(retrofit: Retrofit): IapfailuresApi =
        retrofit.create(IapfailuresApi::class.java)

    /**
     * retrofit.create is generic in its Class argument, so the class literal must match the
     * declared return type. Writing IapproductratesTrackApi::class.java here would fail to compile
     * rather than return the wrong proxy.
     */
    fun iapproductratesApi(retrofit: Retrofit): IapproductratesApi =
        retrofit.create(IapproductratesApi::class.java)

    fun iapproductratesTrackApi(retrofit: Retrofit): IapproductratesTrackApi =
        retrofit.create(IapproductratesTrackApi::class.java)

    /**
     * PaymentmethodsAdyenApi, PaymentmethodsApi and PaymentmethodsIdApi are separate interfaces,
     * each turned into its own proxy. When the same Retrofit is passed to all three functions, its
     * client's interceptors and timeouts apply to all three alike.
     */
    fun paymentmethodsAdyenApi(retrofit: Retrofit): PaymentmethodsAdyenApi =
        retrofit.create(PaymentmethodsAdyenApi::class.java)

    fun paymentmethodsApi(retrofit: Retrofit): PaymentmethodsApi =
        retrofit.create(PaymentmethodsApi::class.java)

    fun paymentmethodsIdApi(retrofit: Retrofit): PaymentmethodsIdApi =
        retrofit.create(PaymentmethodsIdApi::class.java)

    fun paymentsApplepaymerchantvalidationsApi(retrofit: Retrofit): PaymentsApplepaymerchantvalidationsApi =
        retrofit.create(PaymentsApplepaymerchantvalidationsApi::class.java)

    fun paypalAgreementApi(retrofit: Retrofit): PaypalAgreementApi =
        retrofit.create(PaypalAgreementApi::class.java)

    /**
     * The Adyen purchase interfaces below get no shared setup here. Whether
     * ProductpurchasesAdyenV2PaymentDetailsApi reaches a different path than
     * ProductpurchasesAdyenV2Api depends only on the annotations inside those interfaces.
     */
    fun productpurchasesAdyenApi(retrofit: Retrofit): ProductpurchasesAdyenApi =
        retrofit.create(ProductpurchasesAdyenApi::class.java)

    fun productpurchasesAdyenV2Api(retrofit: Retrofit): ProductpurchasesAdyenV2Api =
        retrofit.create(ProductpurchasesAdyenV2Api::class.java)

    fun productpurchasesAdyenV2PaymentDetailsApi(retrofit: Retrofit): ProductpurchasesAdyenV2PaymentDetailsApi =
        retrofit.create(ProductpurchasesAdyenV2PaymentDetailsApi::class.java)

    /**
     * Each function body is a single expression, so adding an endpoint interface means one import
     * plus one function of this same shape. No list or registry elsewhere in this class has to
     * change.
     */
    fun productpurchasesApi(retrofit: Retrofit): ProductpurchasesApi =
        retrofit.create(ProductpurchasesApi::class.java)

    fun productpurchasesStatusApi(retrofit: Retrofit): ProductpurchasesStatusApi =
        retrofit.create(ProductpurchasesStatusApi::class.java)

    fun productpurchasesTrackViewsApi(retrofit: Retrofit): ProductpurchasesTrackViewsApi =
        retrofit.create(ProductpurchasesTrackViewsApi::class.java)

    fun productrateDetailsApi(retrofit: Retrofit): ProductrateDetailsApi =
        retrofit.create(ProductrateDetailsApi::class.java)

    fun productratesApi(retrofit: Retrofit): ProductratesApi =
        retrofit.create(ProductratesApi::class.java)

    fun productratesPersistApi(retrofit: Retrofit): ProductratesPersistApi =
        retrofit.create(ProductratesPersistApi::class.java)

    fun productratesTrackViewsApi(retrofit: Retrofit): ProductratesTrackViewsApi =
        retrofit.create(ProductratesTrackViewsApi::class.java)

    /**
     * Calls to equals, hashCode or toString on the returned proxy are answered by its handler as
     * ordinary Object methods and send no request.
     */
    fun provisiongoogleplayApi(retrofit: Retrofit): ProvisiongoogleplayApi =
        retrofit.create(ProvisiongoogleplayApi::class.java)

    fun subscriptionCanpurchaseReplyforfreeApi(retrofit: Retrofit): SubscriptionCanpurchaseReplyforfreeApi =
        retrofit.create(SubscriptionCanpurchaseReplyforfreeApi::class.java)

    fun subscriptionConfirmationTrackViewsApi(retrofit: Retrofit): SubscriptionConfirmationTrackViewsApi =
        retrofit.create(SubscriptionConfirmationTrackViewsApi::class.java)

    fun subscriptionDiscountRenewalUpsellApi(retrofit: Retrofit): SubscriptionDiscountRenewalUpsellApi =
        retrofit.create(SubscriptionDiscountRenewalUpsellApi::class.java)

    fun subscriptionGoogleInfoApi(retrofit: Retrofit): SubscriptionGoogleInfoApi =
        retrofit.create(SubscriptionGoogleInfoApi::class.java)

    fun subscriptionResignationsaveofferApi(retrofit: Retrofit): SubscriptionResignationsaveofferApi =
        retrofit.create(SubscriptionResignationsaveofferApi::class.java)

    /**
     * SubscriptionSettingsApi and SubscriptionSettingsExpresscheckoutoptinApi come back as
     * unrelated proxies, and nothing here links a call on one to a call on the other. Any required
     * order between their requests is up to callers.
     */
    fun subscriptionSettingsApi(retrofit: Retrofit): SubscriptionSettingsApi =
        retrofit.create(SubscriptionSettingsApi::class.java)

    fun subscriptionSettingsExpresscheckoutoptinApi(retrofit: Retrofit): SubscriptionSettingsExpresscheckoutoptinApi =
        retrofit.create(SubscriptionSettingsExpresscheckoutoptinApi::class.java)

    fun subscriptionTransactionsApi(retrofit: Retrofit): SubscriptionTransactionsApi =
        retrofit.create(SubscriptionTransactionsApi::class.java)

    fun subscriptionUsersubscriptionApi(retrofit: Retrofit): SubscriptionUsersubscriptionApi =
        retrofit.create(SubscriptionUsersubscriptionApi::class.java)

    fun subscriptionVerificallbacksPlatformKeyApi(retrofit: Retrofit): SubscriptionVerificallbacksPlatformKeyApi =
        retrofit.create(SubscriptionVerificallbacksPlatformKeyApi::class.java)

    /**
     * The three subscriptionbenefits functions differ only in the Class passed. A null Retrofit
     * cannot reach create: Kotlin callers are stopped at compile time by the non-null parameter
     * type, and Java callers passing null fail at the function's parameter check before create
     * runs.
     */
    fun subscriptionbenefitsApi(retrofit: Retrofit): SubscriptionbenefitsApi =
        retrofit.create(SubscriptionbenefitsApi::class.java)

    fun subscriptionbenefitsCountsApi(retrofit: Retrofit): SubscriptionbenefitsCountsApi =
        retrofit.create(SubscriptionbenefitsCountsApi::class.java)

    fun subscriptionbenefitsMarkasviewedApi(retrofit: Retrofit): SubscriptionbenefitsMarkasviewedApi =
        retrofit.create(SubscriptionbenefitsMarkasviewedApi::class.java)

    fun subscriptionsApi(retrofit: Retrofit): SubscriptionsApi =
        retrofit.create(SubscriptionsApi::class.java)

    fun subscriptionsCheckSpecialOfferEligibilityApi(retrofit: Retrofit): SubscriptionsCheckSpecialOfferEligibilityApi =
        retrofit.create(SubscriptionsCheckSpecialOfferEligibilityApi::class.java)

    fun subscriptionsDisplayStatusApi(retrofit: Retrofit): SubscriptionsDisplayStatusApi =
        retrofit.create(SubscriptionsDisplayStatusApi::class.java)

    /**
     * The function name is the interface name with its first letter lowercased, the same rule
     * every function in this class follows, which keeps lookups by name predictable when adding
     * entries.
     */
    fun subscriptionsE2pBillingEligibilityApi(retrofit: Retrofit): SubscriptionsE2pBillingEligibilityApi =
        retrofit.create(SubscriptionsE2pBillingEligibilityApi::class.java)

    fun subscriptionsIsAutoRenewActiveApi(retrofit: Retrofit): SubscriptionsIsAutoRenewActiveApi =
        retrofit.create(SubscriptionsIsAutoRenewActiveApi::class.java)

    fun subscriptionsProvisionPremiumCompApi(retrofit: Retrofit): SubscriptionsProvisionPremiumCompApi =
        retrofit.create(SubscriptionsProvisionPremiumCompApi::class.java)

    /**
     * Creating the proxy sends no request. Network traffic starts only when a method of
     * SubscriptionsProvisioniapreceiptApi is invoked and the resulting call is executed or
     * awaited, as that interface's return types allow.
     */
    fun subscriptionsProvisioniapreceiptApi(retrofit: Retrofit): SubscriptionsProvisioniapreceiptApi =
        retrofit.create(SubscriptionsProvisioniapreceiptApi::class.java)

    fun subscriptionsRatecardviewsCountApi(retrofit: Retrofit): SubscriptionsRatecardviewsCountApi =
        retrofit.create(SubscriptionsRatecardviewsCountApi::class.java)

    fun subscriptionsStatusApi(retrofit: Retrofit): SubscriptionsStatusApi =
        retrofit.create(SubscriptionsStatusApi::class.java)

    /**
     * SubscriptionsSummaryApi and SubscriptionsSummaryGoogleplayApi are separate interfaces, so
     * changing one's endpoints leaves the other's proxy unaffected.
     */
    fun subscriptionsSummaryApi(retrofit: Retrofit): SubscriptionsSummaryApi =
        retrofit.create(SubscriptionsSummaryApi::class.java)

    fun subscriptionsSummaryGoogleplayApi(retrofit: Retrofit): SubscriptionsSummaryGoogleplayApi =
        retrofit.create(SubscriptionsSummaryGoogleplayApi::class.java)

    fun taxRatesApi(retrofit: Retrofit): TaxRatesApi =
        retrofit.create(TaxRatesApi::class.java)

    /**
     * Nothing here catches exceptions, so anything create throws for UcbTokenApi, such as the
     * IllegalArgumentException for an invalid interface, propagates unchanged to the caller.
     */
    fun ucbTokenApi(retrofit: Retrofit): UcbTokenApi =
        retrofit.create(UcbTokenApi::class.java)

    fun usercrmdiscountoffersApi(retrofit: Retrofit): UsercrmdiscountoffersApi =
        retrofit.create(UsercrmdiscountoffersApi::class.java)

    fun userdiscountoffersApi(retrofit: Retrofit): UserdiscountoffersApi =
        retrofit.create(UserdiscountoffersApi::class.java)

    /**
     * The returned object is only as configured as the Retrofit argument. Holding onto it also
     * keeps that Retrofit, and the client inside it, reachable for as long as the proxy lives.
     */
    fun userfeaturesApi(retrofit: Retrofit): UserfeaturesApi =
        retrofit.create(UserfeaturesApi::class.java)
}
