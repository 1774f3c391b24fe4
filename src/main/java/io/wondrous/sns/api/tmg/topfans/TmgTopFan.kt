package io.wondrous.sns.api.tmg.topfans

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.profile.model.TmgProfile

/**
 * One top fan of a streamer: whether they sent diamonds, and their profile.
 */
data class TmgTopFan(
    @SerializedName("userId") val userId: String,
    @SerializedName("diamonds") val diamonds: Boolean,
    @SerializedName("profile") val profile: TmgProfile
)
