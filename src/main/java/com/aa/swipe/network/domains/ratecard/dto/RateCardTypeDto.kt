/*
 * Maps rate card kinds between an integer code, a string tag and the app's RateCardType2 model, so
 * that DTOs can read either form from the network. Lookups go through two maps built once from
 * entries, and any miss resolves to Unknown rather than null.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable
import app.ratecard.RateCardType2

@Serializable(with = RateCardTypeDtoSerializer::class)
enum class RateCardTypeDto(val value: Int, val tag: String) {
    /**
     * Unknown is the result of every failed lookup in fromTag and fromValue.
     */
    Unknown(-1, ""),
    Elite(6, "EliteRateCard"),
    Premium(7, "PremiumRateCard"),
    Boost(8, "BoostRateCard"),
    Super(10, "LikesPlusRateCard"),
    Gold(16, "VirtualCurrencyRateCard"),
    SwlyAlc(17, "SeeWhoLikedYouUnitRateCard"),
    Notes(18, "NotesRateCard"),
    TierThree(19, "Tier3SubscriptionRateCard"),
    MoreSites(20, "MoreSitesRateCard");

    companion object {
        /**
         * associateBy keeps the last entry for a repeated key; tags and values here are all
         * distinct, so each lookup has one match.
         */
        private val tagMap = entries.associateBy { it.tag }
        private val valueMap = entries.associateBy { it.value }

        fun fromTag(tag: String?): RateCardTypeDto = tag?.let { tagMap[it] } ?: Unknown

        // Only Int keys are stored, so any other Number type falls back to Unknown
        fun fromValue(value: Number?): RateCardTypeDto = (value as? Int)?.let { valueMap[it] } ?: Unknown

        /**
         * Returns nullable only because the TierBase branch passes through the tier's own
         * rateCardRequestType; each other branch yields a constant, with SuperBoost mapped to
         * Unknown.
         */
        fun fromRateCardType(rateCardType: RateCardType2): RateCardTypeDto? = when (rateCardType) {
            is RateCardType2.TierBase -> rateCardType.tierType.rateCardRequestType
            RateCardType2.Boost -> Boost
            RateCardType2.SuperBoost -> Unknown
            RateCardType2.SuperLike -> Super
            RateCardType2.Gold -> Gold
            RateCardType2.Notes -> Notes
            RateCardType2.SwlyAlc -> SwlyAlc
            RateCardType2.MoreSites -> MoreSites
        }
    }
}
