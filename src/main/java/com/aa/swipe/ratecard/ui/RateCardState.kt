package com.aa.swipe.ratecard.ui

import app.offer.FeatureModel
import app.offer.PackageIdentifierModel
import app.offer.PackageModel
import app.ratecard.HeaderTemplate
import app.ratecard.OneClickPurchase
import app.ratecard.PurchasableCta
import app.ratecard.RateCardLayout
import app.ratecard.RateCardPrice
import app.ratecard.RateCardType2
import com.aa.swipe.model.User
import com.aa.swipe.ratecard.ui.base.resources.RateCardResources
import com.aa.swipe.mvi.vm.MviState
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import legal.Disclaimer
import app.countdown.CountdownTimer

/**
 * What the rate card page shows. The view model starts from the loading default, replaces it with
 * RateCardStateProvider's state, and then copies in the selection, dialogs and purchase progress.
 * offerType is the card's offer, packageOfferType the selected package's.
 * No file held it; written from its callers (RateCardStateProvider, RateCardViewModel, the pages).
 */
data class RateCardState(
    val isLoading: Boolean = true,
    val error: Boolean = false,
    val headerTemplate: HeaderTemplate = HeaderTemplate.None,
    val rateCardPrice: RateCardPrice? = null,
    val titleLogo: Int = 0,
    val packageTitle: String = "",
    val discountTitle: String = "",
    val discountSubTitle: String = "",
    val title: String = "",
    val subTitle: String = "",
    val countDownTimerEndDate: CountdownTimer? = null,
    val bannerUrl: String = "",
    val disclaimer: Disclaimer = Disclaimer(),
    val packageDisclaimer: Disclaimer = Disclaimer(),
    val features: ImmutableList<FeatureModel> = persistentListOf(),
    val packages: ImmutableList<PackageModel> = persistentListOf(),
    val showPackages: Boolean = false,
    val selectionPackageIndex: Int = -1,
    val id: PackageIdentifierModel? = null,
    val user: User? = null,
    val userImageUrl: String = "",
    val userGender: Int = 0,
    val showSubscribeArea: Boolean = false,
    val shouldSkipTracking: Boolean = false,
    val rewardAdLoading: Boolean = false,
    val adLoading: Boolean = false,
    val purchasableCtaList: ImmutableList<PurchasableCta> = persistentListOf(),
    val subscribeAreaDividerText: String = "",
    val subscribeAreaCtaText: String = "",
    val subscribeAreaCtaSubText: String = "",
    val subscribeAreaCtaNavigationRateCard: RateCardType2? = null,
    val userProfileText: String = "",
    val ctaCancelText: String = "",
    val ctaOneClickLabel: String = "",
    val disclaimerHtml: Disclaimer = Disclaimer(),
    val oneClickPurchaseData: OneClickPurchase? = null,
    val type: RateCardType2 = RateCardType2.Boost,
    val offerType: OfferType = OfferType.None,
    val packageOfferType: OfferType = OfferType.None,
    val layoutType: RateCardLayout = RateCardLayout.Default,
    val originatingRateCardType: RateCardType2? = null,
    val currencyCode: String = "",
    val isModernizedRateCard: Boolean = false,
    val purchaseUpsellRateCard: RateCardType2? = null,
    val purchaseUpsellType: RateCardType2? = null,
    val showPaymentErrorDialog: Boolean = false,
    val showUnsupportedErrorDialog: Boolean = false,
    val closePageFromDialogDismiss: Boolean = false,
    val deviceRotation: Float = 0f,
    /** The theming the provider picked for this card; the page hands it to LocalRateCardResources. */
    val rateCardResources: RateCardResources = RateCardResources.from(type, offerType),
) : MviState() {
    /** The pages' load-failed dialog: shown while the view model's error flag is set. */
    val showLoadFailedDialog: Boolean get() = error

    /** True once the provider's state is in and it has something to buy. */
    fun isContentAvailable(): Boolean = !isLoading && (packages.isNotEmpty() || purchasableCtaList.isNotEmpty())

    /** A single package that carries an offer (the discount layout). */
    fun isOnePackageDiscount(): Boolean = packages.size == 1 && offerType != OfferType.None
}
