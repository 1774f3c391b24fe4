package io.wondrous.sns.api.tmg.battles.model

import com.google.gson.annotations.SerializedName

/**
 * A battle tag; tags without tagValues are not offered.
 */
data class TmgTag(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("streamCount") val streamCount: Int,
    @SerializedName("isTrending") val isTrending: Boolean,
    @SerializedName("isFeatured") val isFeatured: Boolean,
    @SerializedName("tagValues") val tagValues: List<String>?
)
