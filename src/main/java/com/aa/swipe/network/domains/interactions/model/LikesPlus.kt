package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Redemption and purchase state of Likes Plus, with the remaining counts.
 */
@Serializable
data class LikesPlus(
    @SerialName("canRedeem")
    val isRedeemable: Boolean,
    @SerialName("totalUnActivatedCount")
    val totalRemainingCount: Int,
    @SerialName("freeUnActivatedCount")
    val freeRemainingCount: Int,
    @SerialName("purchasedUnActivatedCount")
    val purchasedRemainingCount: Int,
    @SerialName("canPurchase")
    val isPurchasable: Boolean,
    @SerialName("hasPurchased")
    val isPurchased: Boolean,
    @SerialName("oneClickEligible")
    val isOneClickEligible: Boolean,
    @SerialName("mostRecentActivationDate")
    @Serializable(with = UTCDateSerializer::class)
    val recentActivationDate: Date? = null,
)
