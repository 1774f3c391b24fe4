/*
 * Gson request body that pairs a userId and a type string with a nested text body.
 */
package io.wondrous.sns.api.tmg.sharedchat.request

import com.google.gson.annotations.SerializedName

data class TmgSendMessageRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("body")
    val body: TmgSendMessageRequestBody,
    @SerializedName("clientSourceLocation")
    val clientSourceLocation: String?,
    @SerializedName("featureSource")
    val featureSource: String?
)
