/*
 * Maps whether date night is active, with optional start and end times held as Long values.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgDateNightStatusResponse(
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("startDate") val startDate: Long?,
    @SerializedName("endDate") val endDate: Long?
)
