package com.elvodex.v3.ads.data

import app.ads.core.AdLoader
import app.ads.core.AdRequestParams
import app.ads.core.AdResult
import java.util.concurrent.CancellationException

/**
 * Concrete [AdLoader] that routes a load request to a specific [AdProvider]
 * identified by [providerKey] mapped to a key in [providers].
 *
 * Exceptions thrown by the provider, except cancellation, are turned into
 * [AdResult.AdLoadError] values.
 */
class ProviderAdLoader(
    private val providers: Map<String, AdProvider>,
    private val providerKey: String,
) : AdLoader {

    constructor(providers: Map<String, AdProvider>) : this(providers = providers, providerKey = "DFP")

    override suspend fun load(request: AdRequestParams): AdResult {
        // An unregistered key returns an error result, not an exception, naming the key as
        // provider.
        val provider = providers[providerKey] ?: return AdResult.AdLoadError(
            message = "No ad provider registered for '$providerKey'",
            providerName = providerKey,
        )

        return try {
            provider.load(request)
        } catch (error: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating instead of becoming a load
            // error.
            throw error
        } catch (error: Exception) {
            AdResult.AdLoadError(
                message = error.message ?: "Ad load failed",
                providerName = provider.getProviderName(),
                cause = error,
            )
        }
    }

    /**
     * Falls back to the key when nothing is registered, as the error above does.
     */
    override val providerName: String
        get() = providers[providerKey]?.getProviderName() ?: providerKey
}
