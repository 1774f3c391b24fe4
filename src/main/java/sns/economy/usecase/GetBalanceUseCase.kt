/*
 * Turns the host economy's balance into display text, driven by the economy config stream. For
 * each config value, the balance is fetched, with a forced update first when the config asks for
 * it. That work is subscribed on the IO scheduler, and formattedBalance runs each balance through
 * the injected formatter.
 */
package sns.economy.usecase

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.economy.SnsHostEconomy
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import sns.economy.currency.CurrencyFormatter

class GetBalanceUseCase @Inject constructor(
    economy: SnsHostEconomy,
    currencyFormatter: CurrencyFormatter,
    configRepository: ConfigRepository
) {

    // Shared balance stream: replays the last value and disconnects when no one observes it
    private val balance =
            configRepository.economyConfig
                    .D1 { config ->
                        if (config.invalidateBalanceOnDisplay) {
                            // Called before getBalance() for every config value whose flag is set,
                            // so the update request always comes before the read.
                            economy.forceUpdate()
                        }
                        return@D1 economy.getBalance()
                    }
                    .subscribeOn(Schedulers.io())
                    .b1(1)
                    .q2()

    /**
     * The injected formatter alone decides the text, for example grouped digits when
     * CurrencyNumberFormatter is bound.
     */
    val formattedBalance: Observable<CharSequence> = balance.G0 { currencyFormatter.format(it) }
}
