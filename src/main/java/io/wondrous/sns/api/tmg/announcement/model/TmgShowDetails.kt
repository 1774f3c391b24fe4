/*
 * Show details: a banner URL template, a web page URL, a user id and a start and end time.
 */
package io.wondrous.sns.api.tmg.announcement.model

import com.google.gson.annotations.SerializedName

/**
 * The start and end times are read from the JSON fields nextShowStartTime and nextShowEndTime.
 */
data class TmgShowDetails(
    @SerializedName("bannerImageURL")
    private val bannerImageUrlPattern: String,
    @SerializedName("webPageURL")
    val webPageUrl: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("nextShowStartTime")
    val showStartTime: Long,
    @SerializedName("nextShowEndTime")
    val showEndTime: Long
) {

    fun bannerImageUrlForSize(sizeBucket: String): String = bannerImageUrlPattern.replace("@size_bucket", sizeBucket)

}
