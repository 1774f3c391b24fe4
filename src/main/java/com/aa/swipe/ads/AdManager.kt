/*
 * Keeps a small queue of preloaded ads from Google Ad Manager (DFP) or Facebook, chosen by a
 * developer setting. maybeRequestAd starts a load on the compute scope when the feature flag is on
 * and fewer than two ads wait. Each SDK load callback wraps its ad and passes it to enqueueAd,
 * which asks for another ad until the queue is full. takeNextAd moves the head of adQueue into
 * usedAds and asks for a refill. adQueue, usedAds, requestJob and primaryNetwork are shared by
 * every path, and the clear methods call onLoad on each wrapper before dropping it.
 */
package com.aa.swipe.ads

import android.content.Context
import android.os.Bundle
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.settings.DeveloperSettingsManager
import app.ads2.BannerAd
import com.aa.swipe.swipe.UsersManager
import com.aa.swipe.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.NativeAdListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import java.util.HashMap
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import timber.log.Timber

/**
 * Built through Factory from a context and an optional user; a null user or user id means no count
 * is loaded and nothing is requested at construction.
 */
@ExperimentalCoroutinesApi
@FlowPreview
class AdManager @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val user: User?,
    private val scopeManager: CoroutineScopeManager,
    private val swipeCountManager: SwipeCountManager,
    private val customAdFactory: DfpCustomFormatAdWrapper.Factory,
    private val nativeAdFactory: DfpNativeAdWrapper.Factory
) {
    /**
     * Assisted injection: the caller passes the context and user, and the injector supplies the
     * other constructor arguments.
     */
    @AssistedFactory
    interface Factory {
        fun create(context: Context, user: User?): AdManager
    }

    /**
     * Chooses which loader maybeRequestAd runs.
     */
    enum class AdNetwork {
        DFP, FACEBOOK_BANNER, FACEBOOK_NATIVE
    }

    companion object {
        /**
         * Targeting values for the gender key; see buildDfpAdRequest for the mapping.
         */
        private const val MALE = "m"
        private const val FEMALE = "f"
        private const val GENDER = "gender"
        private const val AGE = "age"

        // Number of ads kept loaded ahead of time
        private const val QUEUE_SIZE = 2

        private val TAG = AdManager::class.java.name
    }

    /**
     * Most recently launched request; it is cancelled before a new launch and by clearAllAds.
     */
    private var requestJob: Job? = null
    /**
     * Loaded ads waiting to be shown, oldest first, capped at QUEUE_SIZE by maybeRequestAd's
     * check.
     */
    private val adQueue = mutableListOf<AdWrapper>()
    /**
     * Ads already handed out by takeNextAd, kept until clearUsedAds runs.
     */
    private val usedAds = mutableListOf<AdWrapper>()
    /**
     * Network of the last request, compared in refreshPrimaryNetwork to detect a setting change.
     */
    private var primaryNetwork = AdNetwork.DFP

    /**
     * Only with a user id: load the stored advertisement count, then start filling the queue.
     */
    init {
        user?.id?.let {
            swipeCountManager.loadAdvertisementCount(it)
            maybeRequestAd()
        }
    }

    /**
     * If the developer setting now names another network, drop all ads and request from the new
     * one; used ads are cleared in both cases.
     */
    fun refreshPrimaryNetwork() {
        val current = getPreferredNetwork()

        if (primaryNetwork != current) {
            clearAllAds()
            maybeRequestAd()
        }

        clearUsedAds()
    }

    /**
     * Tops the queue up: the first ad makes size 1 < 2 and requests again; the second makes size 2
     * and stops.
     */
    fun enqueueAd(ad: AdWrapper) {
        adQueue.add(ad)

        if (adQueue.size < QUEUE_SIZE) {
            maybeRequestAd()
        }
    }

    /**
     * Calls onLoad on each queued wrapper, empties both lists and cancels the pending request job.
     */
    fun clearAllAds() {
        adQueue.forEach {
            it.onLoad()
        }

        adQueue.clear()
        clearUsedAds()

        requestJob?.cancel()
    }

    fun clearUsedAds() {
        usedAds.forEach {
            it.onLoad()
        }

        usedAds.clear()
    }

    /**
     * Returns early when banners are disabled or the queue is full; otherwise it re-reads the
     * preferred network, cancels the previous job and launches the matching loader.
     */
    fun maybeRequestAd() {
        if (!ConfigurationHolder.getInstance().config.featureFlags.showAdBanner) {
            return
        }

        if (adQueue.size >= QUEUE_SIZE) {
            return
        }

        primaryNetwork = getPreferredNetwork()
        requestJob?.cancel()
        requestJob = scopeManager.compute.launch {
            when (primaryNetwork) {
                AdNetwork.DFP -> loadDfpAd()
                AdNetwork.FACEBOOK_BANNER -> loadFbBannerAd()
                AdNetwork.FACEBOOK_NATIVE -> loadFbNativeAd()
            }
        }
    }

    /**
     * Registers three custom template ids plus unified native ads; any loaded ad is wrapped with
     * adUnit and queued.
     */
    fun createDfpLoader(adUnit: String): AdLoader {
        val builder = AdLoader.Builder(context, adUnit)
        // These are video options (start muted), passed to the native ad options below.
        val adRequest = VideoOptions.Builder().setStartMuted(true).build()

        listOf(
            context.getString(R.string.dblclk_template_id),
            context.getString(R.string.dblclk_template_id_2),
            context.getString(R.string.dblclk_template_id_3)
        ).forEach { id ->
            builder.forCustomFormatAd(
                id,
                { ad ->
                    Timber.d("$id DblClick Ad NativeCustomTemplateAd Loaded.")
                    addCustomFormatAd(ad, adUnit)
                },
                { _, _ -> })
        }

        builder.forNativeAd { ad ->
            Timber.d("Google Unified Native Ad loaded: ${ad.headline}")
            addNativeAd(ad, adUnit)
        }

            .withAdListener(object : com.google.android.gms.ads.AdListener() {
                // Calls loadFbNativeAd directly, outside requestJob and without the queue-size
                // check, then records AD_LOAD_FAILURE.
                override fun onAdFailedToLoad(i: LoadAdError) {
                    // Fall back to a Facebook native ad when the DFP request fails
                    loadFbNativeAd()
                    Timber.d("DblClick Ad failed to load: ${i.message}")
                    val params = HashMap<String, String>()
                    params["AdUnit"] = adUnit
                    params["AdProvider"] = AdProvider.DFP.value
                    // The reason is the LoadAdError's string form.
                    params["Reason"] = "$i"
                    EventTrackingManager.getInstance().track(AnalyticsEventBuilder().setEvent(AnalyticsEvent.AD_LOAD_FAILURE)
                        .setParams(params).build())
                }

                override fun onAdLoaded() {
                    Timber.d("DblClick Ad loaded.")
                }
            })

            .withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(adRequest)
                .setReturnUrlsForImageAssets(false)
                .setAdChoicesPlacement(1)
                .setMediaAspectRatio(3)
                .build())

        return builder.build()
    }

    /**
     * Adds AdMob adapter extras that turn on native video blur, gender and age targeting when a
     * user exists, and a location when UsersManager returns one.
     */
    fun buildDfpAdRequest(): com.google.android.gms.ads.admanager.AdManagerAdRequest {
        val builder = com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder()
        val extras = Bundle()
        extras.putBoolean("enable_native_video_blur_effect", true)
        extras.putString("native_video_blur_style", "lb")
        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)

        user?.let {
            builder.addCustomTargeting(
                GENDER,
                if (it.gender == Gender.MALE) MALE else FEMALE
            )
            // Age goes as text, so 27 becomes "27".
            builder.addCustomTargeting(AGE, "${it.age}")
        }

        UsersManager.getLocationForSearch()?.let {
            builder.setLocation(it)
        }

        return builder.build()
    }

    /**
     * Hands [onLoaded] a banner for the ad unit chosen in developer settings, or null while ads
     * are disabled.
     */
    fun loadBanner(onLoaded: (BannerAd?) -> Unit) {
        if (!ConfigurationHolder.getInstance().config.featureFlags.showAdBanner) {
            onLoaded(null)
            return
        }
        // Uses the same ad unit and request builder as the queued DFP ads.
        onLoaded(BannerAd(DeveloperSettingsManager.getAdSource(), buildDfpAdRequest()))
    }

    /**
     * The developer-setting ad unit feeds both the loader and its failure analytics.
     */
    fun loadDfpAd() {
        createDfpLoader(DeveloperSettingsManager.getAdSource())
            .loadAd(buildDfpAdRequest())
    }

    /**
     * Wrapper comes from the injected factory with this manager's context.
     */
    fun addNativeAd(ad: NativeAd, adUnit: String) {
        enqueueAd(nativeAdFactory.create(ad, context, adUnit))
    }

    fun addCustomFormatAd(ad: NativeCustomFormatAd, adUnit: String) {
        enqueueAd(customAdFactory.create(ad, context, adUnit))
    }

    /**
     * Loads a 250-high rectangle banner; on success it queues a wrapper, and on error it tracks
     * the failure and destroys the view.
     */
    fun loadFbBannerAd() {
        val placementId = "FACEBOOK_BANNER_PLACEMENT_ID"
        val adRequest = AdView(
            context,
            placementId,
            AdSize.RECTANGLE_HEIGHT_250
        )
        adRequest.loadAd(adRequest.buildLoadAdConfig()
            .withAdListener(object : AdListener {
                override fun onError(ad: Ad, adError: AdError) {
                    Timber.d("Facebook Ad failed: ${adError.errorMessage}")
                    val params = HashMap<String, String>()
                    params["AdUnit"] = placementId
                    params["AdProvider"] = AdProvider.FACEBOOK.value
                    params["Reason"] = "${adError.errorCode} ${adError.errorMessage}"
                    EventTrackingManager.getInstance().track(AnalyticsEventBuilder().setEvent(AnalyticsEvent.AD_LOAD_FAILURE)
                        .setParams(params).build())

                    adRequest.destroy()
                }

                override fun onAdLoaded(ad: Ad) {
                    Timber.d("Facebook Ad Loaded")
                    // The wrapper gets the facebook_ad_placement_id resource, not the placementId
                    // used for the request.
                    val id = SwipeApplication.getInstance().getString(R.string.facebook_ad_placement_id)
                    enqueueAd(FbBannerAdWrapper(adRequest, id))
                }

                override fun onAdClicked(ad: Ad) {
                    Timber.d("Facebook Ad Clicked")
                    // Forwards the click to the first banner wrapper still queued; after
                    // takeNextAd moves it to usedAds, this lookup no longer finds it.
                    adQueue
                        .firstOrNull { it is FbBannerAdWrapper }?.onClick("MainImage")
                }

                override fun onLoggingImpression(ad: Ad) {
                    Timber.d("Facebook Ad Logging Impression")
                }
            })
            .build())
    }

    /**
     * Built on the application context; a loaded ad is wrapped and queued.
     */
    fun loadFbNativeAd() {
        val instance = SwipeApplication.getInstance()
        val adRequest = com.facebook.ads.NativeAd(instance, instance.getString(R.string.facebook_ad_placement_id))
        adRequest.loadAd(adRequest.buildLoadAdConfig()
            .withAdListener(object : NativeAdListener {
                override fun onMediaDownloaded(ad: Ad) {

                }

                override fun onError(ad: Ad, adError: AdError) {
                    Timber.d("Facebook Native Ad failed to load: ${adError.errorMessage}")
                    val params = HashMap<String, String>()
                    val placementId = SwipeApplication.getInstance().getString(R.string.facebook_ad_placement_id)
                    params["AdUnit"] = placementId
                    params["AdProvider"] = AdProvider.FACEBOOK.value
                    // Only the numeric error code is recorded here.
                    params["Reason"] = "${adError.errorCode}"
                    EventTrackingManager.getInstance().track(AnalyticsEventBuilder().setEvent(AnalyticsEvent.AD_LOAD_FAILURE)
                        .setParams(params).build())
                }

                override fun onAdLoaded(ad: Ad) {
                    // The cover image is only logged.
                    val coverImage = adRequest.adCoverImage
                    Timber.d("Facebook Native Ad loaded. ${coverImage?.url} ${coverImage?.height}")
                    val id = SwipeApplication.getInstance().getString(R.string.facebook_ad_placement_id)
                    enqueueAd(FbNativeAdWrapper(adRequest, id))
                }

                override fun onAdClicked(ad: Ad) {
                    Timber.d("Facebook Ad clicked.")
                    // Same lookup as the banner path, limited to native wrappers still in adQueue.
                    adQueue
                        .firstOrNull { it is FbNativeAdWrapper }?.onClick("MainImage")
                }

                override fun onLoggingImpression(ad: Ad) {

                }
            })
            .build())
    }

    /**
     * Pops the head into usedAds and requests a refill; on an empty queue it returns null but
     * still requests.
     */
    fun takeNextAd(): AdWrapper?{
        val next = adQueue.removeFirstOrNull()
        next?.let { usedAds.add(it) }
        maybeRequestAd()
        return next
    }

    /**
     * Compares the setting against the two Facebook resource strings; any other value, including
     * unset, gives DFP.
     */
    fun getPreferredNetwork(): AdNetwork {
        val setting = DeveloperSettingsManager.getAdNetwork()
        return when (setting) {
            context.getString(R.string.ad_network_facebook_banner) -> AdNetwork.FACEBOOK_BANNER
            context.getString(R.string.ad_network_facebook_native) -> AdNetwork.FACEBOOK_NATIVE
            else -> AdNetwork.DFP
        }
    }

    /**
     * True while at least one loaded ad waits in adQueue.
     */
    fun hasQueuedAds(): Boolean {
        return adQueue.isNotEmpty()
    }
}
