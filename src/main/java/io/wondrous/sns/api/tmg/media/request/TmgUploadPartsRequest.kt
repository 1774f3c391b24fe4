/*
 * Gson request body that sends a list of upload part strings under "uploadParts".
 */
package io.wondrous.sns.api.tmg.media.request

import com.google.gson.annotations.SerializedName

data class TmgUploadPartsRequest(
    @SerializedName("uploadParts")
    val uploadParts: List<String>
)
