/*
 * Holds a Gson-mapped banner image URL template and a web page URL, and fills the template's size
 * placeholder when asked.
 */
package io.wondrous.sns.api.tmg.announcement.model

import com.google.gson.annotations.SerializedName

data class TmgWebLinkDetails(
    @SerializedName("bannerImageURL")
    private val bannerImageUrlPattern: String,
    @SerializedName("webPageURL")
    private val webPageUrl: String
) {
    fun buildBannerImageUrl(sizeBucket: String): String = bannerImageUrlPattern.replace("@size_bucket", sizeBucket)
    fun getWebPageUrl() = webPageUrl
}
