/*
 * Gson model for one page of media items plus an optional cursor string.
 */
package io.wondrous.sns.api.tmg.media.response

import com.google.gson.annotations.SerializedName

data class TmgGetMediaResponse(
    @SerializedName("items")
    val items: List<TmgMediaItem>,
    @SerializedName("nextCursor")
    val nextCursor: String?
)
