package discovery.deck

import com.aa.swipe.v3.discovery.domain.model.GoogleAdItem
import com.aa.swipe.util.blur.BlurUtil

/** Maps a [GoogleAdItem] to [DiscoveryAdDeckItem]. */
fun GoogleAdItem.toDiscoveryAdDeckItem(blurUtil: BlurUtil?): DiscoveryAdDeckItem =
    DiscoveryAdDeckItem(
        id = id,
        model =
            DiscoveryAdModel(
                adId = id,
                headline = loadedAd.headline,
                callToAction = loadedAd.callToAction,
                subtitle = loadedAd.subtitle,
                showRemoveAds = showRemoveAds,
                creativeType = loadedAd.creativeType,
                mediaHandle = LoadedAdHandle(loadedAd, blurUtil),
                canClickBySwipe = loadedAd.isClickHandledByApp,
            ),
    )
