/*
 * Decodes a subscription feature's title, subtitle and separate web and in-app purchase details;
 * any absent JSON key stays null.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionFeatureDataDto(
    val title: String? = null,
    val subTitle: String? = null,
    val webPurchaseDetails: PurchaseDetailsDto? = null,
    val inAppPurchaseDetails: PurchaseDetailsDto? = null,
)
