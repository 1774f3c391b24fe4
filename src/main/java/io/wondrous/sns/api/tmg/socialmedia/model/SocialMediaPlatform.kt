/*
 * Social platform entry; JSON handle fills userName and universalLinkUrl fills httpLinkUrl,
 * deepLinkUrl keeps its name.
 */
package io.wondrous.sns.api.tmg.socialmedia.model

import com.google.gson.annotations.SerializedName

data class SocialMediaPlatform(
        @SerializedName("handle")
        val userName: String,
        @SerializedName("universalLinkUrl")
        val httpLinkUrl: String?,
        @SerializedName("deepLinkUrl")
        val deepLinkUrl: String?
)
