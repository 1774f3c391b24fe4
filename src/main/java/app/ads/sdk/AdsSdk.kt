/*
 * Holds a single process-wide entry point for the ads SDK. Setup forwards to AdsInitializer,
 * isEnabled and userAgent read AdSdkState and SdkConfig on each access, and the remaining settings
 * are plain fields stored on this object.
 */
package app.ads.sdk

import app.ads.internal.AdComponent
import app.ads.AdsInitializer
import app.ads.internal.DeviceInfo
import app.ads.internal.SdkConfig
import android.content.Context
import android.graphics.drawable.Drawable
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Top-level SDK facade.
 */
object AdsSdk {

    /**
     * Because of JvmOverloads, Java callers can omit components, which then defaults to an empty
     * set.
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(
        context: Context,
        publisherKey: String,
        apiKey: String,
        components: Set<AdComponent> = emptySet(),
    ) {
        AdsInitializer.initialize(context, publisherKey, apiKey, components)
    }

    @JvmStatic
    val isEnabled: Boolean
        get() = AdSdkState.enabled

    @JvmStatic
    val userAgent: String
        get() = SdkConfig.userAgent()

    /**
     * Runs once, when AdsSdk is first touched, and that includes the first call to initialize. So
     * it runs before AdsInitializer.initialize does, and advertisingInfo is read at the same
     * point.
     */
    @JvmField var deviceId: String = DeviceInfo.deviceId()

    @JvmStatic
    var refreshInterval: Int = 25

    @JvmField
    var supportedMimeTypes: Array<String> = arrayOf("video/mp4")

    /** Device's Google Advertising ID info, read when this object is initialised. */
    @JvmField
    val advertisingInfo: AdvertisingIdClient.Info = AdsInitializer.getAdvertisingInfo()

    @JvmField var closeIcon: Drawable? = null
    @JvmField var skipIcon: Drawable? = null

    @JvmField var testMode: Boolean = false
    @JvmField var debugEnabled: Boolean = false
    @JvmField var customUserId: String? = null

    // ── Inner types ───────────────────────────────────────────────────────────

    /** Logging callback. */
    fun interface Logger {
        fun log(priority: Int, message: String)
    }
}
