package com.aa.swipe.v3.featurestatus.data.repo

import app.boost.model.Boost
import app.boost.model.BoostOption
import app.features.FeaturesStatus
import com.aa.swipe.network.domains.config.model.FeaturesStatusSubscriptionType
import featuremodel.FeatureStatus
import likes.LikesPlusCount
import ratecard.RateCardType
import app.subscription.SubscriptionFeature
import subscription.SubscriptionSummary
import java.util.Date

private fun toTopSpotInfo(dto: FeaturesStatus): Boost {
    val boostOptions = mutableListOf<BoostOption>()
    // Options are read only when aggregates are enabled; an option missing its count or multiplier
    // is skipped.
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

    val endDate = dto.topSpot?.mostRecentActivation?.let {
        if (it.endDate != null) {
            it.endDate
        } else if (it.timeRemainingInSeconds != null) {
            // An explicit end date wins. Otherwise the end is counted from now: 90 seconds
            // remaining gives now + 90,000 ms.
            val endTimeMs = System.currentTimeMillis() + (it.timeRemainingInSeconds * 1000L)
            Date(endTimeMs)
        } else {
            null
        }
    }

    // Without a recent activation the end date is null; a missing count becomes 0.
    return Boost(
        remainingBoosts = dto.topSpot?.totalUnActivatedCount ?: 0,
        options = boostOptions,
        activeBoostEndDateTime = endDate,
    )
}

private fun toSubscriptionState(dto: FeaturesStatus) = SubscriptionSummary(
    hasSubscriptionFeatures = dto.userFeatures?.entries?.filter { it.value }?.map { it.key to it.value }?.toMap()?.mapNotNull {
        SubscriptionFeature.entries.find { feature -> feature.key.equals(it.key, ignoreCase = true) }
    }?.toSet() ?: emptySet(),
    doesSubscribe = dto.subscriptionType != null && dto.subscriptionType != FeaturesStatusSubscriptionType.None,
    isGoogleIab = dto.isGoogleIab ?: false,
    subscriptionName = subscriptionProductName(dto.subscriptionType),
)

private fun subscriptionProductName(subscriptionType: FeaturesStatusSubscriptionType?): String {
    // A null type counts as None, which gives an empty name.
    return when (subscriptionType ?: FeaturesStatusSubscriptionType.None) {
        FeaturesStatusSubscriptionType.None -> ""
        FeaturesStatusSubscriptionType.AffinityPremium -> RateCardType.TierOne.name
        FeaturesStatusSubscriptionType.AffinityElite -> RateCardType.TierTwo.name
        FeaturesStatusSubscriptionType.SalamsGold -> RateCardType.TierTwo.name
        FeaturesStatusSubscriptionType.SalamsDiamond -> RateCardType.TierThree.name
        FeaturesStatusSubscriptionType.AffinityTierThree -> RateCardType.TierThree.name
    }
}

/**
 * A missing likesPlus count defaults to zero.
 */
fun FeaturesStatus.toFeatureStatus(): FeatureStatus = FeatureStatus(
    subscriptionInfo = toSubscriptionState(this),
    topSpotInfo = toTopSpotInfo(this),
    likesPlus = LikesPlusCount(count = this.likesPlus?.totalUnActivatedCount ?: 0),
)
