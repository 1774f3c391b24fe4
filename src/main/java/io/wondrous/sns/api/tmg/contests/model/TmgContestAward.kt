/*
 * Gson model pairing an award type string with an integer value.
 */
package io.wondrous.sns.api.tmg.contests.model

import com.google.gson.annotations.SerializedName

data class TmgContestAward(
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: Int
) {
    companion object
}
