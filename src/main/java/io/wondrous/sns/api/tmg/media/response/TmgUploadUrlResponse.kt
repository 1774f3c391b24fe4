/*
 * Gson model holding the single URL read from JSON field "uploadURL".
 */
package io.wondrous.sns.api.tmg.media.response

import com.google.gson.annotations.SerializedName

data class TmgUploadUrlResponse(
    @SerializedName("uploadURL")
    val uploadUrl: String
)
