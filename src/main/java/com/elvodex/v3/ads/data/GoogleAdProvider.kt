/*
 * Loads one native ad through Google Ad Manager and returns it as an AdResult. load first waits
 * for the ads SDK status flow to settle, then picks an ad unit, then runs fetchAd under a timeout.
 * fetchAd moves to the main dispatcher and builds an AdLoader that accepts custom-format and
 * standard native ads. It turns the loader's callbacks into a single resumption of a suspended
 * coroutine, guarded by an AtomicBoolean so only the first outcome counts. buildAdRequest fills in
 * network extras, app name, location, PPID and the caller's targeting.
 */
package com.elvodex.v3.ads.data

import app.ads2.AdStatus
import adconfig.AdUnitResolver
import app.ads.core.AdRequestParams
import app.ads.core.AdResult
import android.content.Context
import android.os.Bundle
import com.aa.swipe.R
import com.aa.swipe.location.LocationClient
import com.app.swipe.main.AppPreferences
import com.elvodex.network.id.SessionProvider
import com.app.swipe.settings.DevSettings
import com.google.ads.mediation.admob.AdMobAdapter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import app.ads.AdsInitializer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions

/**
 * Holds only constructor dependencies, so each load call is independent and keeps no state between
 * requests.
 */
class GoogleAdProvider(private val context: Context,
                       private val mobileAds: AdsInitializer,
                       private val appConfiguration: AppPreferences,
                       private val locationClient: LocationClient,
                       private val idProvider: SessionProvider) : AdProvider {

    override fun getProviderName() = PROVIDER_NAME

    override suspend fun load(request: AdRequestParams): AdResult {
        // first suspends until a status is ready or Error. If neither arrives within 10 s, the
        // result is null, and the next check treats that the same as Error.
        val sdkState = withTimeoutOrNull(INIT_TIMEOUT_MILLIS) {
            mobileAds.adsInitalized.first { it.isReady() || it == AdStatus.Error }
        }
        if (sdkState == null || !sdkState.isReady()) {
            return newErrorResult("Mobile Ads SDK failed to initialize", "")
        }
        // A blank ad unit on the request falls back to the default; if that is also blank or null,
        // an error result with an empty ad unit is returned.
        val adUnit = request.adUnit.takeIf { it.isNotBlank() } ?: defaultAdUnit
        if (adUnit.isNullOrBlank()) {
            return newErrorResult("No ad unit configured for ad source ${DevSettings.getAdSource()}", "")
        }
        // On timeout the suspended fetch is cancelled and an error naming the ad unit is returned
        // instead.
        return withTimeoutOrNull(LOAD_TIMEOUT_MILLIS) { fetchAd(adUnit, request) }
            ?: newErrorResult("Ad load timed out after $LOAD_TIMEOUT_MILLIS ms", adUnit)
    }

    /**
     * A getter, so it is resolved again on every access with the current ad source setting.
     */
    private val defaultAdUnit: String?
        get() = AdUnitResolver.DFP.adUnitFor(appConfiguration, context, DevSettings.getAdSource())

    private fun buildAdRequest(targeting: Map<String, String>): com.google.android.gms.ads.admanager.AdManagerAdRequest {
        val requestBuilder = com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder()
        val npaBundle = Bundle().apply {
            putBoolean("enable_native_video_blur_effect", true)
            putString("native_video_blur_style", "lb")
        }
        requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, npaBundle)
        requestBuilder.addCustomTargeting(APP_NAME, context.getString(R.string.app_name))
        // Reads the current location snapshot once; lat and long are added only when a public
        // location exists.
        locationClient.locationState.value.publicLocation?.let { location ->
            requestBuilder.addCustomTargeting(LOCATION_LAT, location.latitude.toString())
            requestBuilder.addCustomTargeting(LOCATION_LONG, location.longitude.toString())
        }
        // The PPID is set only when the session is ready at build time, and it is always passed
        // through padPpid first.
        idProvider.getSessionFlow().value.let {
            if (it.isReady) {
                requestBuilder.setPublisherProvidedId(it.id.padPpid())
            }
        }
        targeting.forEach { (key, value) -> requestBuilder.addCustomTargeting(key, value) }
        return requestBuilder.build()
    }

    private fun newErrorResult(message: String, adUnit: String) =
            AdResult.AdLoadError(message = message, adUnit = adUnit, providerName = PROVIDER_NAME)

    private suspend fun fetchAd(adUnit: String, request: AdRequestParams): AdResult =
            withContext(Dispatchers.Main) {
                suspendCancellableCoroutine { continuation ->
                    val resumed = AtomicBoolean(false)
                    var deliveredAd: BaseNativeAd? = null

                    // The first ad wins; any later ad is destroyed at once. If the coroutine was
                    // cancelled before this resume, the onCancellation lambda destroys the ad so
                    // it is not leaked.
                    fun deliverAd(ad: BaseNativeAd) {
                        if (!resumed.compareAndSet(false, true)) {
                            ad.destroy()
                            return
                        }
                        Logger.log(TAG, "Ad loaded [${ad.describe()}]")
                        deliveredAd = ad
                        continuation.resume(AdResult.AdSuccess(ad)) { ad.destroy() }
                    }

                    val adLoader = AdLoader.Builder(context, adUnit).apply {
                        listOf(context.getString(R.string.custom_native_ad_1),
                                context.getString(R.string.custom_native_ad_2),
                                context.getString(R.string.custom_native_ad_3)).forEach {
                            // Registers each of the three custom format IDs with the same delivery
                            // path; the custom click handler does nothing.
                            forCustomFormatAd(
                                    it,
                                    { ad -> deliverAd(CustomFormatNativeAd(ad, adUnit)) },
                                    { _, _ -> })
                        }
                        forNativeAd { ad -> deliverAd(NativeAdData(ad, adUnit)) }
                        withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                // A failure is ignored once an ad or earlier failure has resumed.
                                // Error code 3 is reported as NoFill, and any other code becomes a
                                // load error.
                                if (!resumed.compareAndSet(false, true)) return
                                val result = if (error.getCode() == 3) {
                                    AdResult.NoFill(
                                            error.toString(),
                                            adUnit,
                                            PROVIDER_NAME)
                                } else {
                                    newErrorResult(error.toString(), adUnit)
                                }
                                // Skips resuming a continuation that the load timeout has already
                                // cancelled.
                                if (continuation.isActive)
                                    continuation.resumeWith(Result.success(result))
                            }

                            // Only NativeAdData gets its click recorded here; custom format ads
                            // and the case with no delivered ad are ignored.
                            override fun onAdClicked() {
                                (deliveredAd as? NativeAdData)?.recordSdkClick()
                            }
                        })
                        // Video ads start muted; the remaining numeric placement and ratio
                        // settings are passed to the SDK as they are.
                        withNativeAdOptions(
                                com.google.android.gms.ads.nativead.NativeAdOptions.Builder()
                                        .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                                        .setReturnUrlsForImageAssets(false)
                                        .setAdChoicesPlacement(2)
                                        .setMediaAspectRatio(3)
                                        .enableCustomClickGestureDirection(1, true)
                                        .build())
                    }.build()

                    // Loading starts only after every handler is registered. The request is
                    // rebuilt per call, so location and session are read fresh.
                    adLoader.loadAd(buildAdRequest(request.targeting))
                }
            }


    /**
     * Pads and trims a String to the minimum and maximum PPID lengths.
     */
    private fun String.padPpid(): String {
        var outputString = this
        // Appends "-" plus the original until the length passes 32. For example, "abc12" grows 5,
        // 11, 17, 23, 29, 35 and stops. An empty string grows by one dash at a time and stops at
        // 33.
        while (outputString.length <= PPID_MIN_LENGTH) {
            outputString = "$outputString-$this"
        }
        // A 200-character input skips the loop and is cut to its first 150 characters.
        if (outputString.length > PPID_MAX_LENGTH) {
            outputString = outputString.substring(0, PPID_MAX_LENGTH)
        }
        return outputString
    }

    companion object {
        const val PROVIDER_NAME = "DFP"
        /**
         * Same value as PROVIDER_NAME.
         */
        const val PROVIDER_KEY = PROVIDER_NAME


        // App contextual information
        private const val APP_NAME = "appname"

        // The user's location.
        private const val LOCATION_LAT = "lat"
        private const val LOCATION_LONG = "long"

        // Length limits for the publisher-provided ID (PPID).
        private const val PPID_MIN_LENGTH = 32
        private const val PPID_MAX_LENGTH = 150

        /**
         * Upper bound for waiting on SDK initialization before load gives up.
         */
        private const val INIT_TIMEOUT_MILLIS = 10_000L

        /**
         * Maximum time to wait for an ad request.
         */
        private const val LOAD_TIMEOUT_MILLIS = 15_000L

        private const val TAG = "GoogleAdProvider"
    }
}
