/*
 * Holds one user's score for a named currency and period. All four fields are required, non-null
 * Kotlin properties with no defaults.
 */
package io.wondrous.sns.api.tmg.leaderboards.response

import com.google.gson.annotations.SerializedName

data class DiamondsRecordResponse(
    @SerializedName("networkUserId")
    val networkUserId: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("period")
    val period: String,
    @SerializedName("score")
    val score: Long
)
