package com.elvodex.v3.ads.data

import app.ads.core.CreativeType
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * The call to action prefers "callToAction" over "clickthrough_text". Impression trackers come
 * from impression_tracker_1 through impression_tracker_6, and missing keys are skipped, so gaps
 * make the list shorter.
 */
internal class CustomFormatNativeAd(
    val customFormatAd: NativeCustomFormatAd,
    adUnit: String,
    mainThread: MainThreadRunner = MainThreadRunner.Default,
) : BaseNativeAd(
        adUnit = adUnit,
        headline = customFormatAd.getText(TITLE_KEY)?.toString(),
        callToAction =
            customFormatAd.getText(CALL_TO_ACTION_TEMPLATE_KEY)?.toString()
                ?: customFormatAd.getText(CALL_TO_ACTION_KEY)?.toString(),
        clickThroughUrl = customFormatAd.getText(CLICKTHROUGH_URL_KEY)?.toString(),
        thirdPartyClickTracker = customFormatAd.getText(THIRD_PARTY_CLICK_TRACKER_KEY)?.toString(),
        impressionTrackers =
            (1..6).mapNotNull { index ->
                customFormatAd.getText("$IMPRESSION_TRACKER_PREFIX$index")?.toString()
            },
        matchSurvey = customFormatAd.getText(MATCH_SURVEY_KEY)?.toString(),
        mainThread = mainThread,
        subtitle = customFormatAd.getText(SUBTITLE_KEY)?.toString(),
    ) {
    override val creativeType: CreativeType = CreativeType.CustomFormat

    override fun handleAssetClick(assetName: String) {
        // When the requested asset is not part of the format, click the first available
        // fallback asset, or the video view if the ad has video content.
        val allowedAssetNames = customFormatAd.availableAssetNames.orEmpty()
        // The requested asset is tried first, then the fallbacks in list order. The video view is
        // used only when the video controller's hasVideoContent() returns true. If none of these
        // apply, no click is performed.
        val clickAssetName =
            assetName.takeIf { it in allowedAssetNames }
                ?: CLICKABLE_ASSET_FALLBACKS.firstOrNull { it in allowedAssetNames }
                ?: "_videoMediaView".takeIf {
                    customFormatAd.mediaContent?.videoController?.hasVideoContent() == true
                }
                ?: return

        customFormatAd.performClick(clickAssetName)
    }

    override fun trackImpression() {
        customFormatAd.recordImpression()
    }

    override fun destroySdkAd() {
        customFormatAd.destroy()
    }

    companion object {
        // Assets tried in this order when the requested asset is not available.
        private val CLICKABLE_ASSET_FALLBACKS =
            listOf(
                MAIN_IMAGE_KEY,
                ALT_IMAGE_KEY,
                CALL_TO_ACTION_TEMPLATE_KEY,
                CALL_TO_ACTION_KEY,
                TITLE_KEY,
                SUBTITLE_KEY,
            )

        private const val TITLE_KEY = "title"
        private const val SUBTITLE_KEY = "subtitle"
        private const val MAIN_IMAGE_KEY = "MainImage"
        private const val ALT_IMAGE_KEY = "image"
        private const val CALL_TO_ACTION_TEMPLATE_KEY = "callToAction"
        private const val CALL_TO_ACTION_KEY = "clickthrough_text"
        private const val CLICKTHROUGH_URL_KEY = "clickthrough_url"
        private const val THIRD_PARTY_CLICK_TRACKER_KEY = "third_party_clicktracker"
        private const val MATCH_SURVEY_KEY = "match_survey"
        private const val IMPRESSION_TRACKER_PREFIX = "impression_tracker_"
    }
}
