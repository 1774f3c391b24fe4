/*
 * Gson model holding the single URL read from JSON field "locationURL".
 */
package io.wondrous.sns.api.tmg.media.response

import com.google.gson.annotations.SerializedName

data class TmgLocationUrlResponse(
    @SerializedName("locationURL")
    val locationUrl: String
)
