package app.ads.core

/**
 * Interface for ad providers.
 */
interface AdLoader {
    /**
     * Reports the outcome as an AdResult, tagged with providerName.
     */
    suspend fun load(request: AdRequestParams): AdResult
    val providerName: String
}
