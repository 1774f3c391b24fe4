/*
 * Gson model of a media item's metadata; only the title may be null.
 */
package io.wondrous.sns.api.tmg.media.response

import com.google.gson.annotations.SerializedName

data class TmgMediaItemMetadata(
    @SerializedName("id")
    val id: String,
    @SerializedName("thumbnailURL")
    val thumbnailUrl: String,
    @SerializedName("title")
    val title: String?
)
