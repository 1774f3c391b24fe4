/*
 * Contract for consent settings. configure turns raw values into one brand configuration,
 * setSignals stores a map of boolean flags, and ConfigState lets callers branch on whether
 * configure has run without handling null.
 */
package app.component

import app.model.Brand
import app.settings.BrandConfiguration
import java.util.Locale

interface ConsentSettings {

    fun getConfigState(): ConfigState

    fun getSignals(): Map<String, Boolean>

    fun configure(
        baseUrl: String,
        brand: Brand,
        locale: Locale,
        appVersion: String,
        debugBuild: Boolean,
        autoFetchDeferredShowcaseData: Boolean,
    )

    fun resetSignals()

    fun clear()

    fun setSignals(signals: Map<String, Boolean>)

    /**
     * Configured keeps its config internal, so code outside the module can see which state it is
     * but cannot read the configuration.
     */
    sealed interface ConfigState {

        data class Configured(
            internal val config: BrandConfiguration,
        ) : ConfigState

        object NotConfigured : ConfigState
    }
}
