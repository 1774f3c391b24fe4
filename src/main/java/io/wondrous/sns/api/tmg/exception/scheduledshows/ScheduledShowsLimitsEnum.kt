package io.wondrous.sns.api.tmg.exception.scheduledshows

import com.google.gson.annotations.SerializedName

/**
 * The "type" of one entry of a 412 scheduled show error.
 */
enum class ScheduledShowsLimitsEnum {
    @SerializedName("daily-limit")
    DAILY_LIMIT,
    @SerializedName("weekly-limit")
    WEEKLY_LIMIT,
    @SerializedName("not-eligible-rank")
    NOT_ELIGIBLE_RANK,
    @SerializedName("already-scheduled")
    ALREADY_SCHEDULED;
}
