package app.ratecard

import com.e2p.network._openapigen.affinityratecard._enum.OfferType

/**
 * The display template of a rate card package (the DTO's packageDisplayTemplate). Hidden packages
 * are left out of the page; the others pick the package tile's layout. No file held it; written
 * from its callers (the rate card state provider, the package tiles and RateCardPackage's parcel,
 * which stores it by name).
 */
enum class BannerVisibility {
    Hidden,
    DefaultSubscription,
    DefaultSubscriptionV2,
    DefaultSubscriptionV3,
    DefaultSubscriptionOffer,
    DefaultSubscriptionOfferV2,
    DefaultSubscriptionOfferV3,
    DefaultSubscriptionUpgrade,
    DefaultConsumable,
    DefaultConsumableOffer,
    ;

    companion object {
        /**
         * Upgrade packages always use the upgrade tile. Otherwise the server's template name picks
         * the entry (ignoring case); an absent or unknown name falls back to the plain or offer tile
         * of the package's kind (consumable or subscription).
         */
        fun fromTemplate(
            template: String?,
            isConsumable: Boolean,
            offerType: OfferType,
            isUpgradeCategory: Boolean,
        ): BannerVisibility {
            if (isUpgradeCategory) return DefaultSubscriptionUpgrade
            entries.firstOrNull { it.name.equals(template, ignoreCase = true) }?.let { return it }
            val hasOffer = offerType != OfferType.None
            return when {
                isConsumable -> if (hasOffer) DefaultConsumableOffer else DefaultConsumable
                hasOffer -> DefaultSubscriptionOffer
                else -> DefaultSubscription
            }
        }
    }
}
