package com.elvodex.v3.ads.data

import app.ads.core.NativeAd
import java.util.UUID

/**
 * Each instance gets a fresh random id, and the partner is always "DFP". Subclasses supply the
 * SDK-specific fields.
 */
internal abstract class BaseNativeAd(
    adUnit: String,
    headline: String?,
    callToAction: String?,
    clickThroughUrl: String?,
    thirdPartyClickTracker: String?,
    impressionTrackers: List<String>,
    matchSurvey: String?,
    private val mainThread: MainThreadRunner,
    subtitle: String? = null,
) : NativeAd(
        id = UUID.randomUUID().toString(),
        adUnit = adUnit,
        providerName = "DFP",
        headline = headline,
        callToAction = callToAction,
        clickThroughUrl = clickThroughUrl,
        thirdPartyClickTracker = thirdPartyClickTracker,
        impressionTrackers = impressionTrackers,
        matchSurvey = matchSurvey,
        subtitle = subtitle,
    ) {
    // The underlying SDK ad is always destroyed on the main thread.
    final override fun releaseResources() {
        mainThread.runOnMainThread { destroySdkAd() }
    }

    /**
     * Called only through releaseResources, which already switches to the main thread.
     */
    abstract fun destroySdkAd()

    /** A short description of this ad for the log: id, ad unit and creative type. */
    fun describe(): String = "id=$id, adUnit=$adUnit, creativeType=$creativeType"
}
