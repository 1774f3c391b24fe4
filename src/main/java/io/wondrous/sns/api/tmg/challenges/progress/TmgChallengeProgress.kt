/*
 * A user's progress on one challenge; the JSON key currentAmount is read into progressAmount, and
 * status stays a raw string.
 */
package io.wondrous.sns.api.tmg.challenges.progress

import com.google.gson.annotations.SerializedName

data class TmgChallengeProgress(
        @SerializedName("challengeId") val challengeId: String,
        @SerializedName("currentAmount") val progressAmount: Int,
        @SerializedName("status") val status: String
)
