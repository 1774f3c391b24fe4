/*
 * Body for using a boost: the product id, the source screen, and an optional broadcast id.
 */
package io.wondrous.sns.api.tmg.live.request

import com.google.gson.annotations.SerializedName

data class UseConsumableProductRequest(
        @SerializedName("productId") val productId: String,
        @SerializedName("screen") val screenSource: String,
        @SerializedName("broadcast") val broadcastId: String?
)
