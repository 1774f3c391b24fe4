/*
 * One entry in TmgTopPicksMatches.topPicks: a profile, how many questions matched, and whether it
 * is liked.
 */
package io.wondrous.sns.api.tmg.toppicks.response

import com.google.gson.annotations.SerializedName

import io.wondrous.sns.api.tmg.profile.model.TmgProfile

data class TmgTopPickedUser(
    @SerializedName("questionsMatched")
    val questionsMatched: Int,
    @SerializedName("profile")
    val profile: TmgProfile,
    @SerializedName("liked")
    val liked: Boolean
)
