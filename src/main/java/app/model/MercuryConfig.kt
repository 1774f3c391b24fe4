/*
 * Holds settings and suspend callbacks as one value and refuses construction when
 * BaseUrl.parseOrNull rejects baseUrl.
 */
package app.model

import app.network.BaseUrl
import okhttp3.Interceptor
import java.util.Locale

/**
 * Immutable configuration, usually created through [MercuryConfigBuilder].
 */
data class MercuryConfig(
    val baseUrl: String,
    val brand: Brand,
    val locale: Locale,
    val onProvideAccessToken: suspend () -> TokenResult,
    val onProvideFactors: suspend () -> FactorsResult,
    val onEvent: suspend (MercuryBrandEvent) -> Unit,
    val httpInterceptors: List<Interceptor>,
    val debugBuild: Boolean,
    val autoFetchDeferredShowcaseData: Boolean,
) {
    init {
        // Runs for direct construction and for copy() alike, throwing IllegalArgumentException, so
        // no instance keeps an unparseable baseUrl.
        require(BaseUrl.parseOrNull(baseUrl) != null) { "baseUrl must be a valid HTTP or HTTPS URL: $baseUrl" }
    }

    companion object
}
