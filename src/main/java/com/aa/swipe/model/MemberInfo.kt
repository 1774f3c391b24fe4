package com.aa.swipe.model

import app.boost.model.BoostOption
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
    @Json(name = "cooldownRemainingInMs") var cooldownRemaining: Long = 0L,
    val autoRenew: Boolean,
    val paymentType: Int,
    var pendingLikes: Int,
    val subscriptionEndDate: String?,
    var boost: Int,
    @Json(name = "boostTimeRemainingInMs") var boostTimeRemaining: Long,
    var boostDurationInMs: Long?,
    var rewind: Int,
    var superLike: Int,
    val oneClick: Boolean,
    @Json(name = "activeCommunityExperiences") val communityXpFeatures: List<CommunityXpFeature?>?,
    val linkedAuthenticationTypes: LinkedAuthenticationTypes,
    val paymentPreference: String?,
    // Read from the features status (AffinityProfileRepo.fetchMemberInfo), not from this JSON.
    val notes: Int = 0,
    val swlyAlcUnConsumedCount: Int = 0,
    val boostOptions: List<BoostOption> = emptyList(),
    val enabledFeatureNames: Set<String> = emptySet(),
) : BaseModel() {
    var loadingStatus: LoadingState = LoadingState.LOCAL
    var updateSource: BalanceUpdateSource? = null
}

/** A copy tagged with where this update came from, keeping [MemberInfo.loadingStatus]. */
fun MemberInfo.withSource(source: BalanceUpdateSource): MemberInfo =
    copy().also { it.loadingStatus = loadingStatus; it.updateSource = source }
