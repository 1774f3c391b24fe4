/*
 * Defines a fixed, in-code catalog of premium features as FeatureRow values. Each row ties a
 * numeric feature type and a name to a string resource and to a map saying which card tiers
 * include it. The file holds no other state: Kotlin builds this top-level list once, when the
 * file's facade class is first loaded, and every reader sees the same list.
 */
package com.aa.swipe.ratecardprimer.repository

import com.aa.swipe.R
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto

/**
 * Holds eleven rows, each with shouldDisplay set to true and an includedInCards map keyed only by
 * Elite and TierThree. The first eight rows map both tiers to true. The last three (PriorityLikes,
 * AdvancedFiltering and EmailReadNotification) map Elite to false and TierThree to true, so
 * TierThree covers all eleven rows and Elite covers eight. Any other RateCardTypeDto has no key,
 * so includedInCards[type] gives null for it, not false. New rows should carry both keys to match
 * the rest. Since listOf returns a read-only list, the catalog changes only by editing this file.
 */
val baseFeatureList: List<FeatureRow> = listOf(
    FeatureRow(
        featureType = 53,
        featureTypeName = "AdFree",
        localizedStringRes = R.string.Personalized_Small_Card_Feature_1,
        shouldDisplay = true,
        includedInCards = mapOf(RateCardTypeDto.Elite to true, RateCardTypeDto.TierThree to true),
    ),
    FeatureRow(
        featureType = 7,
        featureTypeName = "LikesReceived",
        localizedStringRes = R.string.Personalized_Small_Card_Feature_5,
        shouldDisplay = true,
        includedInCards = mapOf(RateCardTypeDto.Elite to true, RateCardTypeDto.TierThree to true),
    ),
    FeatureRow(
        featureType = 54,
        featureTypeName = "UnlimitedLikes",
        localizedStringRes = R.string.Personalized_Small_Card_Feature_12,
        shouldDisplay = true,
        includedInCards = mapOf(RateCardTypeDto.Elite to true, RateCardTypeDto.TierThree to true),
    ),
    FeatureRow(
        featureType = 48,
        featureTypeName = "Rewind",
        localizedStringRes = R.string.Personalized_Small_Card_Feature_8,
        shouldDisplay = true,
        includedInCards = mapOf(RateCardTypeDto.Elite to true, RateCardTypeDto.TierThree to true),
    ),
    FeatureRow(
        featureType = 60,
        featureTypeName = "SortLikes",
        localizedStringRes = R.string.Personalized_Small_Card_Feature_9,
        shouldDisplay = true,
        includedInCards = mapOf(RateCardTypeDto.Elite to true, RateCardTypeDto.TierThree to true),
    ),
    FeatureRow(
        featureType = 56,
        featureTypeName = "LikePlus",
        localizedStringRes = R.string.Personalized_Small_Card_Feature_11,
        shouldDisplay = true,
        includedInCards = mapOf(RateCardTypeDto.Elite to true, RateCardTypeDto.TierThree to true),
    ),
    FeatureRow(
        featureType = 26,
        featureTypeName = "TopSpot",
        localizedStringRes = R.string.Personalized_Small_Card_Feature_3,
        shouldDisplay = true,
        includedInCards = mapOf(RateCardTypeDto.Elite to true, RateCardTypeDto.TierThree to true),
    ),
    FeatureRow(
        featureType = 29,
        featureTypeName = "PrivateMode",
        localizedStringRes = R.string.Personalized_Small_Card_Feature_10,
        shouldDisplay = true,
        includedInCards = mapOf(RateCardTypeDto.Elite to true, RateCardTypeDto.TierThree to true),
    ),
    FeatureRow(
        featureType = 8,
        featureTypeName = "PriorityLikes",
        localizedStringRes = R.string.Personalized_Small_Card_Feature_6,
        shouldDisplay = true,
        includedInCards = mapOf(RateCardTypeDto.Elite to false, RateCardTypeDto.TierThree to true),
    ),
    FeatureRow(
        featureType = 51,
        featureTypeName = "AdvancedFiltering",
        localizedStringRes = R.string.Personalized_Small_Card_Feature_2,
        shouldDisplay = true,
        includedInCards = mapOf(RateCardTypeDto.Elite to false, RateCardTypeDto.TierThree to true),
    ),
    FeatureRow(
        featureType = 9,
        featureTypeName = "EmailReadNotification",
        localizedStringRes = R.string.Personalized_Small_Card_Feature_7,
        shouldDisplay = true,
        includedInCards = mapOf(RateCardTypeDto.Elite to false, RateCardTypeDto.TierThree to true),
    )
)
