/*
 * Outcome of an ad load: loaded ad, no fill, or error.
 */
package app.ads.core

sealed class AdResult {
    class AdSuccess(val ad: NativeAd) : AdResult()
    data class NoFill(
        val reason: String = "No fill",
        val adUnit: String = "",
        val providerName: String = ""
    ) : AdResult()
    /**
     * Keeps the failure cause private; callers read only the message.
     */
    class AdLoadError(
        val message: String,
        private val cause: Throwable? = null,
        val adUnit: String = "",
        val providerName: String = ""
    ) : AdResult()
}
