package discovery.deck

import app.ads.core.CreativeType

/** UI model for a discovery ad in the deck. */
data class DiscoveryAdModel(
    val adId: String,
    val headline: String?,
    val callToAction: String?,
    val subtitle: String?,
    val showRemoveAds: Boolean,
    val creativeType: CreativeType,
    val mediaHandle: LoadedAdHandle,
    val canClickBySwipe: Boolean = false,
)
