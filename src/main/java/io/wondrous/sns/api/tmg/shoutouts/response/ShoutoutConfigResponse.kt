/*
 * Shout-out config returned by getShoutoutConfig: a product id plus its Purchase price.
 */
package io.wondrous.sns.api.tmg.shoutouts.response

import com.google.gson.annotations.SerializedName

data class ShoutoutConfigResponse(
        @SerializedName("productId")
        var productId: String,
        @SerializedName("purchase")
        var purchase: Purchase
)
