/*
 * Exposes economy settings from the ConfigContainer, with every getter resolving its experiment on
 * each read. A master economy flag gates cashout, free gifts, gifts and IAP, so each of those is
 * true only when both the master flag and its own flag are on. The balance flags, the URL, the
 * catalog prefix and the debounce interval are read without regard to the master flag. Every
 * boolean experiment shares an OFF variant.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.EconomyConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.FloatExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import kotlin.math.roundToLong

class TmgEconomyConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : EconomyConfig {

    override val isBalanceDeterminedByClient: Boolean
        get() = doLocalBalanceUpdatesExperiment.isEnabled(config)

    /**
     * The && short-circuits, so when isEnabled is false the cashout experiment is never resolved.
     * The three gated flags below behave the same way.
     */
    override val isCashoutEnabled: Boolean
        get() = isEnabled && cashoutEnabledExperiment.isEnabled(config)

    override val isEnabled: Boolean
        get() = enabledExperiment.isEnabled(config)

    override val isFreeGiftsEnabled: Boolean
        get() = isEnabled && freeGiftsEnabledExperiment.isEnabled(config)

    override val isGiftsEnabled: Boolean
        get() = isEnabled && giftsEnabledExperiment.isEnabled(config)

    override val isIapEnabled: Boolean
        get() = isEnabled && iapEnabledExperiment.isEnabled(config)

    override val isRemoteBalanceUpdateSuppressed: Boolean
        get() = trustLocalBalanceUpdatesExperiment.isEnabled(config)

    override val invalidateBalanceOnDisplay: Boolean
        get() =  refreshBalanceOnDisplayExperiment.isEnabled(config)

    override val paymentProductAssetsBaseUrl: String?
        get() = paymentAssetsBaseUrlExperiment.resolveValue(config)

    override val productCatalogPrefix: String?
        get() = productCatalogPrefixExperiment.resolveValue(config)

    /**
     * Converts seconds to milliseconds and rounds, so 0.25 becomes 250 and the seeded 0 stays 0.
     * roundToLong throws IllegalArgumentException on NaN and clamps infinities to the Long bounds.
     */
    override val updateCurrencyDebounceMs: Long
        get() = (updateCurrencyDebounceExperiment.getFloat(config) * 1000).roundToLong()

    private companion object {

        val variant = BooleanVariant.OFF

        val refreshBalanceOnDisplayExperiment = BooleanExperiment.create("economy.refreshBalanceOnDisplay", variant)
        val enabledExperiment = BooleanExperiment.create("economy.enabled", variant)
        val giftsEnabledExperiment = BooleanExperiment.create("economy.gifts.enabled", variant)
        val freeGiftsEnabledExperiment = BooleanExperiment.create("economy.gifts.freeGifts.enabled", variant)
        val cashoutEnabledExperiment = BooleanExperiment.create("economy.cashout.enabled", variant)
        // Passes null explicitly, and productCatalogPrefix is declared nullable to carry it
        // through.
        val productCatalogPrefixExperiment = StringExperiment.ofString("economy.iap.productCatalogPrefix", null)
        val iapEnabledExperiment = BooleanExperiment.create("economy.iap.enabled", variant)
        val updateCurrencyDebounceExperiment = FloatExperiment.ofFloat("economy.updateCurrencyDebounceTimeSec", 0F)
        val doLocalBalanceUpdatesExperiment = BooleanExperiment.create("economy.doLocalBalanceUpdates", variant)
        val trustLocalBalanceUpdatesExperiment = BooleanExperiment.create("economy.trustLocalBalanceUpdates", variant)
        val paymentAssetsBaseUrlExperiment = StringExperiment.ofString("economy.payments.assetsBaseUrl")

    }
}
