/*
 * Converts a rate card network response into the app's RateCard model, filling defaults wherever a
 * field is absent. mapResponse resolves the card type, category and layout. It then calls
 * mapPackages, which uses mapPremiumFeatures for each package, and mapPurchaseCtas for the
 * subscribe area CTA. addTwentyFourHours adjusts CTA text inside mapPurchaseCtas. The mapper holds
 * no state, so its methods can be called in any order and from any instance.
 */
package com.aa.swipe.ratecard.repositories

import app.ratecard.BannerVisibility
import app.ratecard.Feature
import app.ratecard.FeatureType
import app.ratecard3.toOfferType
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.OneClickPurchase
import app.ratecard.PackageCategory
import app.ratecard.RateCard
import app.ratecard.RateCardLayout
import app.ratecard.RateCardPackage
import app.ratecard.RateCardPrice
import app.ratecard.RateCardTitle
import app.ratecard.RateCardType2
import app.ratecard.SubscribeAreaCta

import com.aa.swipe.network.domains.ratecard.dto.PackageDto
import com.aa.swipe.network.domains.ratecard.dto.PremiumFeatureDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardCategoryDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardLayoutTypeDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardOfferTypeDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardResponseDto

import com.aa.swipe.ratecard.domain.toUiModel

class RateCardMapper {
    // Prefixes superboost CTA text with the 24h label unless it already carries it.
    fun addTwentyFourHours(ctaText: String?): String? {
        // Null, empty or whitespace-only text yields null rather than an empty string;
        // mapPurchaseCtas turns that back into "" with orEmpty.
        if (ctaText.isNullOrBlank()) {
            return null
        }
        // Both checks ignore case. For example, "Get 1 SuperBoost" becomes "24h Get 1 SuperBoost",
        // while "24H SuperBoost" and "Get Boosts" come back unchanged.
        return if (ctaText.contains(SUPERBOOST_STRING, ignoreCase = true) &&
            !ctaText.contains(TWENTY_FOUR_HOURS_STRING, ignoreCase = true)
        ) {
            "$TWENTY_FOUR_HOURS_STRING $ctaText"
        } else {
            ctaText
        }
    }

    /**
     * Returns null only when the response type cannot be resolved; every other missing field falls
     * back to a default such as 0, "", or a None, Unknown or Default enum value.
     */
    fun mapResponse(response: RateCardResponseDto): RateCard? {
        // runCatching turns an exception from fromDto into null, and that null, like a null
        // result, aborts the whole mapping.
        val rateCardType = runCatching { RateCardType2.fromDto(response.type) }.getOrNull() ?: return null
        // Unlike the main type, a missing or unresolvable upsell type is tolerated and stored as
        // null.
        val upsellRateCardType =
            runCatching { RateCardType2.fromDto(response.postPurchaseAction?.upsellRateCardType) }.getOrNull()
        // Computed once because it feeds both the category field and the isUpgrade flag passed to
        // mapPackages.
        val category =
            when (response.category) {
                RateCardCategoryDto.Consumable -> PackageCategory.Consumable
                RateCardCategoryDto.Subscription -> PackageCategory.Subscription
                RateCardCategoryDto.Upgrade -> PackageCategory.Upgrade
                else -> PackageCategory.Unknown
            }
        // Title and subtitle come from the header first, then the response-level offer banner,
        // then "". packageEndsAt is set only when a top-level offer exists and its type is not
        // None. bannerTemplate reads the first package's banner title. subscribeAreaCta takes the
        // first entry of mapPurchaseCtas, which always returns at least one element.
        return RateCard(
            priceKey =
                RateCardPrice(
                    refId = response.refId,
                    key = response.key ?: 0,
                ),
            type = rateCardType,
            layout =
                when (response.layoutType ?: RateCardLayoutTypeDto.Default) {
                    // A null layoutType falls back to Default, and any value other than the two
                    // bullet-list variants also maps to RateCardLayout.Default.
                    RateCardLayoutTypeDto.DefaultWithBulletListFeatures -> RateCardLayout.DefaultWithBulletListFeatures
                    RateCardLayoutTypeDto.InterstitialWithBulletListFeatures ->
                        RateCardLayout.InterstitialWithBulletListFeatures
                    else -> RateCardLayout.Default
                },
            offerType =
                (response.offerDetails?.offerType ?: RateCardOfferTypeDto.None).toOfferType() ?: OfferType.None,
            category = category,
            rateCardTitle =
                RateCardTitle(
                    title = response.header?.title ?: response.offerDetails?.banner?.title ?: "",
                    subTitle = response.header?.subTitle ?: response.offerDetails?.banner?.subTitle ?: "",
                ),
            rateCardPackages =
                mapPackages(
                    type = rateCardType,
                    dto = response.packages,
                    currencySymbol = response.currencySymbol,
                    parentBannerUrl = response.banner?.uri ?: "",
                    isUpgrade = category == PackageCategory.Upgrade,
                    currencyCode = response.currency ?: "",
                ),
            currencySymbol = response.currency ?: "",
            bannerUri = response.banner?.uri ?: "",
            bannerTemplate = response.packages?.firstOrNull()?.offerDetails?.banner?.title ?: "",
            packageEndsAt =
                response
                    .offerDetails
                    ?.takeIf { it.offerType != RateCardOfferTypeDto.None }
                    ?.endsAt,
            subscribeAreaCta = mapPurchaseCtas(response).first(),
            upsellRateCardType = upsellRateCardType,
        )
    }

    /**
     * A null list yields an empty list. Entries keep their order, with a missing title or subtitle
     * becoming "" and the type resolved by FeatureType.fromDto.
     */
    fun mapPremiumFeatures(dto: List<PremiumFeatureDto>?): List<Feature> =
        mutableListOf<Feature>()
            .apply {
                dto?.forEach {
                    add(
                        Feature(
                            title = it.title.orEmpty(),
                            subTitle = it.subTitle.orEmpty(),
                            type = FeatureType.fromDto(it.featureType),
                        ),
                    )
                }
            }

    /**
     * Builds one RateCardPackage per DTO in input order, and a null dto gives an empty list. type
     * and isUpgrade only feed BannerVisibility.fromTemplate. A null currencySymbol falls back to
     * "$", while currencyCode is passed through unchanged.
     */
    fun mapPackages(
        type: RateCardType2,
        dto: List<PackageDto>?,
        currencySymbol: String?,
        parentBannerUrl: String,
        isUpgrade: Boolean,
        currencyCode: String,
    ) = mutableListOf<RateCardPackage>().apply {
        dto?.forEach { pkg ->

            val packageBanner = pkg.offerDetails?.banner?.uri ?: ""
            // A blank or missing package banner falls back to the card-level banner, so a package
            // with "" inherits the parent URL, and the parent may itself be "".
            val focusArea = packageBanner.ifBlank { parentBannerUrl }

            // Computed once because it is stored on the package and also decides the banner
            // template below.
            val offerType = (pkg.offerDetails?.offerType ?: RateCardOfferTypeDto.None).toOfferType() ?: OfferType.None

            // highlightDescription uses bestValueMessage when the highlight text is null or blank,
            // and "" if both are absent. Numeric fields default to 0 or 0f, so downstream code
            // cannot tell a missing price from a zero price.
            add(
                RateCardPackage(
                    features = mapPremiumFeatures(pkg.premiumFeatures),
                    displayOrder = pkg.displayOrder ?: 0,
                    vendorProductId = pkg.vendorProductId.orEmpty(),
                    description = pkg.description.orEmpty(),
                    isDefault = pkg.isDefault ?: false,
                    bannerUrl = focusArea,
                    purchasableCTAs =
                        pkg.cta?.map {
                            // A null cta list becomes an empty list rather than null.
                            it.toUiModel()
                        } ?: emptyList(),
                    disclaimer = pkg.rateCardLegal?.text ?: "",
                    price = pkg.price ?: 0f,
                    pricePerUnit = pkg.pricePerUnit ?: 0f,
                    perUnitDescription = pkg.perUnitDescription ?: "",
                    unitPriceGroup = pkg.unitPriceGroup ?: "",
                    count = pkg.count ?: 0,
                    highlightDescription =
                        (if (pkg.highlightDescription.isNullOrBlank()) pkg.bestValueMessage else pkg.highlightDescription)
                            ?: "",
                    offerType = offerType,
                    renewalPrice = pkg.offerDetails?.renewalPrice ?: 0f,
                    renewalPricePerUnit = pkg.offerDetails?.renewalPricePerUnit ?: 0f,
                    upgradeRenewalPrice = pkg.upgradeDetails?.renewalPrice ?: 0f,
                    offerId = pkg.offerDetails?.offerId.orEmpty(),
                    currencySymbol = currencySymbol ?: "$",
                    promoId = pkg.offerDetails?.promoId,
                    title = pkg.offerDetails?.banner?.title,
                    subTitle = pkg.offerDetails?.banner?.subTitle,
                    template =
                        BannerVisibility.fromTemplate(
                            template = pkg.template,
                            isConsumable = type.isConsumable,
                            offerType = offerType,
                            isUpgradeCategory = isUpgrade,
                        ),
                    currencyCode = currencyCode,
                ),
            )
        }
    }

    // One-click purchase CTAs take precedence; otherwise a single redirect CTA is built.
    fun mapPurchaseCtas(response: RateCardResponseDto): List<SubscribeAreaCta> {
        val list = mutableListOf<SubscribeAreaCta>()
        val items = response.oneClickPurchaseCtas
        // A null list and an empty list both take the redirect branch.
        if (items != null && items.isNotEmpty()) {
            // Each one-click DTO yields its own CTA, in order, and every one navigates to
            // SuperBoost. The 24h prefix is applied to both the visible text and the purchase
            // label.
            items.forEach { dto ->
                list.add(
                    SubscribeAreaCta(
                        ctaDividerText = dto.ctaText?.divider.orEmpty(),
                        ctaText = addTwentyFourHours(dto.ctaText?.primary).orEmpty(),
                        ctaSubText = dto.ctaText?.secondary.orEmpty(),
                        cancelText = dto.ctaText?.reject.orEmpty(),
                        ctaNavigationRateCard = RateCardType2.SuperBoost,
                        oneClickPurchaseData =
                            OneClickPurchase(
                                label = addTwentyFourHours(dto.ctaText?.primary).orEmpty(),
                                description = dto.description.orEmpty(),
                                productId = dto.productId.orEmpty(),
                                basePlanId = dto.basePlanId.orEmpty(),
                                subscriptionGroupId = dto.subscriptionGroupId.orEmpty(),
                                disclaimer = dto.legal?.text.orEmpty(),
                            ),
                    ),
                )
            }
        } else {
            // Exactly one CTA is added even when redirectCta is null, with every text "" and a
            // null navigation target. This keeps the result non-empty, so first() in mapResponse
            // cannot throw.
            val dto = response.redirectCta
            list.add(
                SubscribeAreaCta(
                    ctaDividerText = dto?.ctaText?.divider.orEmpty(),
                    ctaText = dto?.ctaText?.primary.orEmpty(),
                    ctaSubText = dto?.ctaText?.secondary.orEmpty(),
                    cancelText = dto?.ctaText?.reject.orEmpty(),
                    ctaNavigationRateCard = runCatching { RateCardType2.fromDto(response.redirectCta?.rateCardType) }.getOrNull(),
                ),
            )
        }
        return list
    }

    /**
     * Matching in addTwentyFourHours ignores case, so only the letters of these constants matter.
     * The 24h constant is also the exact prefix text that gets added.
     */
    companion object {
        private const val SUPERBOOST_STRING = "superboost"
        private const val TWENTY_FOUR_HOURS_STRING = "24h"
    }
}
