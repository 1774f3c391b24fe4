/*
 * Wraps a challenge's end time, read from the JSON key endTime.
 */
package io.wondrous.sns.api.tmg.challenges.catalog

import com.google.gson.annotations.SerializedName

data class TmgChallengeAvailability(
        @SerializedName("endTime") val endTimeMillis: Long
)
