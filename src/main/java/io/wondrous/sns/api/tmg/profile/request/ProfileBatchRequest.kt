/*
 * Describes one sub-request of a batched call: a relative URL plus an HTTP method, which is GET
 * unless another is given.
 */
package io.wondrous.sns.api.tmg.profile.request

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmStatic

data class ProfileBatchRequest(
    @SerializedName("url")
    val url: String,
    @SerializedName("method")
    val method: String = "GET"
) {
    companion object {
        @JvmStatic
        fun ofNetworkUserId(networkUserId: String) =
            ProfileBatchRequest("/users/$networkUserId")
    }
}
