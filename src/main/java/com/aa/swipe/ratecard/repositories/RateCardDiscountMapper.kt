/*
 * Turns one discount interstitial from the network into a displayable promotion rate card holding
 * a single package. mapInterstitial reads the interstitial's type, banner, title and timer, and
 * hands the banner text, features, promo id and call-to-action to buildPromotion to build that
 * package. Missing optional text falls back to empty strings. Price, vendor and offer fields are
 * filled with zeros or empty values because the promotion carries no price.
 */
package com.aa.swipe.ratecard.repositories

import app.ratecard.BannerVisibility
import app.ratecard.Feature
import app.ratecard.FeatureType
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.PackageCategory
import app.ratecard.PurchasableCta
import app.ratecard.PurchaseFlow
import app.ratecard.RateCard
import app.ratecard.RateCardLayout
import app.ratecard.RateCardPackage
import app.ratecard.RateCardPrice
import app.ratecard.RateCardTitle
import app.ratecard.RateCardType2
import app.ratecard.SubscribeAreaCta

import com.aa.swipe.network.domains.ratecard.dto.DiscountInfoDto
import com.aa.swipe.network.domains.ratecard.dto.PremiumFeatureDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardDiscountInterstitialDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardDiscountsCtaDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardDiscountsCtaSourceDto

class RateCardDiscountMapper {
    fun mapInterstitial(
        currencyCode: String,
        interstitial: RateCardDiscountInterstitialDto,
        discountInfo: DiscountInfoDto,
    ): RateCard {
        // The converted type is used twice below: as the card's type and to pick the Consumable or
        // Subscription category.
        val rateCardType = RateCardType2.fromDto(interstitial.type)
        // The banner's text and subText become the package's title and subtitle, so the same
        // banner text appears both here and in bannerTemplate.
        val promotion =
            buildPromotion(
                title = interstitial.banner?.text ?: "",
                subTitle = interstitial.banner?.subText ?: "",
                dto = interstitial.features,
                bannerUrl = interstitial.banner?.uri ?: "",
                promoId = interstitial.promoId ?: "",
                cta = interstitial.cta,
            )
        // priceKey and subscribeAreaCta are empty placeholders, and the layout and offer type are
        // fixed for every discount interstitial. For example, a type whose isConsumable is true
        // yields a Consumable category, and any other type yields Subscription.
        return RateCard(
            priceKey = RateCardPrice("", 0),
            type = rateCardType,
            layout = RateCardLayout.InterstitialWithBulletListFeatures,
            offerType = OfferType.Promotion,
            bannerTemplate = interstitial.banner?.text ?: "",
            category = if (rateCardType.isConsumable) PackageCategory.Consumable else PackageCategory.Subscription,
            rateCardTitle =
                RateCardTitle(
                    interstitial.title?.text ?: "",
                    interstitial.title?.subText ?: "",
                ),
            rateCardPackages = listOf(promotion),
            currencySymbol = currencyCode,
            bannerUri = interstitial.banner?.uri ?: "",
            packageEndsAt = interstitial.timer?.endsAt,
            subscribeAreaCta = SubscribeAreaCta("", "", "", "", null, null),
            upsellRateCardType = null,
        )
    }

    /**
     * Builds the single promotion package. It converts each feature DTO into a Feature and adds at
     * most one action button taken from the optional CTA.
     */
    fun buildPromotion(
        title: String,
        subTitle: String,
        dto: List<PremiumFeatureDto>?,
        bannerUrl: String,
        promoId: String,
        cta: RateCardDiscountsCtaDto?,
    ): RateCardPackage {
        val features: ArrayList<Feature> = arrayListOf()
        // A null feature list leaves features empty, and each null title or subtitle becomes an
        // empty string.
        dto?.forEach { inputFeature ->
            val feature =
                Feature(
                    title = inputFeature.title ?: "",
                    subTitle = inputFeature.subTitle ?: "",
                    type = FeatureType.fromDto(inputFeature.featureType),
                )
            features.add(feature)
        }

        val ctas = arrayListOf<PurchasableCta>()
        // With no CTA the package has no purchasable buttons. Only a source equal to InApp gives
        // the InApp flow. Every other source, including null, gives Web.
        if (cta != null) {
            ctas.add(
                PurchasableCta.RateCardActionButton(
                    text = cta.text ?: "",
                    subText = cta.subText ?: "",
                    flow = if (cta.source == RateCardDiscountsCtaSourceDto.InApp) PurchaseFlow.InApp else PurchaseFlow.Web,
                ),
            )
        }
        // isDefault is true, and mapInterstitial places this package as the card's only entry. All
        // price, count and renewal figures are zero.
        return RateCardPackage(
            features = features,
            displayOrder = 0,
            vendorProductId = "",
            description = "",
            isDefault = true,
            bannerUrl = bannerUrl,
            purchasableCTAs = ctas,
            disclaimer = "",
            price = 0f,
            pricePerUnit = 0f,
            perUnitDescription = "",
            unitPriceGroup = "",
            count = 0,
            highlightDescription = "",
            offerType = OfferType.Promotion,
            renewalPrice = 0f,
            renewalPricePerUnit = 0f,
            upgradeRenewalPrice = 0f,
            offerId = "",
            currencySymbol = "",
            promoId = promoId,
            title = title,
            subTitle = subTitle,
            template = BannerVisibility.Hidden,
            currencyCode = "",
        )
    }
}
