/*
 * Keeps one observable balance for the configured gift currency by merging three sources: balances
 * pushed through updateBalance, balances fetched from the economy API, and local estimates built
 * from client transactions. Calls to forceUpdate and onTransaction feed a shared transaction
 * stream. Depending on the economy config, either those events or the local estimate decide when
 * the API balance is fetched again, after a debounce. Each new base balance restarts the local
 * running total, and subscribers receive the latest distinct value, with negative local estimates
 * left out.
 */
package io.wondrous.sns.data.tmg.economy

import androidx.annotation.RestrictTo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.economy.CurrencyBalance
import io.wondrous.sns.data.economy.SnsHostEconomy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgHostEconomy @Inject constructor(
        economyApi: TmgEconomyApi,
        config: LegacyHostAppConfig,
        configRepository: ConfigRepository
) : SnsHostEconomy {

    private val currency = config.giftCurrency()

    /**
     * Holds the last balance accepted by updateBalance, so a later subscriber to baseBalance still
     * receives it.
     */
    private val balanceSubject = BehaviorSubject.create<Long>()

    /**
     * Carries forceUpdate and onTransaction events without replay, so events sent while nothing is
     * subscribed are not seen later.
     */
    private val transactionSubject = PublishSubject.create<Transaction>()

    // The remote balance is fetched again each time one of the triggers below lets a value through.
    private val remoteBalance: Observable<Long> = economyApi.getBalance(currency)
            .toObservable()
            .onErrorResumeNext(Observable.empty())
            .repeatWhen { objectObservable: Observable<Any> ->
                configRepository.economyConfig.switchMap { config ->
                    if (config.isBalanceDeterminedByClient) {
                        // When the client determines the balance, a refetch fires if the local
                        // estimate drops below zero or remote updates are not suppressed. This
                        // lambda reads clientTransactionBalance only on subscription, after every
                        // field has been initialised.
                        clientTransactionBalance
                                .map { it < 0L || !config.isRemoteBalanceUpdateSuppressed }
                                .filter { it }
                                .debounce(config.updateCurrencyDebounceMs.toLong(), TimeUnit.MILLISECONDS)
                    } else {
                         // Otherwise every transaction, client or remote, triggers a refetch once
                         // the debounce window passes without another one.
                         transactionSubject
                                 .observeOn(Schedulers.io())
                                 .map { it is Transaction.RemoteChange || !config.isBalanceDeterminedByClient }
                                 .filter { it }
                                 .debounce(config.updateCurrencyDebounceMs.toLong(), TimeUnit.MILLISECONDS)
                    }
                }.subscribeOn(Schedulers.io())
            }
            .map { it.balance.toLong() }

    /**
     * Latest balance from either pushes or the API, shared so the request and its repeat triggers
     * are set up once while anyone subscribes.
     */
    private val baseBalance: Observable<Long> = Observable
            .merge(
                    balanceSubject.subscribeOn(Schedulers.io()),
                    remoteBalance
            )
            .replay(1).refCount()
            .subscribeOn(Schedulers.io())

    /**
     * Each base balance restarts the total. With base 100 and client changes -10 then -5,
     * applyClientTransaction gives (90,-10) and (95,-5), and scan turns the second into 90-5,
     * emitting 90 then 85.
     */
    private val clientTransactionBalance: Observable<Long> = baseBalance
            .map(::ClientBalance)
            .switchMap { balance ->
                transactionSubject
                        .observeOn(Schedulers.io())
                        .filter { it is Transaction.ClientChange }
                        .map { applyClientTransaction(balance, it) }
                        .scan { oldBalance, newBalance -> withChange(oldBalance, newBalance.change) }
                        .map(ClientBalance::balance)
            }
            .publish().refCount()

    /**
     * Negative estimates are dropped here but still reach the refetch trigger inside
     * remoteBalance.
     */
    private val sharedBalance = Observable
        .merge(
            baseBalance,
            clientTransactionBalance.filter { balance -> balance >= 0L }
        )
        .distinctUntilChanged()
        .replay(1).refCount()

    override val balance: Observable<Long> get() = sharedBalance

    /**
     * Only leads to a refetch when the balance is not determined by the client.
     */
    override fun forceUpdate() {
        transactionSubject.onNext(Transaction.RemoteChange)
    }

    /**
     * The amount is added to the running local estimate and may also trigger a refetch.
     */
    override fun onTransaction(amount: Long) {
        transactionSubject.onNext(Transaction.ClientChange(amount))
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun onTransaction(balances: List<CurrencyBalance>?, amount: Long) {
        super.onTransaction(balances, amount)
    }

    /**
     * Balances in any other currency are ignored and reported with false.
     */
    override fun updateBalance(balance: CurrencyBalance): Boolean {
        if (balance.currencyCode == currency) {
            balanceSubject.onNext(balance.balance)
            return true
        }

        return false
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun updateBalances(balances: List<CurrencyBalance>?) {
        super.updateBalances(balances)
    }

    /**
     * change keeps the last applied amount so scan can add just that delta to the accumulated
     * balance.
     */
    private data class ClientBalance(val balance: Long, val change: Long = 0L)

    private sealed class Transaction {
        data class ClientChange(val amount: Long) : Transaction()
        object RemoteChange : Transaction()
    }

    /**
     * For example, a balance of 90 with change -5 becomes (85, -5).
     */
    private fun withChange(clientBalance: ClientBalance, change: Long) =
            ClientBalance(clientBalance.balance + change, change)

    private fun applyClientTransaction(
            clientBalance: ClientBalance,
            transaction: Transaction
    ): ClientBalance {
        // Only ClientChange is handled; clientTransactionBalance filters other transactions out
        // before calling this, so the throw is not reached from there.
        return when (transaction) {
            is Transaction.ClientChange -> withChange(
                    clientBalance,
                    transaction.amount
            )
            else -> throw IllegalArgumentException("Cannot apply $clientBalance to ClientBalance")
        }
    }
}
