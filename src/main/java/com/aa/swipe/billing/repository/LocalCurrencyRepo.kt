package com.aa.swipe.billing.repository

import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.billing.client.PurchaseClient
import com.aa.swipe.database.settings.manager.UserSettingsManager
import java.util.Currency
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.withContext

/**
 * The member's local currency, sent with rate card requests so prices come back in it.
 * refreshLocalCurrency (on every app foreground) stores the device's currency in the user
 * settings; fetchLocalCurrency reads the stored one, storing it first when none is kept yet.
 * PurchaseClient offers no price query, so the device locale's currency is the source.
 * No file held it; written from its callers (BillingModule, AppLifecycleObserver and the rate card
 * repositories).
 */
class LocalCurrencyRepo(
    private val coroutineScopeManager: CoroutineScopeProvider,
    private val userSettingsManagerLazy: Provider<UserSettingsManager>,
    @Suppress("unused") private val billingClientLazy: Provider<PurchaseClient>,
) {
    data class LocalCurrency(
        val currency: Currency,
        val localCurrency: String,
    )

    suspend fun fetchLocalCurrency(): LocalCurrency = withContext(coroutineScopeManager.ioContext) {
        val stored = userSettingsManagerLazy.get().getSetting(KEY_LOCAL_CURRENCY)?.value
        val currency = stored?.let { runCatching { Currency.getInstance(it) }.getOrNull() } ?: deviceCurrency().also {
            userSettingsManagerLazy.get().saveSetting(KEY_LOCAL_CURRENCY, it.currencyCode)
        }
        LocalCurrency(currency, currency.currencyCode)
    }

    suspend fun refreshLocalCurrency() {
        withContext(coroutineScopeManager.ioContext) {
            userSettingsManagerLazy.get().saveSetting(KEY_LOCAL_CURRENCY, deviceCurrency().currencyCode)
        }
    }

    /** The default locale's currency; USD when the locale has no country. */
    private fun deviceCurrency(): Currency =
        runCatching { Currency.getInstance(Locale.getDefault()) }.getOrNull() ?: Currency.getInstance("USD")

    private companion object {
        const val KEY_LOCAL_CURRENCY = "localCurrency"
    }
}
