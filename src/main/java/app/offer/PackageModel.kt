/*
 * Describes one purchasable package for display and purchase: identifiers, banner template,
 * preformatted price strings alongside the raw Float price, features, call-to-action options,
 * disclaimer and category. Title, subtitle, offer type and default flag are optional and default
 * to null, None and false.
 */
package app.offer

import app.ratecard.BannerVisibility
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.PackageCategory
import app.ratecard.PurchasableCta
import kotlinx.collections.immutable.ImmutableList

/**
 * Price, strikethroughPrice and priceDesc are already-formatted strings, so priceRaw is the only
 * numeric price here.
 */
data class PackageModel(
    val id: PackageIdentifierModel,
    val template: BannerVisibility,
    val bannerUrl: String?,
    val count: String,
    val type: String,
    val price: String,
    val strikethroughPrice: String,
    val priceRaw: Float,
    val priceDesc: String,
    val highlightDesc: String,
    val features: ImmutableList<FeatureModel>,
    val purchasableCtaList: ImmutableList<PurchasableCta>,
    val disclaimer: String,
    val category: PackageCategory,
    val title: String? = null,
    val subTitle: String? = null,
    val offerType: OfferType = OfferType.None,
    val isDefault: Boolean = false,
)
