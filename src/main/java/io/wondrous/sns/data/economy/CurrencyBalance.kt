/*
 * Immutable value pairing a currency code with a whole Long balance.
 */
package io.wondrous.sns.data.economy

data class CurrencyBalance(
    val currencyCode: String,
    val balance: Long
)
