package io.wondrous.sns.api.tmg.metadata.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance
import io.wondrous.sns.api.tmg.profile.model.TmgCounters
import io.wondrous.sns.api.tmg.profile.response.ProfileResponse

/**
 * The answer of the streamer profile lookup (video-metadata/profile/{user_id}): the profile, with the parts the
 * includes asked for ("counters", "balance", "top3": the streamer's three top gifters' profiles); those not asked for are absent.
 */
class StreamerProfileResponse(
    @SerializedName("profile") val profile: ProfileResponse,
    @SerializedName("counters") val counters: TmgCounters? = null,
    @SerializedName("balance") val balance: TmgCurrencyBalance? = null,
    @SerializedName("top3") val top3: List<ProfileResponse>? = null
)
