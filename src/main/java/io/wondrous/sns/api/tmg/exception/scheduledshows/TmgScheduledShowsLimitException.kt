/*
 * Gson model of one limit entry: its ScheduledShowsLimitsEnum type and an optional "limitResetsAt"
 * timestamp.
 */
package io.wondrous.sns.api.tmg.exception.scheduledshows

import com.google.gson.annotations.SerializedName

class TmgScheduledShowsLimitException(
    @SerializedName("type")
    val type: ScheduledShowsLimitsEnum,
    @SerializedName("limitResetsAt")
    val limitResetsTimestamp: Long?
)
