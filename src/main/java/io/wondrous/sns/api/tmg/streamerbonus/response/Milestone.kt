/*
 * Gson-mapped milestone inside the bonus progress response.
 */
package io.wondrous.sns.api.tmg.streamerbonus.response

import com.google.gson.annotations.SerializedName

data class Milestone(
    @SerializedName("timeInMinutes")
    val timeMinutes: Int,

    @SerializedName("pctTimeInMinutes")
    val timePercentage: Float,

    @SerializedName("diamonds")
    val diamonds: Int,

    @SerializedName("pctDiamonds")
    val diamondsPercentage: Float
)
