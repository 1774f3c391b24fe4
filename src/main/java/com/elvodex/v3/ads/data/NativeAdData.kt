/*
 * Wraps a standard SDK native ad in the app's native ad type, taking only the headline and call to
 * action from it. Clicks are reported through the SDK's custom click gesture instead of asset
 * clicks, and trackImpression does nothing.
 */
package com.elvodex.v3.ads.data

import app.ads.core.CreativeType
import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdData(
    val nativeAd: NativeAd,
    adUnit: String,
    mainThread: MainThreadRunner = MainThreadRunner.Default,
) : BaseNativeAd(
        adUnit = adUnit,
        headline = nativeAd.getHeadline(),
        callToAction = nativeAd.getCallToAction(),
        clickThroughUrl = null,
        thirdPartyClickTracker = null,
        impressionTrackers = emptyList(),
        matchSurvey = null,
        mainThread = mainThread,
    ) {
    /**
     * Read once at construction, so isClickHandledByApp keeps this value even if the ad's setting
     * changes later.
     */
    private val canClickBySwipe = nativeAd.isCustomClickGestureEnabled()

    override val isClickHandledByApp: Boolean
        get() = canClickBySwipe

    override val clicksHandledBySdk: Boolean
        get() = true

    override val creativeType: CreativeType
        get() = CreativeType.Native

    override fun handleAssetClick(assetName: String) = Unit

    /**
     * The custom click gesture is enabled again before each recording.
     */
    override fun onAssetClick(assetName: String) {
        nativeAd.enableCustomClickGesture()
        nativeAd.recordCustomClickGesture()
    }

    override fun trackImpression() = Unit

    override fun destroySdkAd() {
        nativeAd.destroy()
    }
}
