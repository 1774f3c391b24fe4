/*
 * Gson model of a claim code result: the granted products and currency balances, where balances
 * may be absent from the reply and then stay null.
 */
package io.wondrous.sns.api.tmg.claimcode.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance

data class TmgClaimCodeResponse(
    @SerializedName("products") val products: List<TmgClaimCodeProduct>,
    @SerializedName("balances") val balances: List<TmgCurrencyBalance>?
)
