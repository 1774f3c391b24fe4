/*
 * Price amount as an Int paired with a currency string, mapped from JSON.
 */
package io.wondrous.sns.api.tmg.shoutouts.response

import com.google.gson.annotations.SerializedName

data class Purchase(
    @SerializedName("price")
    var price: Int,
    @SerializedName("currency")
    var currency: String
)
