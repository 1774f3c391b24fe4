/*
 * Poll vote response carrying currency balances, which stay null when the JSON has none.
 */
package io.wondrous.sns.api.tmg.polls.response

import com.google.gson.annotations.SerializedName

import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance

data class TmgPollVoteResponse(
    @SerializedName("balances")
    val balances: List<TmgCurrencyBalance>? = null
)
