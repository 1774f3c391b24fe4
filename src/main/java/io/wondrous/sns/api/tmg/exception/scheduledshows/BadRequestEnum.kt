package io.wondrous.sns.api.tmg.exception.scheduledshows

import com.google.gson.annotations.SerializedName

/**
 * The "type" of one entry of a 400 scheduled show error.
 */
enum class BadRequestEnum {
    @SerializedName("start-time-invalid")
    START_TIME_INVALID,
    @SerializedName("start-date-invalid")
    START_DATE_INVALID,
    @SerializedName("not-eligible-title")
    NOT_ELIGIBLE_TITLE,
    @SerializedName("not-eligible-description")
    NOT_ELIGIBLE_DESCRIPTION,
    @SerializedName("advanced-scheduling")
    ADVANCED_SCHEDULING;
}
