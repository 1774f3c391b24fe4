/*
 * Keeps a banner use case, a purchase receipt mapper and a billing repository together with a
 * companion array of three site asset area ids.
 */
package banner

import billing.GoogleBillingRepository
import com.e2p.network._openapigen.subscription._enum.SiteAssetAreaId
import purchase.PurchaseReceiptMapper

class UpsellBanners(
    private val bannerUseCases: BannerUseCases,
    private val getIsEligibleToUpgrade: PurchaseReceiptMapper,
    private val googleBillingRepository: GoogleBillingRepository,
) {
    companion object {
        /**
         * The array is built once with the companion and is shared by every instance.
         */
        val upsellAssetAreas = arrayOf(
            SiteAssetAreaId.Rewindupsell,
            SiteAssetAreaId.Rewindctarecommended,
            SiteAssetAreaId.Rewindmissedmutualnudge,
        )
    }
}
