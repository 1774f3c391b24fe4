/*
 * Builds the LiveData streams behind a payment web view from the live config and from events the
 * view pushes in. For the chosen payment type, config emits either a url event (the configured
 * page plus the OAuth access token) or a urlEmpty signal when no page is set. Purchase results
 * pushed through setPurchaseComplete yield a currency-name event and trigger a balance update.
 * requestRefresh is relayed to refreshEvents.
 */
package io.wondrous.sns.payments.webviewimpl

import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.OAuthManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.payments.PaymentType
import io.reactivex.schedulers.Schedulers
import org.funktionale.option.Option
import org.funktionale.option.toOption
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class PaymentWebViewViewModel @Inject constructor(
    configRepository: ConfigRepository,
    hostEconomy: SnsHostEconomy,
    oAuthManager: OAuthManager,
    economyManager: EconomyManager,
    paymentType: PaymentType
) : ViewModel() {

    /**
     * replay(1).refCount() lets url and urlEmpty share one config subscription on the io
     * scheduler, and gives a late subscriber the latest config.
     */
    val config = configRepository.liveConfig
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * A BehaviorSubject replays the last result to each new Rx subscriber.
     */
    val purchaseComplete = BehaviorSubject.create<Boolean>()
    /**
     * A PublishSubject keeps nothing, so a refresh requested while nothing is subscribed is lost.
     */
    val refreshTrigger = PublishSubject.create<Unit>()

    val refreshEvents = LiveDataUtils.toLiveData(refreshTrigger)

    // the configured payment page URL with the user's access token appended
    val url = LiveDataUtils.toLiveData(
        config.map { findUrl(paymentType, it) }
            .filter { it.isDefined() }
            .map { LiveDataEvent("${it.get()}?access_token=${oAuthManager.tmgAccessToken}") }
    )

    // emits only when no URL is configured for the payment type
    val urlEmpty = LiveDataUtils.toLiveData(
        config.map { findUrl(paymentType, it) }
            .filter { it.isEmpty() }
            .map { it.isEmpty() }
    )

    /**
     * Only true results refresh; false is ignored. Each completed purchase carries the currency's
     * name resource (for the purchase-complete message) and then updates the balances.
     */
    val currencyBalance = LiveDataUtils.toLiveData(
        purchaseComplete
            .filter { it }
            .map { LiveDataEvent(economyManager.currencyName) }
            .doOnNext {
                // update balance
                hostEconomy.updateBalances(null)
            }
    )

    /**
     * Any other payment type, or an unset field, gives None. For example, PAYPAL with a null
     * paypalWebViewUrl gives None, so urlEmpty emits true and url stays silent.
     */
    private fun findUrl(paymentType: PaymentType, config: LiveConfig): Option<String> {
        return when (paymentType) {
            PaymentType.CREDIT_CARD -> config.creditCardWebViewUrl
            PaymentType.PAYPAL -> config.paypalWebViewUrl
            else -> null
        }.toOption()
    }

    /**
     * Only true results reach currencyBalance; false is dropped there.
     */
    fun setPurchaseComplete(success: Boolean) {
        purchaseComplete.onNext(success)
    }

    fun requestRefresh() {
        refreshTrigger.onNext(Unit)
    }
}
