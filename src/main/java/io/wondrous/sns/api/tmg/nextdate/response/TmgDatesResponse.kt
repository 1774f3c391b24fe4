/*
 * Wraps a list of dates together with the response's Metadata; neither property is nullable.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgDatesResponse(
    @SerializedName("dates") val dates: List<TmgDateData>,
    @SerializedName("metadata") val metadata: Metadata
)
