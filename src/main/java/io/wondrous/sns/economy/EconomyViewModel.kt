package io.wondrous.sns.economy

import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.toLiveData
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.EconomyConfig
import io.wondrous.sns.data.economy.SnsHostEconomy
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class EconomyViewModel @Inject constructor(
    economy: SnsHostEconomy,
    economyManager: EconomyManager,
    configRepository: ConfigRepository
) : RxViewModel() {

    /**
     * Exposes an ever-updating stream of the current user's current balance.
     */
    val currencyBalanceObservable: Observable<Long>

    /**
     * Exposes an ever-updating stream of the current user's formatted balance String.
     */
    val formattedCurrencyBalanceObservable: Observable<String>

    /**
     * A [LiveData] representation of the above [Observable] String.
     */
    val formattedBalance: LiveData<String>

    init {
        currencyBalanceObservable = configRepository.economyConfig
            .flatMap { config: EconomyConfig ->
                if (config.invalidateBalanceOnDisplay) {
                    // The forced refresh runs before each balance subscription, only when the
                    // config flag is set.
                    economy.forceUpdate()
                }
                economy.balance
            }
            .subscribeOn(Schedulers.io()).replay(1).refCount()
        formattedCurrencyBalanceObservable = currencyBalanceObservable.map { economyManager.formatBalance(it) }
        formattedBalance = formattedCurrencyBalanceObservable.toLiveData()
    }
}
