/*
 * Handle sent as JSON; private, so callers cannot read it back.
 */
package io.wondrous.sns.api.tmg.socialmedia.model

import com.google.gson.annotations.SerializedName

data class SocialMediaUpdateHandle(
        @SerializedName("handle")
        private val handle: String
)
