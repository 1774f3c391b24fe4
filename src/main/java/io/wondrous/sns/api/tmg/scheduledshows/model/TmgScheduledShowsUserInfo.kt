/*
 * Returned by getUserInfo: the daily and weekly limits, plus the count of shows scheduled this
 * week.
 */
package io.wondrous.sns.api.tmg.scheduledshows.model

import com.google.gson.annotations.SerializedName

data class TmgScheduledShowsUserInfo(
    @SerializedName("dailyLimit") val dailyLimit: Int,
    @SerializedName("weeklyLimit") val weeklyLimit: Int,
    @SerializedName("weeklyScheduledShowsCount") val weeklyScheduledShowsCount: Int
)
