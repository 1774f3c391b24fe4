/*
 * Update body shaped like SocialMediaResponse: platforms maps each key to a new handle.
 */
package io.wondrous.sns.api.tmg.socialmedia.model

import com.google.gson.annotations.SerializedName

data class SocialMediaUpdateRequest(
        @SerializedName("platforms")
        private val platforms: Map<String, SocialMediaUpdateHandle>
)
