/*
 * Covers the Parcelable round trip of RateCardPackage under Robolectric, plus the fallbacks in
 * BannerVisibility.fromTemplate and FeatureType.fromDto. The pkg helper fills every field,
 * including both CTA kinds and nullable fields left null, so the round trip exercises each written
 * value.
 */
package app.ratecard

import android.os.Parcel
import com.aa.swipe.network.domains.ratecard.dto.FeatureTypeDto
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RateCardPackageTest {

    /**
     * offerType and template are the only parameters; everything else is fixed.
     */
    private fun pkg(offerType: OfferType, template: BannerVisibility) = RateCardPackage(
        features = listOf(Feature("Rewind", "Undo a pass", FeatureType.fromDto(FeatureTypeDto.Rewind))),
        displayOrder = 2,
        vendorProductId = "premium_1m",
        description = "1 month",
        isDefault = true,
        bannerUrl = "https://img/banner.png",
        purchasableCTAs = listOf(
            PurchasableCta.RateCardActionButton("Continue", "<b>cancel anytime</b>", PurchaseFlow.InApp),
            PurchasableCta.TextCta("Pay on web", "", PurchaseFlow.Web),
        ),
        disclaimer = "Renews monthly",
        price = 9.99f,
        pricePerUnit = 9.99f,
        perUnitDescription = "month",
        unitPriceGroup = "mo",
        count = 1,
        highlightDescription = "Most popular",
        offerType = offerType,
        renewalPrice = 19.99f,
        renewalPricePerUnit = 19.99f,
        upgradeRenewalPrice = 0f,
        offerId = "offer-1",
        currencySymbol = "$",
        promoId = null,
        title = "Half price",
        subTitle = null,
        template = template,
        currencyCode = "USD",
    )

    @Test
    fun packageSurvivesParcelRoundTrip() {
        val original = pkg(OfferType.Promotion, BannerVisibility.DefaultSubscriptionOffer)
        // The package is written, the parcel is rewound to position 0, and it is read back through
        // CREATOR. The read must follow writeToParcel's field order, or the restored package
        // differs.
        val parcel = Parcel.obtain()
        original.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = RateCardPackage.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        // Equality goes through RateCardPackage's equals, so every field, including the CTA list,
        // must survive the trip.
        assertEquals(original, restored)
    }

    @Test
    fun templateNameWinsThenUpgradeAndOfferFallbacks() {
        // Lowercase "hidden" with no upgrade category gives Hidden.
        assertEquals(
            BannerVisibility.Hidden,
            BannerVisibility.fromTemplate("hidden", isConsumable = false, offerType = OfferType.None, isUpgradeCategory = false),
        )
        // "Hidden" with an upgrade category gives DefaultSubscriptionUpgrade, not Hidden.
        assertEquals(
            BannerVisibility.DefaultSubscriptionUpgrade,
            BannerVisibility.fromTemplate("Hidden", isConsumable = false, offerType = OfferType.None, isUpgradeCategory = true),
        )
        // With no template name, a consumable promotion falls back to DefaultConsumableOffer.
        assertEquals(
            BannerVisibility.DefaultConsumableOffer,
            BannerVisibility.fromTemplate(null, isConsumable = true, offerType = OfferType.Promotion, isUpgradeCategory = false),
        )
        // An unrecognised name with no consumable, offer or upgrade flag ends at
        // DefaultSubscription.
        assertEquals(
            BannerVisibility.DefaultSubscription,
            BannerVisibility.fromTemplate("unknown", isConsumable = false, offerType = OfferType.None, isUpgradeCategory = false),
        )
        // A null DTO type maps to Undefined.
        assertEquals(FeatureType.Undefined, FeatureType.fromDto(null))
    }
}
