/*
 * Keeps the configuration and signal map in two volatile fields that are replaced whole, never
 * changed in place, so other threads read either the old value or the new one. configure and clear
 * both empty the signals.
 */
package app.component

import app.network.BaseUrl
import app.model.Brand
import app.settings.BrandConfiguration
import java.util.Locale

internal class ConsentSettingsImpl : ConsentSettings {

    @Volatile
    private var config: BrandConfiguration? = null

    @Volatile
    private var signals: Map<String, Boolean> = emptyMap()

    /**
     * The volatile config is read once into the let, so a concurrent clear cannot fall between the
     * null check and the wrap.
     */
    override fun getConfigState(): ConsentSettings.ConfigState {
        return config?.let { configuration ->
            ConsentSettings.ConfigState.Configured(configuration)
        } ?: ConsentSettings.ConfigState.NotConfigured
    }

    override fun getSignals(): Map<String, Boolean> {
        return signals
    }

    override fun configure(
        baseUrl: String,
        brand: Brand,
        locale: Locale,
        appVersion: String,
        debugBuild: Boolean,
        autoFetchDeferredShowcaseData: Boolean,
    ) {
        // Signals are dropped before the URL check, so a configure that throws still leaves an
        // empty map while the old config stays.
        resetSignals()

        // If parseOrNull rejects the text, requireNotNull throws IllegalArgumentException naming
        // the bad URL.
        val url = requireNotNull(BaseUrl.parseOrNull(baseUrl)) {
            "invalid baseUrl: $baseUrl"
        }

        val configuration = BrandConfiguration(
            baseUrl = url,
            brand = brand,
            locale = locale,
            appVersion = appVersion,
            debugBuild = debugBuild,
            autoFetchDeferredShowcaseData = autoFetchDeferredShowcaseData,
        )

        config = configuration
    }

    override fun resetSignals() {
        signals = emptyMap()
    }

    override fun clear() {
        config = null
        resetSignals()
    }

    override fun setSignals(signals: Map<String, Boolean>) {
        // toMap copies, so later edits to a mutable map passed in do not reach the stored signals.
        this.signals = signals.toMap()
    }
}
