/*
 * Gson model of one bad-request entry: its BadRequestEnum type and an optional "weeksNumber"
 * count.
 */
package io.wondrous.sns.api.tmg.exception.scheduledshows

import com.google.gson.annotations.SerializedName

class TmgScheduledShowsException(
    @SerializedName("type")
    val type: BadRequestEnum,
    @SerializedName("weeksNumber")
    val weeks: Int?
)
