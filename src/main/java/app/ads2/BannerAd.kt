/*
 * Pairs an ad unit id with the Ad Manager request used to load it.
 */
package app.ads2

import com.google.android.gms.ads.admanager.AdManagerAdRequest

data class BannerAd(
    val adUnitId: String,
    val request: AdManagerAdRequest,
)
