/*
 * Reply mapping each platforms JSON member name to its SocialMediaPlatform.
 */
package io.wondrous.sns.api.tmg.socialmedia.model

import com.google.gson.annotations.SerializedName

data class SocialMediaResponse(
        @SerializedName("platforms")
        val platforms: Map<String, SocialMediaPlatform>
)
