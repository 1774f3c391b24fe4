package io.wondrous.sns.data.economy

import androidx.annotation.RestrictTo
import io.wondrous.sns.util.extensions.runIfNotTrue
import io.reactivex.Observable

// Owns the source-of-truth for the host's current balance.
interface SnsHostEconomy {

    val balance: Observable<Long>

    // Provides a hint that a transaction may have occurred,
    // though it's up to the implementation to determine how to react.
    fun onTransaction(amount: Long)

    // Applies the updated balances; if none of them was applied, falls back to onTransaction(transactionAmount).
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun onTransaction(updatedBalances: List<CurrencyBalance>?, transactionAmount: Long) {
        if (updatedBalances == null) {
            onTransaction(transactionAmount)
        } else {
            // map runs first so every balance is applied; any alone would stop at the first true.
            // An empty list yields false, so the fallback runs. For example, results [false, true]
            // skip the fallback.
            updatedBalances.map { updateBalance(it) }.any { it }.runIfNotTrue {
                onTransaction(transactionAmount)
            }
        }
    }

    // Applies the balances; if none of them was applied, forces an update.
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun updateBalances(balances: List<CurrencyBalance>?) {
        if (balances == null) {
            forceUpdate()
        } else {
            // Same shape as onTransaction: every balance is applied. The refresh happens only if
            // none was applied, including for an empty list.
            balances.map { updateBalance(it) }.any { it }.runIfNotTrue {
                forceUpdate()
            }
        }
    }

    // Update the source of truth for the balance.
    // Return true if the update was applied.
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun updateBalance(balance: CurrencyBalance): Boolean

    // Force update the source of truth
    fun forceUpdate()
}
