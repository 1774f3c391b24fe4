/*
 * Holds the options for a profile request and flattens them into string query parameters. Boolean
 * and Int options become their toString text under fixed keys. A blank user id is dropped.
 * Nullable options are added only when set, so null leaves that parameter out.
 */
package com.aa.swipe.network.domains.profile.dto

import app.similarity.UnitSystem
import kotlinx.serialization.Serializable

/**
 * Both unit fields default to UnitSystem.Imperial's ordinal, so the number sent depends on where
 * Imperial sits in that enum's declaration order.
 */
@Serializable
data class ProfileRequestDto(
    val userId: String = "",
    val distanceUnit: Int = UnitSystem.Imperial.ordinal,
    val heightUnit: Int = UnitSystem.Imperial.ordinal,
    val includeFullProfile: Boolean = true,
    val includeUserSummary: Boolean = true,
    val includeSimilarities: Boolean = false,
    val includeMatchMe: Boolean = true,
    val includeInteractionSummary: Boolean = false,
    val includePhotos: Boolean = true,
    val includePhotoCaptions: Boolean = false,
    val includeMatchPhone: Boolean = false,
    val includeBlocks: Boolean = false,
    val includePrivateMode: Boolean = false,
    val includePendingPhotos: Boolean = false,
    val includeSchools: Boolean = false,

    val trackingId: String? = null,
    val includeInteractionSummaryText: Boolean = false,

    val withGalterex: Boolean? = null,
    val mutualIncludesAllInteractions: Boolean? = false,
    val isInMutualInbox: Boolean? = false,

    val withTopSpot: Boolean = false,
    val withSubscriptionStatus: Boolean = false,
    val includePhoneVerificationsStatus: Boolean = false,
    val includeInstagramUserSummary: Boolean = false,
    // Answers (prompts) and interests sections of the profile; null leaves the server's default.
    val includeAnswers: Boolean? = null,
    val includeInterests: Boolean? = null,
) {
    /**
     * Builds a read-only map of 21 always-present keys, then adjusts a mutable copy. A default
     * instance yields 20 entries: userId is removed and no optional key is added. Some keys differ
     * from their property names ("MutualIncludesAllInteractions", "IsInMutualInboxTest"), so
     * renaming a property leaves its wire key unchanged.
     */
    fun toRequestParams(): Map<String, String> {
        return mapOf(
            "includeFullProfile" to includeFullProfile.toString(),
            "includeUserSummary" to includeUserSummary.toString(),
            "includeSimilarities" to includeSimilarities.toString(),
            "includeMatchMe" to includeMatchMe.toString(),
            "includeInteractionSummary" to includeInteractionSummary.toString(),
            "includePhotos" to includePhotos.toString(),
            "includePhotoCaptions" to includePhotoCaptions.toString(),
            "includeMatchPhone" to includeMatchPhone.toString(),
            "includeBlocks" to includeBlocks.toString(),
            "includePrivateMode" to includePrivateMode.toString(),
            "includePendingPhotos" to includePendingPhotos.toString(),
            "includeSchools" to includeSchools.toString(),
            "userId" to userId,
            "distanceUnit" to distanceUnit.toString(),
            "heightUnit" to heightUnit.toString(),
            "MutualIncludesAllInteractions" to mutualIncludesAllInteractions.toString(),
            "includePhoneVerificationsStatus" to includePhoneVerificationsStatus.toString(),
            "includeInstagramUserSummary" to includeInstagramUserSummary.toString(),
            "withTopSpot" to withTopSpot.toString(),
            "withSubscriptionStatus" to withSubscriptionStatus.toString(),
            "includeInteractionSummaryText" to includeInteractionSummaryText.toString(),
        ).let { base ->
            base.toMutableMap().apply {
                // A blank user id is left out of the request
                if (userId.isBlank()) remove("userId")
                // Each optional key is added only when its value is non-null. For example,
                // includeAnswers = true adds "includeAnswers" to "true".
                trackingId?.let { put("trackingId", it) }
                withGalterex?.let { put("withGalterex", it.toString()) }
                includeAnswers?.let { put("includeAnswers", it.toString()) }
                includeInterests?.let { put("includeInterests", it.toString()) }
                // isInMutualInbox defaults to false, not null, so "IsInMutualInboxTest" = "false"
                // is sent unless a caller passes null explicitly.
                isInMutualInbox?.let { put("IsInMutualInboxTest", it.toString()) }
            }
        }
    }
}
