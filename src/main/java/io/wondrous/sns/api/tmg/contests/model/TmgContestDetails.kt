/*
 * Gson model listing a contest's awards, empty by default.
 */
package io.wondrous.sns.api.tmg.contests.model

import com.google.gson.annotations.SerializedName

data class TmgContestDetails(
    @SerializedName("awards") val awards: List<TmgContestAward> = emptyList()
)
