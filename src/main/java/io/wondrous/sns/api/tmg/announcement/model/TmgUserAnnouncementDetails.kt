/*
 * User announcement details: a banner URL template and a user id.
 */
package io.wondrous.sns.api.tmg.announcement.model

import com.google.gson.annotations.SerializedName

data class TmgUserAnnouncementDetails(
    @SerializedName("bannerImageURL")
    private val bannerImageUrlPattern: String,
    @SerializedName("userId")
    val userId: String
) {

    fun bannerImageUrlForSize(sizeBucket: String): String =
        bannerImageUrlPattern.replace("@size_bucket", sizeBucket)

}
