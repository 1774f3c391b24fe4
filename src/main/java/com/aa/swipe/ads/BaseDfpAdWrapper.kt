package com.aa.swipe.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import com.aa.swipe.api.ApiSecurity2
import com.aa.swipe.util.Constants
import com.elvodex.util.ClickDebouncer
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import logging.Logger

/**
 * Base ad wrapper for DFP ads that handles click-throughs and third party tracking.
 */
abstract class BaseDfpAdWrapper(
        val context: Context,
        private val eventTrackingManager: EventTrackingManager,
        private val trackingRepo: AdTrackingRepo,
        adUnit: String)
    : AdWrapper(AdProvider.DFP, adUnit) {

    /**
     * Returns the value for the specified key from the custom template data.

     * @param key Key to get the value for.
     */
    open fun getAdValue(key: String): String? {
        // With no override every field is absent. Then no impressions are sent, no click-through
        // opens, and the match survey is reported as "no".
        return null
    }

    /**
     * Call this method immediately before displaying the ad
     */
    override fun onShown() {
        // A missing match_survey is sent as "no". Any other value is sent unchanged.
        eventTrackingManager.record(AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.AD_SHOWN)
                .setParams(getBasicMap().apply { this[MATCH_SURVEY] = getMatchSurvey() ?: "no" })
                .build()
        )
        // The order is the AD_SHOWN event, then the impression trackers, then onAfterShown.
        trackImpressions()
        onAfterShown()
    }

    /**
     * Sends the impression trackers of this ad.
     */
    fun trackImpressions() {
        try {
            val trackingList = mutableListOf<String?>()
            // Reads impression_tracker_1 through impression_tracker_6. sendTracking drops the
            // missing or empty ones.
            for(i in 1..AD_TRACKING_MAX) {
                trackingList.add(getAdValue("$AD_TRACKING_PREFIX$i"))
            }
            trackingRepo.sendTracking(trackingList)
        }
        catch (exception: Throwable) {
            Logger.error(exception)
        }
    }

    /**
     * The check ignores case, and a missing value counts as not a survey.
     */
    fun isMatchSurvey() = (getMatchSurvey() ?: "").equals("yes", ignoreCase = true)

    fun getClickthroughUrl() = getAdValue(CLICKTHROUGH_URL)

    fun getMatchSurvey() = getAdValue(MATCH_SURVEY)

    fun getThirdPartyClickTracker() = getAdValue(THIRD_PARTY_KEY)

    /**
     * Method will be called whenever the user clicks on the tile without swiping it left or right
     */
    override fun onClick(asset: String) {
        // When the beta check fails, a click does nothing: no event, no tracking and no
        // click-through.
        if (!ClickDebouncer.isClickAllowed(TAG)) {
            return
        }
        val trackingData = getBasicMap(AdWrapper.INTERACTION_TYPE_AD_CLICK)
        eventTrackingManager.record(AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.AD_INTERACTION)
                .setParams(trackingData)
                .build()
        )
        onHandleAction(false, asset, trackingData)
    }

    /**
     * Will be called when the user clicks the tile to perform a swipe
     */
    override fun onSwipeClick(asset: String) {
        if (!ClickDebouncer.isClickAllowed(TAG)) {
            return
        }

        val trackingData = getBasicMap(AdWrapper.INTERACTION_TYPE_AD_CLICK)
        eventTrackingManager.record(AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.AD_INTERACTION)
                .setParams(trackingData)
                .build())

        onHandleAction(true, asset, trackingData)
    }

    /**
     * Will be called when the user swipes an ad card left, right or super-right
     */
    override fun onAssetSwipe(asset: String) {
        if (!ClickDebouncer.isClickAllowed(TAG)) {
            return
        }
        // No event is recorded here, because recordDecision has already recorded it before calling
        // this.
        onHandleAction(true, asset)
    }

    /**
     * Opens ad in another app
     */
    fun openClickthrough(fromSwipe: Boolean, asset: String, context: Context?, clickthroughUrl: String?) {
        // The click is recorded before the url checks, so it counts even when nothing opens.
        recordClick(fromSwipe, asset)
        if (context != null && clickthroughUrl?.isNotEmpty() == true && URLUtil.isValidUrl(clickthroughUrl)) {

            try {
                val uri = Uri.parse(clickthroughUrl.trim())
                val uriBuilder = uri.buildUpon()
                // Match surveys get a utmContent value built from the lowercased user id and the
                // url authority. The authority is "" when the url has none.
                if (isMatchSurvey()) {
                    uriBuilder.appendQueryParameter(UTM_CONTENT,
                            ApiSecurity2.sign(Constants.prefsUserId.lowercase(), uri.authority
                                    ?: ""))
                }
                val i = Intent(Intent.ACTION_VIEW)
                i.data = uriBuilder.build()
                // Failures here, such as no app to handle the intent, are caught and go no further
                // than this method.
                context.startActivity(i)
            } catch (t: Throwable) {
                Logger.error(t)
            }
        }
    }

    fun trackThirdParty() {
        val thirdParty = getThirdPartyClickTracker() ?: ""
        // A missing or empty tracker sends no request.
        if (thirdParty.isNotEmpty()) {
            trackingRepo.sendTracking(thirdParty)
        }
    }

    /**
     * Record that a click happened with this ad
     */
    abstract fun recordClick(wasSwipe: Boolean, asset: String)

    /**
     * Implement this method in concrete classes to handle anything that happens immediately after
     * [onShown] records the ad as shown.
     */
    abstract fun onAfterShown()

    /**
     * For swipes the map starts empty. On failure it gets InteractionType "Ad Click Failed", which
     * replaces the "Ad Click" set by callers. It also gets Message, which is "" when the exception
     * has no message.
     */
    fun onHandleAction(wasSwipe: Boolean, asset: String, map: MutableMap<String, String> = mutableMapOf()) {
        try {
            // Fires third party tracking, then records the click and opens the click-through
            trackAndOpen(wasSwipe, asset)
        } catch (t: Exception) {
            val errorMessage = t.message ?: ""

            Logger.error(t)
            map[AdWrapper.INTERACTION_TYPE_KEY] = AdWrapper.INTERACTION_TYPE_AD_CLICK_FAILED
            map[AdWrapper.MESSAGE_KEY] = errorMessage

            eventTrackingManager.record(AnalyticsEventBuilder()
                    .setEvent(AnalyticsEvent.AD_INTERACTION)
                    .setParams(map)
                    .build()
            )
        }
    }

    /**
     * Call out to third party, then open click through
     */
    fun trackAndOpen(fromSwipe: Boolean, asset: String) {
        // Third-party tracking runs before the click-through, so it is sent even if opening fails.
        trackThirdParty()
        openClickthrough(fromSwipe, asset, context, getClickthroughUrl())
    }

    companion object {
        private const val TAG = "BaseDfpAdWrapper"

        // Holds URL to open when click happens
        const val CLICKTHROUGH_URL = "clickthrough_url"

        /**
         * Ad field to indicate if this ad is also a match survey
         */
        const val MATCH_SURVEY = "match_survey"

        const val AD_STYLE = "style"

        /**
         * title key for DFP ad
         */
        const val TITLE_KEY = "title"
        /**
         * subtitle key for DFP ad
         */
        const val SUBTITLE_KEY = "subtitle"
        /**
         * call to action key for DFP ad
         */
        const val CALL_TO_ACTION_KEY = "clickthrough_text"
        /**
         * Portrait ad style
         */
        const val AD_STYLE_PORTRAIT = "portrait"

        const val THIRD_PARTY_KEY = "third_party_clicktracker"

        const val UTM_CONTENT = "utmContent"

        // prefix for pixel tracking keys from DFP
        const val AD_TRACKING_PREFIX = "impression_tracker_"

        /**
         * max impression tracker to look for
         */
        const val AD_TRACKING_MAX = 6
    }
}
