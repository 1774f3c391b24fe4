/*
 * Reports the host's balance by listening for currency updates and reading EconomyManager's
 * current balance on each one. Every transaction hint or forced update only asks EconomyManager to
 * refresh, and pushed balances are never applied here.
 */
package io.wondrous.sns.data.economy

import android.content.Context
import io.reactivex.ObservableOnSubscribe
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.economy.CurrencyUpdateListener
import io.wondrous.sns.economy.CurrencyUpdateRegistrar
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@Deprecated("To be replaced by TmgHostEconomy implementation")
class LegacyHostEconomy @Inject constructor(
    private val economyManager: EconomyManager,
    context: Context
) : SnsHostEconomy {

    private val  balanceSubject = BehaviorSubject.p2<Long>()

    /**
     * Each subscription registers its own listener, emits the current balance at once, and
     * unregisters when it is disposed.
     */
    private val economyBalance = Observable.y(ObservableOnSubscribe<Long> { emitter ->
        val listener: CurrencyUpdateListener = object : CurrencyUpdateListener {
            override fun onCurrencyUpdated() {
                if (!emitter.isDisposed) {
                    emitter.onNext(economyManager.currentBalance())
                }
            }
        }

        val registration = CurrencyUpdateRegistrar.create(context, listener)
        // Set before registering, so a disposal at any later point unregisters the listener.
        emitter.setCancellable { registration.unregister() }
        registration.register()
        listener.onCurrencyUpdated()
    })

    override val balance: Observable<Long> = Observable.I0(balanceSubject, economyBalance).K()

    /**
     * The amount is ignored; any transaction just triggers a refresh.
     */
    override fun onTransaction(amount: Long) {
        forceUpdate()
    }

    override fun forceUpdate() {
        economyManager.refreshBalance()
    }

    /**
     * Returning false makes SnsHostEconomy's list-based methods fall back to onTransaction(amount)
     * or forceUpdate.
     */
    override fun updateBalance(balance: CurrencyBalance) = false
}
