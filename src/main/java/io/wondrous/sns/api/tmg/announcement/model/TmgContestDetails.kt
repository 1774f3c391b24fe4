/*
 * Contest details: a banner URL template, the contest id and a web page URL.
 */
package io.wondrous.sns.api.tmg.announcement.model

import com.google.gson.annotations.SerializedName

data class TmgContestDetails(
    @SerializedName("bannerImageURL")
    private val bannerImageUrlPattern: String,
    @SerializedName("contestId")
    val contestId: String,
    @SerializedName("webPageURL")
    val webPageUrl: String
) {

    fun bannerImageUrlForSize(sizeBucket: String): String = bannerImageUrlPattern.replace("@size_bucket", sizeBucket)

}
