package app.ads.core

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred

/**
 * =====================================================================================================================
 * BASE CONTRACT: NATIVE AD
 * =====================================================================================================================
 * Contract for native ad implementations across different ad providers.
 */
abstract class NativeAd(
    val id: String,
    val adUnit: String,
    val providerName: String,

    val headline: String?,
    val callToAction: String?,

    /**
     * Click destination URL, kept separate from [thirdPartyClickTracker].
     */
    val clickThroughUrl: String?,
    val thirdPartyClickTracker: String?,
    impressionTrackers: List<String>,
    val matchSurvey: String?,

    val subtitle: String? = null,
) {
    companion object {
        /**
         * Impression trackers after the first six are dropped.
         */
        const val MAX_IMPRESSION_TRACKERS = 6
    }

    open val creativeType: CreativeType = CreativeType.Placeholder
    /**
     * Capped at [MAX_IMPRESSION_TRACKERS] entries.
     */
    val impressionTrackers: List<String> = impressionTrackers.take(MAX_IMPRESSION_TRACKERS)

    /**
     * Whether clicks on this ad are handled by the ad SDK.
     */
    open val clicksHandledBySdk: Boolean = false
    /**
     * Guards destroy so that releaseResources runs at most once, even with concurrent calls.
     */
    private val destroyed = AtomicBoolean(false)

    /** Loaded until destroyed. */
    fun isLoaded(): Boolean = !destroyed.get()

    /**
     * Completes once; whichever of recordSdkClick or destroy comes first decides the awaited
     * value.
     */
    private val sdkClick = CompletableDeferred<Boolean>()

    /**
     * Whether the app is responsible for intercepting and handling user clicks.
     */
    open val isClickHandledByApp: Boolean get() = !clicksHandledBySdk

    abstract fun trackImpression()

    /**
     * The default delegates to the provider-specific handler.
     */
    open fun onAssetClick(assetName: String) {
        handleAssetClick(assetName)
    }

    /**
     * Releases provider-specific resources. Called once by [destroy].
     */
    abstract fun releaseResources()

    /**
     * Provider-specific handling of a click on the named asset.
     */
    abstract fun handleAssetClick(assetName: String)

    /**
     * Suspends until an SDK-level click is recorded (true) or the ad is destroyed (false).
     */
    suspend fun awaitSdkClick(): Boolean = sdkClick.await()

    fun destroy() {
        if (destroyed.compareAndSet(false, true)) {
            sdkClick.complete(false)
            releaseResources()
        }
    }

    /**
     * Records an SDK-level click for this ad instance.
     */
    internal fun recordSdkClick() {
        // Has no effect after destroy or an earlier click, because the deferred is already
        // complete.
        sdkClick.complete(true)
    }
}
