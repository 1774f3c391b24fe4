/*
 * Collects configuration values through chained setters, each returning the same builder, and
 * turns them into a MercuryConfig in build(). Required values start as null and make build() throw
 * IllegalStateException if still missing, while onEvent, the interceptors and the two flags have
 * defaults. Setters may be called in any order and repeated, the last value winning, except
 * interceptors, which accumulate.
 */
package app.model

import app.network.BaseUrl
import okhttp3.Interceptor
import java.util.Locale

class MercuryConfigBuilder {

    private var baseUrl: String? = null
    private var brand: Brand? = null
    private var locale: Locale? = null
    private var onProvideAccessToken: (suspend () -> TokenResult)? = null
    private var onProvideFactors: (suspend () -> FactorsResult)? = null
    /**
     * Defaults to a no-op, so events are dropped unless a handler is set.
     */
    private var onEvent: (suspend (MercuryBrandEvent) -> Unit) = {}
    /**
     * Kept in insertion order; build() copies it with toList(), so later additions do not change
     * configs already built.
     */
    private val httpInterceptors: MutableList<Interceptor> = mutableListOf()
    private var debugBuild: Boolean = false
    /**
     * Unlike debugBuild, this flag defaults to on.
     */
    private var autoFetchDeferredShowcaseData: Boolean = true

    fun setBaseUrl(url: String): MercuryConfigBuilder = apply { baseUrl = url }

    fun setBrand(brand: Brand): MercuryConfigBuilder = apply { this.brand = brand }

    fun setDebugBuild(enabled: Boolean): MercuryConfigBuilder = apply { debugBuild = enabled }

    fun addHttpInterceptor(interceptor: Interceptor): MercuryConfigBuilder =
        apply { httpInterceptors.add(interceptor) }

    fun setAutoFetchDeferredShowcaseData(enabled: Boolean): MercuryConfigBuilder =
        apply { autoFetchDeferredShowcaseData = enabled }

    fun setLocale(locale: Locale): MercuryConfigBuilder = apply { this.locale = locale }

    fun setOnEvent(block: suspend (MercuryBrandEvent) -> Unit): MercuryConfigBuilder =
        apply { onEvent = block }

    fun setOnProvideAccessToken(block: suspend () -> TokenResult): MercuryConfigBuilder =
        apply { onProvideAccessToken = block }

    fun setOnProvideFactors(block: suspend () -> FactorsResult): MercuryConfigBuilder =
        apply { onProvideFactors = block }

    fun build(): MercuryConfig {
        val finalBaseUrl = checkNotNull(baseUrl) { "baseUrl is required" }
        // Checked here with check, so a bad URL surfaces as IllegalStateException before the
        // MercuryConfig init would throw IllegalArgumentException.
        check(BaseUrl.parseOrNull(finalBaseUrl) != null) { "baseUrl must be a valid HTTP or HTTPS URL: $finalBaseUrl" }

        return MercuryConfig(
            baseUrl = finalBaseUrl,
            brand = checkNotNull(brand) { "brand is required" },
            locale = checkNotNull(locale) { "locale is required" },
            onProvideAccessToken = checkNotNull(onProvideAccessToken) { "onProvideAccessToken is required" },
            onProvideFactors = checkNotNull(onProvideFactors) { "onProvideFactors is required" },
            onEvent = onEvent,
            httpInterceptors = httpInterceptors.toList(),
            debugBuild = debugBuild,
            autoFetchDeferredShowcaseData = autoFetchDeferredShowcaseData,
        )
    }
}
