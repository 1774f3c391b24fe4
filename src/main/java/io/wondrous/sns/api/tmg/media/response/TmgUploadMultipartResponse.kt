/*
 * Gson model of a multipart upload's id and its list of part strings.
 */
package io.wondrous.sns.api.tmg.media.response

import com.google.gson.annotations.SerializedName

data class TmgUploadMultipartResponse(
    @SerializedName("uploadId")
    val uploadId: String,
    @SerializedName("uploadParts")
    val uploadParts: List<String>
)
