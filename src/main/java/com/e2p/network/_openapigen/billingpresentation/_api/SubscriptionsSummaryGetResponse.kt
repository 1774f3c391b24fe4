package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.SubscriptionState
import com.e2p.network._openapigen.billingpresentation._enum.SubscriptionType
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * The member's subscription summary. Every field defaults to null, so a summary missing any key
 * still decodes.
 */
@Serializable
data class SubscriptionsSummaryGetResponse @JvmOverloads constructor(
    @Serializable(with = SubscriptionType.Serializer::class)
    val subscriptionType: SubscriptionType? = null,
    @Serializable(with = SubscriptionState.Serializer::class)
    val subscriptionState: SubscriptionState? = null,
    @Serializable(with = InstantSerializer::class)
    val endDate: Instant? = null,
    val months: Int? = null,
    val isBundle: Boolean? = null,
    val isIap: Boolean? = null,
    val isGoogleIab: Boolean? = null,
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
    @Serializable(with = InstantSerializer::class)
    val currentSubscriptionBeginDate: Instant? = null,
    val isEligibleToUpgradeToPremium: Boolean? = null,
    val isExpressCheckoutEligible: Boolean? = null,
)
