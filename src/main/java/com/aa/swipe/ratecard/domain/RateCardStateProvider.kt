/*
 * Turns a repository rate card response into one RateCardState for the UI. getRateCardState runs
 * on the scope provider's compute context. It fetches the rate card, records a view and asks the
 * reward ad facade for eligibility. It then calls buildRateCardItems, which drops hidden packages,
 * sorts the rest with PackageOrderComparator and converts them into PackageModel items with
 * formatted prices and feature art. Each package's features are reordered by prioritizeOffer, and
 * a selected package index is chosen. The selected package's features, CTAs, banner and
 * disclaimer, together with the response texts, then decide the header template, the footer texts
 * and the visibility flags of the returned state.
 */
package com.aa.swipe.ratecard.domain

import android.content.Context
import android.text.Html
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.coroutine.scope.CoroutineScopeProvider
import app.offer.FeatureModel
import app.offer.PackageIdentifierModel
import app.offer.PackageModel
import app.offer.hasDefaultSubscriptionUpgrade
import app.ratecard.BannerVisibility
import app.ratecard.FeatureType
import app.ratecard.HeaderTemplate
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.PackageCategory
import app.ratecard.PurchaseFlow
import app.ratecard.PurchasableCta
import app.ratecard.RateCardLayout
import app.ratecard.RateCardPackage
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.R
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.ratecard.ui.RateCardState
import com.aa.swipe.ratecard.ui.base.resources.RateCardResources
import com.elvodex.util.formatText
import app.featureflags.PhoenixFeatureProvider
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.withContext
import profile.ProfileGenderMatcher
import app.countdown.CountdownTimer
import legal.Disclaimer

/**
 * Builds the data needed to show and modify a Rate Card UI.
 */
class RateCardStateProvider(
    private val context: Context,
    private val rateCardRepo: RateCardRepository,
    private val scope: CoroutineScopeProvider,
    private val memberManager: MemberBalanceManager,
    private val rewardAdFacade: RewardAdFacade,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val isRateCardModernizationEnabledUseCase: IsRateCardModernizationEnabledUseCase,
) {
    /**
     * Creates a new formatter on each call, using the default locale's currency style with the
     * receiver as currency and at most two fraction digits. For example, 4.999 in USD under a US
     * locale formats as $5.00.
     */
    fun Currency.getCurrencyFormat(): NumberFormat =
        NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 2
            currency = this@getCurrencyFormat
        }

    /**
     * Returns null only when the repository has no rate card; otherwise it always returns a state
     * with isLoading false. A selectedIndexOverride of -1, or one outside the package range, means
     * the selection falls back to the default-package rule below.
     */
    suspend fun getRateCardState(
        rateCardType: RateCardType2,
        sourceEvent: String,
        sourceOrigin: String,
        profileImageUrl: String,
        userGender: Int,
        offerTypes: List<OfferType>,
        selectedIndexOverride: Int,
        originatingRateCardType: RateCardType2?,
    ): RateCardState? = withContext(scope.computeContext) {
        val source = SourceEvent.fromValue(sourceEvent)
        val origin = SourceOrigin.fromValue(sourceOrigin)
        // The early return happens before trackRateCardView, so a missing rate card records no
        // view. Any response that is found is tracked before any UI state is derived from it.
        val data = rateCardRepo.getRateCard(rateCardType, source, origin, offerTypes) ?: return@withContext null
        rateCardRepo.trackRateCardView(
            sourceEvent = source,
            sourceOrigin = origin,
            hasDefaultSubscriptionUpgrade = data.category == PackageCategory.Upgrade,
            placementId = data.priceKey.key,
            promoId = data.priceKey.refId,
            currencyCode = data.currencySymbol,
            packages = data.rateCardPackages,
        )
        val rewardAd = rewardAdFacade.getRewardAdEligibility(rateCardType)
        val rateCardItems = buildRateCardItems(
            type = rateCardType,
            subTitleText = data.rateCardTitle.subTitle,
            category = data.category,
            key = data.priceKey.key,
            refId = data.priceKey.refId,
            sourceEvent = sourceEvent,
            profileUrl = profileImageUrl,
            currencyCode = data.currencySymbol,
            packages = data.rateCardPackages,
        )
        // Modernized ordering needs both the use case and the absence of a default subscription
        // upgrade among the built items. The flag drives prioritizeOffer and is also passed on in
        // the state.
        val isModernizedRateCard = isRateCardModernizationEnabledUseCase() && !rateCardItems.hasDefaultSubscriptionUpgrade()
        val packages = rateCardItems.map { rateCardPackage ->
            rateCardPackage.copy(
                features = rateCardPackage.features.prioritizeOffer(
                    isModernizedRateCard = isModernizedRateCard,
                    rateCardType = rateCardType,
                    event = source,
                    origin = origin,
                    originatingRateCardType = originatingRateCardType,
                ),
            )
        }.toImmutableList()
        // True only when the response carries an offer and exactly one package survived filtering.
        // For example, one discounted package gives true, while two packages give false whatever
        // the offer.
        val isSingleOfferUpgrade = data.offerType != OfferType.None && packages.size == 1
        val rateCardResources = RateCardResources.from(
            type = rateCardType,
            offerType = data.offerType.takeIf {
                // The response offer type reaches the resources only for consumable cards or
                // single-offer upgrades; every other card gets resources built for OfferType.None.
                rateCardType.isConsumable || isSingleOfferUpgrade
            } ?: OfferType.None,
        )
        // The first matching case wins. No packages gives -1. A valid override comes next: with
        // three packages, an override of 2 gives 2, while 3 is ignored. Otherwise the first
        // default package is used, or 0 if none is default. A purchased-upsell source always
        // starts at 0.
        val selectedIndex = when {
            packages.isEmpty() -> -1
            selectedIndexOverride > -1 && selectedIndexOverride < packages.size -> selectedIndexOverride
            SourceEvent.RATE_CARD_PURCHASED_UPSELL != source -> {
                val idx = packages.indexOfFirst { it.isDefault }
                if (idx == -1) 0 else idx
            }
            else -> 0
        }
        val features: ImmutableList<FeatureModel>
        val purchasableCTAs: ImmutableList<PurchasableCta>
        val offerType: OfferType
        var banner: String
        // With a selection, features, CTAs, banner and the package offer type come from that
        // package. With no packages, features are empty and a single in-app VIP button with an
        // empty second argument is shown. The offer type then falls back to the response's own.
        if (selectedIndex > -1) {
            packages[selectedIndex].let {
                features = it.features
                purchasableCTAs = it.purchasableCtaList
                banner = it.bannerUrl ?: ""
                offerType = it.offerType
            }
        } else {
            features = persistentListOf()
            purchasableCTAs = persistentListOf(
                PurchasableCta.RateCardActionButton(
                    context.getString(R.string.rate_card_cta_button_persistent_vip).uppercase(),
                    "",
                    PurchaseFlow.InApp,
                ),
            )
            offerType = data.offerType
            banner = ""
        }

        val title: String
        val subTitle: String
        val cta: String
        val bottomText: String
        // For cards other than Boost and SuperLike, the title comes from the response. The
        // discount texts come from the selected package only when the response has an offer, and
        // the subtitle is hidden for the upgrade category.
        if (rateCardType != RateCardType2.Boost && rateCardType != RateCardType2.SuperLike) {
            title = data.rateCardTitle.title
            // getOrNull absorbs a selectedIndex of -1, so with no packages both discount texts
            // become empty.
            cta = if (data.offerType == OfferType.None) "" else packages.getOrNull(selectedIndex)?.title ?: ""
            bottomText = if (data.offerType == OfferType.None) "" else packages.getOrNull(selectedIndex)?.subTitle ?: ""
            subTitle = if (data.category != PackageCategory.Upgrade) data.rateCardTitle.subTitle else ""
        } else {
            // Texts come from the first feature, falling back to the first package
            title = features.firstOrNull()?.title?.takeIf { it.isNotBlank() }
                ?: packages.firstOrNull()?.title ?: ""
            subTitle = features.firstOrNull()?.subTitle?.takeIf { it.isNotBlank() }
                ?: packages.firstOrNull()?.subTitle ?: ""
            // The banner is only a fallback: a blank banner from the selected package is replaced
            // by the first package's banner.
            if (banner.isBlank()) {
                banner = packages.firstOrNull()?.bannerUrl ?: ""
            }
            cta = ""
            bottomText = ""
        }

        // Yields tooltip text only when the reward ad is eligible; otherwise the result is empty.
        // Boost always gets the boost string. For other types, ProfileGenderMatcher on the passed
        // image and userGender picks the women string on a match and the men string otherwise.
        fun getProfileImage(profileImage: String) = when {
            rewardAd.isEligible -> when {
                rateCardType == RateCardType2.Boost -> context.getString(
                    R.string.ad_as_currency_tooltip_purchase_profile_image_boost,
                )
                ProfileGenderMatcher.matches(profileImage, userGender) -> {
                    context.getString(
                        R.string.ad_as_currency_tooltip_purchase_profile_image_likes_your_type_women,
                    )
                }
                else -> context.getString(
                    R.string.ad_as_currency_tooltip_purchase_profile_image_likes_your_type_men,
                )
            }
            else -> ""
        }

        // Priority order: reward ad eligibility first, then non-blank divider text from the
        // server, then the default divider resource.
        val footerMiddleText = when {
            rewardAd.isEligible ->
                context.getString(R.string.rate_card_subscribe_virtual_currency_or_with_purchase)
            data.subscribeAreaCta.ctaDividerText.isNotBlank() -> data.subscribeAreaCta.ctaDividerText
            else -> context.getString(R.string.DEFAULT_INAPP_BUTTON_DIVIDER)
        }
        // oneClickPurchaseData may be null; the label and description then fall back to empty
        // strings.
        val oneClickPurchaseData = data.subscribeAreaCta.oneClickPurchaseData
        val label = oneClickPurchaseData?.label.orEmpty()
        val disclaimer = oneClickPurchaseData?.description.orEmpty()
        // The one-click description is parsed as legacy-mode HTML into disclaimerHtml, separately
        // from the package disclaimer used for the plain disclaimer.
        val htmlText = Html.fromHtml(
            disclaimer,
            Html.FROM_HTML_MODE_LEGACY,
        )
        // The package disclaimer comes from the selected package, or is empty when nothing is
        // selected.
        val packageDisclaimer = (
            when (selectedIndex > -1) {
                true -> packages[selectedIndex].disclaimer
                false -> ""
            }
            )
        // The legal text is formatted with the hyperlink underline flag and link color from the
        // resources chosen above.
        val disclaimerText =
            formatText(
                packageDisclaimer,
                rateCardResources.isLegalTextHyperLinkUnderlined,
                rateCardResources.legalTextHyperLinkColor,
            )
        // The carousel is only possible for Boost and SuperLike, and it is hidden there only when
        // there is no navigation rate card and the reward ad should not load. For example, Boost
        // with a null navigation card and shouldLoad true is shown.
        val showRewardAdCarousel =
            data.subscribeAreaCta.ctaNavigationRateCard.let { rateCardPackage ->
                (rateCardType == RateCardType2.Boost || rateCardType == RateCardType2.SuperLike) &&
                    !(
                        rateCardPackage == null &&
                            !rewardAd.shouldLoad
                        )
            }
        // A null navigation rate card gives false; otherwise the text shows only for types other
        // than Boost and SuperLike. Together with the carousel flag, this sets showSubscribeArea.
        val showFooterBottomText =
            data.subscribeAreaCta.ctaNavigationRateCard?.let {
                rateCardType != RateCardType2.Boost && rateCardType != RateCardType2.SuperLike
            } ?: false
        // A countdown exists only when the response has a package end date, and the countdown
        // header below depends on it.
        val countdownTimer = data.packageEndsAt?.let { CountdownTimer(it) }
        // The header conditions are checked in order and the first match wins. For example,
        // TierTwo with a blank title and a positive titleLogo gets SubscriptionTitleLogo before
        // the TierTwo branch is reached. Packages are shown for consumable cards, the upgrade
        // category, or when the first package has a non-Hidden template. offerType carries the
        // response's offer, while packageOfferType carries the selected package's offer.
        return@withContext RateCardState(
            isLoading = false,
            headerTemplate = when {
                // If we have a subscription discount logo and title, show it
                isSingleOfferUpgrade && rateCardResources.titleLogo > 0 && title.isNotBlank() ->
                    HeaderTemplate.SubscriptionDiscountTitleLogo
                // If we have a subscription discount and a countdown timer, show it
                offerType != OfferType.None &&
                    data.layout != RateCardLayout.InterstitialWithBulletListFeatures &&
                    countdownTimer != null &&
                    (cta.isNotBlank() || title.isNotBlank()) ->
                    HeaderTemplate.SubscriptionDiscountCountdownTitle
                // Show logos if there is a logo and no title
                rateCardResources.titleLogo > 0 &&
                    title.isBlank() ->
                    HeaderTemplate.SubscriptionTitleLogo
                // Show the switch for tier two
                rateCardType == RateCardType2.TierTwo ->
                    HeaderTemplate.TierTwo
                // Show just the subscription title if there is a title
                title.isNotBlank() ->
                    HeaderTemplate.SubscriptionTitle
                // Otherwise, show just the default
                else -> HeaderTemplate.None
            },
            rateCardPrice = data.priceKey,
            titleLogo = rateCardResources.titleLogo,
            rateCardResources = rateCardResources,
            discountTitle = cta,
            discountSubTitle = bottomText,
            title = title,
            subTitle = subTitle,
            countDownTimerEndDate = countdownTimer,
            bannerUrl = banner,
            disclaimer = Disclaimer(disclaimerText),
            features = features,
            packages = packages,
            showPackages = (
                rateCardType.isConsumable ||
                    data.category == PackageCategory.Upgrade ||
                    packages.firstOrNull()?.let { it.template != null && it.template != BannerVisibility.Hidden } == true
                ),
            selectionPackageIndex = selectedIndex,
            userImageUrl = profileImageUrl,
            userGender = userGender,
            showSubscribeArea = showRewardAdCarousel || showFooterBottomText,
            shouldSkipTracking = false,
            rewardAdLoading = rewardAd.shouldLoad,
            purchasableCtaList = purchasableCTAs,
            subscribeAreaDividerText = footerMiddleText,
            subscribeAreaCtaText = data.subscribeAreaCta.ctaText,
            subscribeAreaCtaSubText = data.subscribeAreaCta.ctaSubText,
            userProfileText = getProfileImage(profileImageUrl),
            ctaCancelText = data.subscribeAreaCta.cancelText,
            ctaOneClickLabel = label,
            subscribeAreaCtaNavigationRateCard = data.subscribeAreaCta.ctaNavigationRateCard,
            disclaimerHtml = Disclaimer(htmlText),
            oneClickPurchaseData = oneClickPurchaseData,
            type = rateCardType,
            offerType = data.offerType,
            packageOfferType = offerType,
            layoutType = data.layout,
            originatingRateCardType = originatingRateCardType,
            purchaseUpsellRateCard = data.upsellRateCardType,
            currencyCode = data.currencySymbol,
            isModernizedRateCard = isModernizedRateCard,
        )
    }

    /**
     * Builds the rate card package items.
     *
     * @param type The rate card type, which decides the feature images
     * @param subTitleText The headline subtitle, used as description of upgrade packages
     * @param category The category of the rate card
     * @param key The associated experiment group key id
     * @param refId The associated experiment group reference id
     * @param sourceEvent The source event that opened the rate card
     * @param profileUrl The profile image url that will be used to blur the feature
     * @param currencyCode The currency code to format the price based on locale
     * @param packages The purchase packages
     */
    private fun buildRateCardItems(
        type: RateCardType2,
        subTitleText: String,
        category: PackageCategory,
        key: Int,
        refId: String?,
        sourceEvent: String,
        profileUrl: String,
        currencyCode: String,
        packages: List<RateCardPackage>,
    ): ImmutableList<PackageModel> {
        // Returning early keeps packages.first() below from throwing on an empty list.
        if (packages.isEmpty()) return persistentListOf()
        // Hidden packages are dropped. If all of them are hidden, exactly one survives: the first
        // default, else the first package. For example, [A hidden and default, B hidden] gives
        // [A]. The survivors are then sorted by displayOrder.
        return (
            packages
                .filter {
                    it.template != BannerVisibility.Hidden
                }.takeIf { it.isNotEmpty() }
                ?: listOf(packages.firstOrNull { it.isDefault } ?: packages.first())
            ).sortedWith(PackageOrderComparator())
            .mapTo(arrayListOf()) { rateCardPackage ->
                val currency = Currency.getInstance(currencyCode)
                // The currency and formatter are rebuilt for each package. Currency.getInstance
                // needs an ISO 4217 code and throws IllegalArgumentException for any other string.
                val currencyFormat = currency.getCurrencyFormat()
                val features = arrayListOf<FeatureModel>()
                // Each raw feature becomes exactly one FeatureModel, and the input order is kept.
                for (feature in rateCardPackage.features) {
                    val featureType = feature.type
                    // Add in the URL to blur if we are dealing with certain types
                    // of features where we lock them behind the rate card
                    val profileImageUrlIfBlurring = when {
                        // A profile URL is attached only for Rewind with the rewind CTA or
                        // missed-match toast sources, and for UnlimitedLikes with the like-limit
                        // source; all other features get an empty string.
                        featureType == FeatureType.Rewind && sourceEvent == SourceEvent.REWIND_CTA.value -> profileUrl
                        featureType == FeatureType.Rewind && sourceEvent == SourceEvent.MISSED_MATCH_TOAST.value -> profileUrl
                        featureType == FeatureType.UnlimitedLikes && sourceEvent == SourceEvent.LIKE_LIMIT.value -> profileUrl
                        else -> ""
                    }

                    // After hitting the like limit, show a countdown until the cooldown ends
                    val balances = memberManager.getBalances()
                    // cooldownRemaining is added to the current epoch milliseconds, so 90000 gives
                    // a timer ending ninety seconds from now. Zero or negative values give no
                    // timer. Balances are read again for every feature.
                    val countdownTimerIfNoSuperLike: CountdownTimer? = when {
                        featureType == FeatureType.UnlimitedLikes &&
                            sourceEvent == SourceEvent.LIKE_LIMIT.value &&
                            balances.cooldownRemaining > 0 -> {
                            Date(System.currentTimeMillis() + balances.cooldownRemaining)
                                .let { CountdownTimer(it) }
                        }
                        else -> null
                    }
                    // TierOne always uses its own art at the default size. TierTwo and all other
                    // types switch to the flagged art and flagged size when
                    // phoenixFeatureProvider.isEnabled() returns true.
                    val (resourceId, size) = when (type) {
                        RateCardType2.TierOne -> featureType.tierOneRes to featureType.defaultSize.dp
                        RateCardType2.TierTwo -> if (phoenixFeatureProvider.isEnabled()) {
                            featureType.flaggedTierTwoRes to featureType.flaggedSize.dp
                        } else {
                            featureType.defaultTierTwoRes to featureType.defaultSize.dp
                        }
                        else -> if (phoenixFeatureProvider.isEnabled()) {
                            featureType.flaggedRes to featureType.flaggedSize.dp
                        } else {
                            featureType.defaultRes to featureType.defaultSize.dp
                        }
                    }
                    features.add(
                        FeatureModel(
                            logo = resourceId,
                            logoHeight = size,
                            title = feature.title,
                            subTitle = feature.subTitle,
                            timerEndDate = countdownTimerIfNoSuperLike,
                            imageUrl = profileImageUrlIfBlurring,
                            featureType = featureType,
                        ),
                    )
                }
                val price: String
                val desc: String
                // Upgrade packages show their renewal price inside the monthly-cost string and
                // reuse the headline subtitle. Other packages show the plain price and their own
                // highlight description.
                if (category == PackageCategory.Upgrade) {
                    val upgradePrice = rateCardPackage.upgradeRenewalPrice
                    price = context.getString(
                        R.string.popup_free_trial_description_monthly_cost,
                        currencyFormat.format(upgradePrice),
                    )
                    desc = subTitleText
                } else {
                    price = currencyFormat.format(rateCardPackage.price)
                    desc = rateCardPackage.highlightDescription
                }
                // A strikethrough price is set only when the renewal price is non-zero and the
                // package has an offer. For example, price 9.99 with renewal 19.99 under an offer
                // shows 19.99 struck through. priceDesc is the formatted per-unit price, a slash,
                // then unitPriceGroup. Null titles and subtitles become empty strings.
                PackageModel(
                    id = PackageIdentifierModel(
                        sku = rateCardPackage.vendorProductId,
                        offerId = rateCardPackage.offerId,
                        key = key,
                        refId = refId,
                        promoId = rateCardPackage.promoId,
                    ),
                    template = rateCardPackage.template,
                    bannerUrl = rateCardPackage.bannerUrl,
                    count = rateCardPackage.count.toString(),
                    type = rateCardPackage.perUnitDescription,
                    price = price,
                    strikethroughPrice = if (rateCardPackage.renewalPrice == 0f || rateCardPackage.offerType == OfferType.None) {
                        ""
                    } else {
                        currencyFormat.format(
                            rateCardPackage.renewalPrice,
                        )
                    },
                    priceRaw = rateCardPackage.price,
                    priceDesc = "${
                    currencyFormat.format(rateCardPackage.pricePerUnit)
                    }/${rateCardPackage.unitPriceGroup}",
                    highlightDesc = desc,
                    features = persistentListOf(*features.toTypedArray()),
                    purchasableCtaList = rateCardPackage.purchasableCTAs.toImmutableList(),
                    disclaimer = rateCardPackage.disclaimer,
                    category = category,
                    title = rateCardPackage.title ?: "",
                    subTitle = rateCardPackage.subTitle ?: "",
                    offerType = rateCardPackage.offerType,
                    isDefault = rateCardPackage.isDefault,
                )
            }.toTypedArray().let { persistentListOf(*it) }
    }

    /**
     * The Ad origin always targets AdFree, whether or not the card is modernized. Without a
     * modernized card, or when none of the three modernized cases match, the list is returned
     * unchanged. Those cases are Boost after a consumable card, LikesReceived for a direct TierTwo
     * elite CTA, and UnlimitedLikes for a direct TierOne premium CTA.
     */
    fun ImmutableList<FeatureModel>.prioritizeOffer(
        isModernizedRateCard: Boolean,
        rateCardType: RateCardType2,
        event: SourceEvent,
        origin: SourceOrigin,
        originatingRateCardType: RateCardType2?,
    ): ImmutableList<FeatureModel> {
        val targetType = when {
            (origin == SourceOrigin.Ad) -> FeatureType.AdFree
            isModernizedRateCard -> {
                when {
                    originatingRateCardType?.isConsumable == true &&
                        rateCardType == RateCardType2.TierTwo &&
                        event == SourceEvent.ELITE_CTA -> FeatureType.Boost
                    originatingRateCardType == null &&
                        rateCardType == RateCardType2.TierTwo &&
                        event == SourceEvent.ELITE_CTA -> FeatureType.LikesReceived
                    originatingRateCardType == null &&
                        rateCardType == RateCardType2.TierOne &&
                        event == SourceEvent.PREMIUM_CTA -> FeatureType.UnlimitedLikes
                    else -> return this@prioritizeOffer
                }
            }
            else -> return this@prioritizeOffer
        }

        // Move the target feature to the front
        val index = indexOfFirst { it.featureType == targetType }
        // An index of 0 means the feature is already first, and -1 means it is absent; both return
        // the list as is. Otherwise the target moves to the front and the others keep their order,
        // so [A, B, C] with target C becomes [C, A, B].
        if (index > 0) {
            val feature = get(index)
            return (listOf(feature) + filterIndexed { i, _ -> i != index }).toImmutableList()
        }
        return this
    }

    /**
     * Orders packages by ascending displayOrder. sortedWith is stable, so packages with equal
     * displayOrder keep their response order.
     */
    private class PackageOrderComparator : Comparator<RateCardPackage> {
        override fun compare(
            o1: RateCardPackage,
            o2: RateCardPackage,
        ): Int = compareValues(o1.displayOrder, o2.displayOrder)
    }
}
