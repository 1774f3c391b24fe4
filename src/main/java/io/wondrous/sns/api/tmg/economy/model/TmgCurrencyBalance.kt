/*
 * Pairs a currency code with its balance. Number allows integer or fractional balances.
 */
package io.wondrous.sns.api.tmg.economy.model

import com.google.gson.annotations.SerializedName

data class TmgCurrencyBalance(
        @SerializedName("currency")
        val currencyCode: String,
        @SerializedName("balance")
        val balance: Number
)
