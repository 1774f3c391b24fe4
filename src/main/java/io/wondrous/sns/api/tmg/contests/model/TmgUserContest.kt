/*
 * Pairs a contest with the user's position in it and the diamonds needed to reach the next
 * position, both nullable.
 */
package io.wondrous.sns.api.tmg.contests.model

import com.google.gson.annotations.SerializedName

data class TmgUserContest(
    @SerializedName("position") val position: Int? = null,
    @SerializedName("diamondsToNextPosition") val diamondsToNextPosition: Long? = null,
    @SerializedName("contest") val contest: TmgContest
)
