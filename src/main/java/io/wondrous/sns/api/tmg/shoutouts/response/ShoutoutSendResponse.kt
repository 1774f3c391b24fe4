/*
 * Parsed reply to sendShoutout: the shout-out id, updated currency balances and product id, each
 * nullable with a null default.
 */
package io.wondrous.sns.api.tmg.shoutouts.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance

data class ShoutoutSendResponse(
        @SerializedName("shoutoutId")
        val shoutoutId: String? = null,
        @SerializedName("balances")
        val balances: List<TmgCurrencyBalance>? = null,
        @SerializedName("productId")
        private val productId: String? = null
)
