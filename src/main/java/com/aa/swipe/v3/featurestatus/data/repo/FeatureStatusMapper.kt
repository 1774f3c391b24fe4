/*
 * Converts the network FeaturesStatus response into the app's FeaturesStatus model. The public
 * extension builds three parts: a subscription summary, boost details from top-spot data, and a
 * likes-plus count. Missing fields fall back to zero, empty sets, empty strings or null rather
 * than failing.
 */
package com.aa.swipe.v3.featurestatus.data.repo

import app.boost.model.Boost
import app.boost.model.BoostOption
import com.aa.swipe.network.domains.config.model.FeaturesStatus
import com.aa.swipe.network.domains.config.model.FeaturesStatusSubscriptionType
import superlike.model.LikesPlusCount
import app.ratecard.RateCardType2
import app.subscription.SubscriptionFeature
import app.subscription.SubscriptionSummary
import java.util.Date

private fun toTopSpotInfo(dto: FeaturesStatus): Boost {
    val boostOptions = mutableListOf<BoostOption>()
    // Options are collected only when aggregate options are explicitly enabled; a null or false
    // flag yields an empty list.
    if (dto.topSpotAggregateOptions?.enabled == true) {
        dto.topSpotAggregateOptions.options?.forEach { option ->
            if (option.count != null && option.durationMultiplier != null) {
                boostOptions.add(
                    BoostOption(
                        count = option.count,
                        multiplier = option.durationMultiplier,
                    ),
                )
            }
        }
    }

    // A server end date wins; otherwise the end is now plus the remaining seconds, so 90 seconds
    // left gives now + 90000 ms. With neither, or no activation at all, the result is null.
    val endDate = dto.topSpot?.mostRecentActivation?.let {
        if (it.endDate != null) {
            it.endDate
        } else if (it.timeRemainingInSeconds != null) {
            val endTimeMs = System.currentTimeMillis() + (it.timeRemainingInSeconds * 1000L)
            Date(endTimeMs)
        } else {
            null
        }
    }

    return Boost(
        unitCount = dto.topSpot?.totalUnActivatedCount ?: 0,
        options = boostOptions,
        activationEndDate = endDate,
    )
}

private fun toSubscriptionState(dto: FeaturesStatus) = SubscriptionSummary(
    featuresEntitled = dto.userFeatures?.entries?.filter { it.value }?.map { it.key to it.value }?.toMap()?.mapNotNull {
        SubscriptionFeature.entries.find { feature -> feature.key.equals(it.key, ignoreCase = true) }
    }?.toSet() ?: emptySet(),
    isSubscribed = dto.subscriptionType != null && dto.subscriptionType != FeaturesStatusSubscriptionType.None,
    isIABSubscription = dto.isGoogleIab ?: false,
    subscriptionLevel = subscriptionProductName(dto.subscriptionType),
)

private fun subscriptionProductName(subscriptionType: FeaturesStatusSubscriptionType?): String {
    // Null is treated as None, which maps to an empty level; the other types map to tier names,
    // with two types sharing TierTwo and two sharing TierThree.
    return when (subscriptionType ?: FeaturesStatusSubscriptionType.None) {
        FeaturesStatusSubscriptionType.None -> ""
        FeaturesStatusSubscriptionType.AffinityPremium -> RateCardType2.TierOne.name
        FeaturesStatusSubscriptionType.AffinityElite -> RateCardType2.TierTwo.name
        FeaturesStatusSubscriptionType.SalamsGold -> RateCardType2.TierTwo.name
        FeaturesStatusSubscriptionType.SalamsDiamond -> RateCardType2.TierThree.name
        FeaturesStatusSubscriptionType.AffinityTierThree -> RateCardType2.TierThree.name
    }
}

fun FeaturesStatus.toFeatureStatus(): app.features.FeaturesStatus = app.features.FeaturesStatus(
    subscriptionSummary = toSubscriptionState(this),
    boost = toTopSpotInfo(this),
    galteRex = LikesPlusCount(count = this.likesPlus?.totalUnActivatedCount ?: 0),
)
