/*
 * Gson model of a contest with its start and end times in milliseconds, its styling and its award
 * details.
 */
package io.wondrous.sns.api.tmg.contests.model

import com.google.gson.annotations.SerializedName

/**
 * When built in code, id, name, both dates and style must be given; the other fields fall back to
 * defaults.
 */
data class TmgContest(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("networks") val networks: List<String> = emptyList(),
    @SerializedName("startDateMs") val startDateMs: Long,
    @SerializedName("endDateMs") val endDateMs: Long,
    @SerializedName("streamMinStartPosition") val streamMinStartPosition: Int = 999,
    @SerializedName("styling") val style: TmgContestStyling,
    @SerializedName("details") val details: TmgContestDetails = TmgContestDetails(),
    @SerializedName("state") val state: String? = null
) {
    companion object
}
