package com.e2p.network._openapigen.billingpresentation._di

import com.e2p.network._openapigen.billingpresentation._api.BillingReactivateAutoRenewalApi
import com.e2p.network._openapigen.billingpresentation._api.BillingoriginsApi
import com.e2p.network._openapigen.billingpresentation._api.DaypassStatusApi
import com.e2p.network._openapigen.billingpresentation._api.DiscountOfferApi
import com.e2p.network._openapigen.billingpresentation._api.GoogleiabfailuresApi
import com.e2p.network._openapigen.billingpresentation._api.GoogleplayproductratesApi
import com.e2p.network._openapigen.billingpresentation._api.GoogleproductratesTrackApi
import com.e2p.network._openapigen.billingpresentation._api.IapfailuresApi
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

import nv.x_2

/**
 * Each function passes one interface's Class object to d on the x_2 it is given and returns the
 * result as that interface. The class has no fields, so it keeps nothing between calls. Calling
 * the same function twice calls d twice, and any sharing of instances is left to d or to whoever
 * calls this module.
 */
class billingPresentationApiNetworkModule {
    /**
     * There is one function per interface, named after the interface with a lowercase first
     * letter. A new interface needs its own function here, because nothing in this module looks
     * types up by any other route.
     */
    fun billingReactivateAutoRenewalApi(retrofit: x_2): BillingReactivateAutoRenewalApi =
        retrofit.d(BillingReactivateAutoRenewalApi::class.java)

    /**
     * The x_2 argument is used as given. This module neither checks nor changes it, so every
     * interface obtained from the same x_2 depends only on how the caller set that instance up.
     */
    fun billingoriginsApi(retrofit: x_2): BillingoriginsApi =
        retrofit.d(BillingoriginsApi::class.java)

    fun daypassStatusApi(retrofit: x_2): DaypassStatusApi =
        retrofit.d(DaypassStatusApi::class.java)

    fun discountOfferApi(retrofit: x_2): DiscountOfferApi =
        retrofit.d(DiscountOfferApi::class.java)

    fun googleiabfailuresApi(retrofit: x_2): GoogleiabfailuresApi =
        retrofit.d(GoogleiabfailuresApi::class.java)

    fun googleplayproductratesApi(retrofit: x_2): GoogleplayproductratesApi =
        retrofit.d(GoogleplayproductratesApi::class.java)

    fun googleproductratesTrackApi(retrofit: x_2): GoogleproductratesTrackApi =
        retrofit.d(GoogleproductratesTrackApi::class.java)

    fun iapfailuresApi(retrofit: x_2): IapfailuresApi =
        retrofit.d(IapfailuresApi::class.java)

    fun iapproductratesApi(retrofit: x_2): IapproductratesApi =
        retrofit.d(IapproductratesApi::class.java)

    fun iapproductratesTrackApi(retrofit: x_2): IapproductratesTrackApi =
        retrofit.d(IapproductratesTrackApi::class.java)

    fun paymentmethodsAdyenApi(retrofit: x_2): PaymentmethodsAdyenApi =
        retrofit.d(PaymentmethodsAdyenApi::class.java)

    fun paymentmethodsApi(retrofit: x_2): PaymentmethodsApi =
        retrofit.d(PaymentmethodsApi::class.java)

    fun paymentmethodsIdApi(retrofit: x_2): PaymentmethodsIdApi =
        retrofit.d(PaymentmethodsIdApi::class.java)

    fun paymentsApplepaymerchantvalidationsApi(retrofit: x_2): PaymentsApplepaymerchantvalidationsApi =
        retrofit.d(PaymentsApplepaymerchantvalidationsApi::class.java)

    fun paypalAgreementApi(retrofit: x_2): PaypalAgreementApi =
        retrofit.d(PaypalAgreementApi::class.java)

    /**
     * The Adyen purchase interface, its V2 form and the V2 payment-details interface are three
     * separate types, each with its own function. Switching a caller from one to another means
     * asking for a different function here, because none of them wraps or forwards to another.
     */
    fun productpurchasesAdyenApi(retrofit: x_2): ProductpurchasesAdyenApi =
        retrofit.d(ProductpurchasesAdyenApi::class.java)

    fun productpurchasesAdyenV2Api(retrofit: x_2): ProductpurchasesAdyenV2Api =
        retrofit.d(ProductpurchasesAdyenV2Api::class.java)

    fun productpurchasesAdyenV2PaymentDetailsApi(retrofit: x_2): ProductpurchasesAdyenV2PaymentDetailsApi =
        retrofit.d(ProductpurchasesAdyenV2PaymentDetailsApi::class.java)

    fun productpurchasesApi(retrofit: x_2): ProductpurchasesApi =
        retrofit.d(ProductpurchasesApi::class.java)

    fun productpurchasesStatusApi(retrofit: x_2): ProductpurchasesStatusApi =
        retrofit.d(ProductpurchasesStatusApi::class.java)

    fun productpurchasesTrackViewsApi(retrofit: x_2): ProductpurchasesTrackViewsApi =
        retrofit.d(ProductpurchasesTrackViewsApi::class.java)

    fun productrateDetailsApi(retrofit: x_2): ProductrateDetailsApi =
        retrofit.d(ProductrateDetailsApi::class.java)

    fun productratesApi(retrofit: x_2): ProductratesApi =
        retrofit.d(ProductratesApi::class.java)

    fun productratesPersistApi(retrofit: x_2): ProductratesPersistApi =
        retrofit.d(ProductratesPersistApi::class.java)

    fun productratesTrackViewsApi(retrofit: x_2): ProductratesTrackViewsApi =
        retrofit.d(ProductratesTrackViewsApi::class.java)

    fun provisiongoogleplayApi(retrofit: x_2): ProvisiongoogleplayApi =
        retrofit.d(ProvisiongoogleplayApi::class.java)

    fun subscriptionCanpurchaseReplyforfreeApi(retrofit: x_2): SubscriptionCanpurchaseReplyforfreeApi =
        retrofit.d(SubscriptionCanpurchaseReplyforfreeApi::class.java)

    fun subscriptionConfirmationTrackViewsApi(retrofit: x_2): SubscriptionConfirmationTrackViewsApi =
        retrofit.d(SubscriptionConfirmationTrackViewsApi::class.java)

    fun subscriptionDiscountRenewalUpsellApi(retrofit: x_2): SubscriptionDiscountRenewalUpsellApi =
        retrofit.d(SubscriptionDiscountRenewalUpsellApi::class.java)

    fun subscriptionGoogleInfoApi(retrofit: x_2): SubscriptionGoogleInfoApi =
        retrofit.d(SubscriptionGoogleInfoApi::class.java)

    fun subscriptionResignationsaveofferApi(retrofit: x_2): SubscriptionResignationsaveofferApi =
        retrofit.d(SubscriptionResignationsaveofferApi::class.java)

    fun subscriptionSettingsApi(retrofit: x_2): SubscriptionSettingsApi =
        retrofit.d(SubscriptionSettingsApi::class.java)

    fun subscriptionSettingsExpresscheckoutoptinApi(retrofit: x_2): SubscriptionSettingsExpresscheckoutoptinApi =
        retrofit.d(SubscriptionSettingsExpresscheckoutoptinApi::class.java)

    fun subscriptionTransactionsApi(retrofit: x_2): SubscriptionTransactionsApi =
        retrofit.d(SubscriptionTransactionsApi::class.java)

    fun subscriptionUsersubscriptionApi(retrofit: x_2): SubscriptionUsersubscriptionApi =
        retrofit.d(SubscriptionUsersubscriptionApi::class.java)

    fun subscriptionVerificallbacksPlatformKeyApi(retrofit: x_2): SubscriptionVerificallbacksPlatformKeyApi =
        retrofit.d(SubscriptionVerificallbacksPlatformKeyApi::class.java)

    fun subscriptionbenefitsApi(retrofit: x_2): SubscriptionbenefitsApi =
        retrofit.d(SubscriptionbenefitsApi::class.java)

    fun subscriptionbenefitsCountsApi(retrofit: x_2): SubscriptionbenefitsCountsApi =
        retrofit.d(SubscriptionbenefitsCountsApi::class.java)

    fun subscriptionbenefitsMarkasviewedApi(retrofit: x_2): SubscriptionbenefitsMarkasviewedApi =
        retrofit.d(SubscriptionbenefitsMarkasviewedApi::class.java)

    /**
     * SubscriptionsApi and the Subscriptions… interfaces that follow are distinct types. Asking
     * for SubscriptionsApi does not also produce any of the more specific ones; each must be
     * requested through its own function.
     */
    fun subscriptionsApi(retrofit: x_2): SubscriptionsApi =
        retrofit.d(SubscriptionsApi::class.java)

    fun subscriptionsCheckSpecialOfferEligibilityApi(retrofit: x_2): SubscriptionsCheckSpecialOfferEligibilityApi =
        retrofit.d(SubscriptionsCheckSpecialOfferEligibilityApi::class.java)

    fun subscriptionsDisplayStatusApi(retrofit: x_2): SubscriptionsDisplayStatusApi =
        retrofit.d(SubscriptionsDisplayStatusApi::class.java)

    fun subscriptionsE2pBillingEligibilityApi(retrofit: x_2): SubscriptionsE2pBillingEligibilityApi =
        retrofit.d(SubscriptionsE2pBillingEligibilityApi::class.java)

    fun subscriptionsIsAutoRenewActiveApi(retrofit: x_2): SubscriptionsIsAutoRenewActiveApi =
        retrofit.d(SubscriptionsIsAutoRenewActiveApi::class.java)

    fun subscriptionsProvisionPremiumCompApi(retrofit: x_2): SubscriptionsProvisionPremiumCompApi =
        retrofit.d(SubscriptionsProvisionPremiumCompApi::class.java)

    fun subscriptionsProvisioniapreceiptApi(retrofit: x_2): SubscriptionsProvisioniapreceiptApi =
        retrofit.d(SubscriptionsProvisioniapreceiptApi::class.java)

    fun subscriptionsRatecardviewsCountApi(retrofit: x_2): SubscriptionsRatecardviewsCountApi =
        retrofit.d(SubscriptionsRatecardviewsCountApi::class.java)

    fun subscriptionsStatusApi(retrofit: x_2): SubscriptionsStatusApi =
        retrofit.d(SubscriptionsStatusApi::class.java)

    fun subscriptionsSummaryApi(retrofit: x_2): SubscriptionsSummaryApi =
        retrofit.d(SubscriptionsSummaryApi::class.java)

    fun subscriptionsSummaryGoogleplayApi(retrofit: x_2): SubscriptionsSummaryGoogleplayApi =
        retrofit.d(SubscriptionsSummaryGoogleplayApi::class.java)

    fun taxRatesApi(retrofit: x_2): TaxRatesApi =
        retrofit.d(TaxRatesApi::class.java)

    fun ucbTokenApi(retrofit: x_2): UcbTokenApi =
        retrofit.d(UcbTokenApi::class.java)

    fun usercrmdiscountoffersApi(retrofit: x_2): UsercrmdiscountoffersApi =
        retrofit.d(UsercrmdiscountoffersApi::class.java)

    fun userdiscountoffersApi(retrofit: x_2): UserdiscountoffersApi =
        retrofit.d(UserdiscountoffersApi::class.java)

    fun userfeaturesApi(retrofit: x_2): UserfeaturesApi =
        retrofit.d(UserfeaturesApi::class.java)
}
