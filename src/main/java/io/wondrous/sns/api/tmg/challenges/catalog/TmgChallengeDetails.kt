/*
 * Display details of a challenge; imageUrl is read into rewardImagePath, and only completionAmount
 * is non-nullable.
 */
package io.wondrous.sns.api.tmg.challenges.catalog

import com.google.gson.annotations.SerializedName

data class TmgChallengeDetails(
        @SerializedName("imageUrl") val rewardImagePath: String?,
        @SerializedName("group") val group: String?,
        @SerializedName("completionAmount") val completionAmount: Int
)
