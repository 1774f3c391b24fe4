package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The member's balances and subscription state (GET /api/features/status), in the shape its
 * generated MemberInfoJsonAdapter reads and writes: the JSON names cooldownRemainingInMs,
 * boostTimeRemainingInMs and activeCommunityExperiences differ from the property names, and
 * [loadingStatus] is not a constructor parameter (LOCAL until an answer from the server sets it).
 */
@JsonClass(generateAdapter = true)
data class MemberInfo(
    val subscriptionLevel: String,
    @Json(name = "cooldownRemainingInMs") val cooldownRemaining: Long = 0L,
    val autoRenew: Boolean,
    val paymentType: Int,
    var pendingLikes: Int,
    val subscriptionEndDate: String?,
    var boost: Int,
    @Json(name = "boostTimeRemainingInMs") var boostTimeRemaining: Long,
    val boostDurationInMs: Long?,
    var rewind: Int,
    var superLike: Int,
    val oneClick: Boolean,
    @Json(name = "activeCommunityExperiences") val communityXpFeatures: List<CommunityXpFeature?>?,
    val linkedAuthenticationTypes: LinkedAuthenticationTypes,
    val paymentPreference: String?,
) : BaseModel() {
    var loadingStatus: LoadingState = LoadingState.LOCAL
}
