/*
 * Maps one page of date-night entries together with the metadata that holds the next cursor.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgDateNightDatesResponse (
    @SerializedName("dates") val dates: List<TmgDateNightData>,
    @SerializedName("metadata") val metadata: Metadata
)
