/*
 * Adapts one DFP native custom template ad to the AdWrapper contract. bindView fills an
 * AdBindingWrapper with the ad's headline and image and keeps the view's context. trackImpression
 * logs an analytics event and stores up to six impression tracker values before recording the
 * impression. Clicks go through handleClick: when the ad has both a clickthrough URL and a match
 * survey asset, it opens the URL in a view intent with a signed query parameter. Otherwise, or on
 * any failure there, it falls back on the ad's own performClick. Click failures are logged and
 * reported as an analytics event instead of being thrown.
 */
package com.aa.swipe.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.aa.swipe.ads.AdViewModel
import com.elvodex.util.AnalyticsTracker
import app.core.common.analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import com.aa.swipe.api.ApiSecurity2
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.settings.DeveloperSettingsManager
import com.aa.swipe.swipe.AdBindingWrapper
import com.aa.swipe.ui.AdContainer
import com.aa.swipe.util.Constants
import com.aa.swipe.R
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import timber.log.Timber
import java.util.Locale

class DfpAdWrapper(
    private val nativeAd: NativeCustomTemplateAd,
    private val trackingManager: AnalyticsTracker,
    private val imageLoader: PicassoImageLoader,
    private val trackingRepo: AdTrackingRepo
): AdWrapper(AdProvider.DFP) {

    /**
     * Set by bindView and null until then, so a click before binding takes the native click path
     * in openClickthrough.
     */
    private var clickthroughContext: Context? = null

    override fun destroy() = nativeAd.destroy()

    override fun getDeveloperUrl(): String = DeveloperSettingsManager.getUrl()

    /**
     * Reports the click before handling it and passes the same parameter map on, so a failed click
     * adds its failure keys to that map.
     */
    override fun onAssetClick(asset: String) {
        val eventParams = eventParams("Ad Click")
        trackingManager.track(
            AnalyticsEventBuilder()
                .setType(AnalyticsEvent.AD_INTERACTION)
                .setParams(eventParams)
                .build()
        )
        clickWithTracking(asset, eventParams)
    }

    override fun trackImpression() {
        val eventBuilder = AnalyticsEventBuilder()
            .setType(AnalyticsEvent.AD_SHOWN)
        val params: MutableMap<String, String> = baseParams()
        // Missing match survey text is reported as no.
        params[MATCH_SURVEY] = nativeAd.getText(MATCH_SURVEY)?.toString() ?: "no"
        trackingManager.track(eventBuilder.setParams(params).build())
        // Trackers are saved before the SDK records the impression; saveImpressionTrackers catches
        // its own errors, so recordImpression still runs.
        this.saveImpressionTrackers()
        nativeAd.recordImpression()
    }

    override fun performAssetClick(asset: String) {
        // Unlike onAssetClick, no click event is sent here, and a failure event carries only the
        // InteractionType and Message keys.
        clickWithTracking(asset)
    }

    override fun bindView(adBindingWrapper: AdBindingWrapper) {
        //Copy
        val adHeadline = nativeAd.getText(TITLE_KEY)

        adBindingWrapper.run {
            // A view model is created only when the headline exists; an existing one is updated
            // instead.
            if (viewModel == null) {
                adHeadline?.let {
                    viewModel = AdViewModel(it.toString())
                }
            } else {
                viewModel?.updateText(adHeadline!!.toString())
            }
        }

        val root  = adBindingWrapper.root

        //Image
        val adImageView = ImageView(root.context)

        // Kept for later clicks, which open the clickthrough from this context.
        clickthroughContext = root.context

        adImageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        adImageView.scaleType = ImageView.ScaleType.CENTER_CROP

        adImageView.setBackgroundColor(ContextCompat.getColor(root.context, R.color.black))

        (root.findViewById<View>(R.id.adContainer) as? AdContainer)?.addView(adImageView)

        // A missing or empty image URI leaves the black image view without content.
        nativeAd.getImage(IMAGE_KEY)?.uri?.toString()?.let {
            if (it.isNotEmpty())
                imageLoader.load(adImageView, "DFPAd", it, scaleType = true, cache = true)
        }
    }

    fun performNativeClick(asset: String) {
        nativeAd.performClick(asset)
    }

    fun openClickthrough(asset: String, context: Context?, clickthrough: String?) {
        // URLUtil.isValidUrl returns false for null, so a clickthrough suppressed by
        // getClickthroughUrl lands in the else branch.
        if (URLUtil.isValidUrl(clickthrough) && context != null) {
            try {
                val uri = Uri.parse(clickthrough)
                val builder = uri.buildUpon()

                // Sign the lowercased key together with the link's authority
                builder.appendQueryParameter(
                    UTM_CONTENT,
                    ApiSecurity2.sign(
                        Constants.getKey().toLowerCase(Locale.ROOT),
                        uri.authority ?: ""
                    )
                )

                val intentUrl = Intent(Intent.ACTION_VIEW)
                intentUrl.data = builder.build()

                // startActivity throws when no app can handle the intent, and the catch then falls
                // back on the native click.
                context.startActivity(intentUrl)
            } catch (throwable: Throwable) {
                Timber.e(throwable)

                // Fall back on the default click action
                performNativeClick(asset)
            }
        } else {
            // Fall back on the default click action
            performNativeClick(asset)
        }
    }

    fun saveImpressionTrackers() {
        try {
            val urls = mutableListOf<String?>()
            // Reads impression_tracker_1 through impression_tracker_6 in order. Absent assets stay
            // as null entries, so the list always has six items.
            for (i in 1..AD_TRACKING_MAX) {
                urls += nativeAd.getText(AD_TRACKING_PREFIX + i)?.toString()
            }
            trackingRepo.saveTrackers(urls)
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    fun getClickthroughUrl(): String? {
        val adType = nativeAd.getText(MATCH_SURVEY)?.toString()

        // Only an explicit answer other than "yes" suppresses the clickthrough URL
        return if (adType?.equals("yes", true) != false) {
            nativeAd.getText(CLICKTHROUGH_URL)?.toString()
        } else null
    }

    fun clickWithTracking(asset: String, params: MutableMap<String, String> = mutableMapOf()) {
        try {
            handleClick(asset)
        } catch (ex: Exception) {
            Timber.e(ex)
            params["InteractionType"] = "Ad Click Failed"
            params["Message"] = ex.message ?: ""
            trackingManager.track(
                AnalyticsEventBuilder()
                    .setType(AnalyticsEvent.AD_INTERACTION)
                    .setParams(params)
                    .build()
            )
        }
    }

    fun handleClick(asset: String) {
        // Both asset names must be present; if either is missing, the SDK click is used.
        if (nativeAd.availableAssetNames.containsAll(listOf(CLICKTHROUGH_URL, MATCH_SURVEY)))
            openClickthrough(asset, clickthroughContext, getClickthroughUrl())
        else
            performNativeClick(asset)
    }

    companion object {
        private val TAG = "DfpAdWrapper"

        /**
         * Asset names looked up in the native custom template.
         */
        private const val IMAGE_KEY = "image"
        private const val TITLE_KEY = "title"
        private const val MATCH_SURVEY = "match_survey"
        private const val CLICKTHROUGH_URL = "clickthrough_url"
        private const val AD_TRACKING_PREFIX = "impression_tracker_"
        private const val AD_TRACKING_MAX = 6

        private const val UTM_CONTENT = "utmContent"
    }
}
