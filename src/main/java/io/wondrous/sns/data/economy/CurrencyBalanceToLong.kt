/*
 * An RxJava mapping step that turns a currency balance object into its balance value as a Long.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance

object CurrencyBalanceToLong : Function<TmgCurrencyBalance, Long> {

    override fun apply(balance: TmgCurrencyBalance): Long = balance.balance.toLong()
}
