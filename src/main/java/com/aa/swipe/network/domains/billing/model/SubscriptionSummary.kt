/*
 * Holds a snapshot of one billing subscription, decoded with kotlinx.serialization. Every field is
 * nullable and defaults to null, so a key missing from the payload decodes as null rather than
 * failing, and callers must treat null as unknown.
 */
package com.aa.swipe.network.domains.billing.model

import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import billing.types.SubscriptionState
import billing.types.SubscriptionTypeCode

/**
 * Both dates go through UTCDateSerializer. The two billing flags read and write the JSON keys
 * "isIap" and "isGoogleIab", not their property names, so renaming those properties leaves the
 * wire format unchanged.
 */
@Serializable
data class SubscriptionSummary(
    val subscriptionType: SubscriptionTypeCode? = null,
    val subscriptionState: SubscriptionState? = null,
    @Serializable(with = UTCDateSerializer::class)
    val endDate: Date? = null,
    val months: Int? = null,
    val isBundle: Boolean? = null,
    @SerialName("isIap")
    val isAppleBilling: Boolean? = null,
    @SerialName("isGoogleIab")
    val isGoogleBilling: Boolean? = null,
    val isAutoRenewActive: Boolean? = null,
    val canOneClickResub: Boolean? = null,
    val canPurchaseBase: Boolean? = null,
    val canPurchaseAddOn: Boolean? = null,
    val isFreeTrial: Boolean? = null,
    val isComplimentary: Boolean? = null,
    val isCharter: Boolean? = null,
    val isInECheckReviewPeriod: Boolean? = null,
    val isEligibleForDiscountedEvents: Boolean? = null,
    val isGuaranteedSubscriber: Boolean? = null,
    @Serializable(with = UTCDateSerializer::class)
    val currentSubscriptionBeginDate: Date? = null,
    val isEligibleToUpgradeToPremium: Boolean? = null,
    val isExpressCheckoutEligible: Boolean? = null
)
