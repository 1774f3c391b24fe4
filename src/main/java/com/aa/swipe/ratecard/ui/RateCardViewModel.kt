/*
 * Drives a rate-card purchase screen as an MVI view model that turns UI actions into state copies
 * and one-off commands. A Start action stores the source fields, loads the initial state and sends
 * impression analytics. Selection actions rewrite the displayed text for one package. Continue and
 * upgrade actions go through a location check into the billing use case, and the resulting flow is
 * collected to refresh member data, navigate or show errors. Every handler reads the current state
 * through state.value and replaces it with a copy. Later actions depend on the packages, selection
 * index and source fields that Start sets.
 */
package com.aa.swipe.ratecard.ui

import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.PackageCategory
import app.ratecard.PurchaseFlow
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import legal.Disclaimer
import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ratecard.discount.RateCardDiscountRepository
import analytics.events.AnalyticsEvent
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.billing.usecase.BillingUseCase
import com.aa.swipe.location.LocationCheck
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.app.swipe.nav.option.NavItemBase
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.ratecard.domain.RateCardStateProvider
import com.aa.swipe.ratecard.domain.RewardAdFacade
import com.aa.swipe.ratecard.repositories.RateCardTimerCache
import com.elvodex.util.AnalyticsTracker
import com.elvodex.util.formatText
import com.elvodex.util.ClickDebouncer.isClickAllowed
import com.aa.swipe.v3.discovery.domain.usecase.UpdateInterstitials
import funnel.AnalyticsEventType
import analytics.AnalyticsEventBuilder
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import logging.Logger
import purchase.PurchaseResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Holds the rate-card screen state and reacts to MviAction values in handleAction. Purchases,
 * reward ads and sensor updates write back into the same state. Navigation and closing are sent as
 * RateCardCommand values through dispatchCommand.
 */
class RateCardViewModel(
    private val initialRateCardUseCase: RateCardStateProvider,
    private val purchaseRateCardUseCase: BillingUseCase,
    private val rewardAdFacade: RewardAdFacade,
    private val locationCheck: LocationCheck,
    private val eventTrackingManager: EventTrackingManager,
    private val memberManager: MemberBalanceManager,
    private val sensorDataUseCase: SensorListener,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val savedStateHandle: SavedStateHandle,
    private val rateCardDiscountTimerRepository: RateCardTimerCache,
    private val updateInterstitials: UpdateInterstitials,
    private val discountTimerRepo: RateCardDiscountRepository,
    private val resetAppConfig: AppConfigLoader,
) : MviViewModel<RateCardState>(RateCardState()) {
    /**
     * Collection job for the purchase in progress. A new purchase cancels it first, so only one
     * purchase flow updates state at a time.
     */
    private var purchaseJob: Job? = null
    /**
     * Set from each Start action. Read by isPurchaseUpsell, by the Swly navigation check and as
     * the fallback source for rate cards launched from this screen.
     */
    private var sourceOrigin = ""
    private var sourceEvent = ""
    /**
     * Replaced by the Start action's list and passed to getRateCardState when the initial state is
     * built.
     */
    private var offerTypes: List<OfferType> = persistentListOf(OfferType.None)
    /**
     * Compared with "upsell" in isPurchaseUpsell. It stays empty until a Start action arrives.
     */
    private var route = ""

    /**
     * Returns true for the Boost rate card opened through the purchase upsell route.
     */
    fun isPurchaseUpsell(): Boolean =
        state.value.type == RateCardType2.Boost &&
            sourceEvent == SourceEvent.RATE_CARD_PURCHASED_UPSELL.value &&
            route == "upsell"

    /**
     * Returns true when the rate card carries an offer.
     */
    fun hasOfferType(): Boolean = state.value.offerType != OfferType.None

    /**
     * Collects purchase flow results and updates UI state accordingly.
     * On success, refreshes member info, updates interstitials, and navigates onward;
     * otherwise updates the loading and error state.
     *
     * @param flow Purchase result flow to collect
     * @param isSuperBoostUpgrade Whether this is a SuperBoost upgrade purchase
     * @return Job for the collection coroutine
     */
    private fun collectPurchaseFlow(
        flow: Flow<PurchaseResult>,
        isSuperBoostUpgrade: Boolean,
    ): Job = flow
        .onEach { uiResultState ->
            when (uiResultState) {
                is PurchaseResult.Success -> {
                    // A Success result only switches the screen to loading. The member refresh,
                    // interstitial update and navigation below run on Pending.
                    updateState(state.value.copy(isLoading = true))
                }

                is PurchaseResult.Pending -> {
                    // The Swly nav item is chosen when the screen came from the Swly interstitial
                    // origin or the notes-connections event. Otherwise the destination is null.
                    val navItem: NavItemBase? =
                        if (sourceOrigin == SourceOrigin.SWLY_ALC_INTERSTITIAL.originName ||
                            sourceEvent == SourceEvent.NOTES_CONNECTIONS.eventName
                        ) {
                            NavItemBase.SwlyNavItem
                        } else {
                            null
                        }

                    // Waits for the member refresh job, when one is returned, before the super
                    // boost flag and the following refreshes run.
                    memberManager.refreshMemberInfo()?.join()
                    // The super boost flag is set only when the upgrade was started from a Boost
                    // rate card. An upgrade on any other type sets nothing.
                    if (isSuperBoostUpgrade && state.value.type == RateCardType2.Boost) {
                        memberManager.setSuperBoostPurchased(true)
                    }
                    updateInterstitials.update(forceRefresh = true)
                    // For non-consumable types, the cached discount timer is cleared and the timer
                    // observation is restarted. Consumable purchases leave the timer untouched.
                    if (!state.value.type.isConsumable) {
                        rateCardDiscountTimerRepository.clearCache()
                        discountTimerRepo.observeTimer()
                    }
                    resetAppConfig.load()

                    // When an upsell type is present, only Boost is handled. Any other non-null
                    // value neither launches a rate card nor navigates.
                    if (state.value.purchaseUpsellRateCard != null) {
                        when (state.value.purchaseUpsellRateCard) {
                            RateCardType2.Boost -> {
                                dispatchCommand(
                                    RateCardCommand.LaunchRateCard(
                                        rateCardType = RateCardType2.Boost,
                                        sourceEvent = SourceEvent.RATE_CARD_PURCHASED_UPSELL.value,
                                        sourceOrigin = when (state.value.type) {
                                            RateCardType2.TierOne -> SourceOrigin.TIER_ONE_RATE_CARD.originName
                                            RateCardType2.TierTwo -> SourceOrigin.TIER_TWO_RATE_CARD.originName
                                            RateCardType2.TierThree -> SourceOrigin.TIER_THREE_RATE_CARD.originName
                                            else -> SourceOrigin.UNKNOWN.originName
                                        },
                                        previousSourceEvent = sourceEvent,
                                        destinationMenuId = navItem?.navMenuId?.value,
                                    ),
                                )
                            }
                            else -> Unit
                        }
                    } else {
                        // With no upsell type, the screen navigates on with the purchased type.
                        // The destination may be null when neither Swly condition matched.
                        dispatchCommand(
                            RateCardCommand.NavigateToDestination(
                                type = state.value.type,
                                destination = navItem,
                            ),
                        )
                    }
                }

                is PurchaseResult.Failure.Unknown -> {
                    // Unknown failures show the payment error dialog, and dismissing it closes the
                    // page. isLoading is left as it was.
                    updateState(
                        state.value.copy(
                            showPaymentErrorDialog = true,
                            closePageFromDialogDismiss = true,
                        ),
                    )
                }

                is PurchaseResult.Failure.Cancelled -> {
                    // A cancelled purchase clears loading and error and keeps the page open, so
                    // the user can pick again.
                    updateState(
                        state.value.copy(
                            isLoading = false,
                            error = false,
                            closePageFromDialogDismiss = false,
                        ),
                    )
                }

                else -> {
                    // Any other failure shows the generic error. Dismissing it leaves the page
                    // open because closePageFromDialogDismiss is false.
                    updateState(
                        state.value.copy(
                            isLoading = false,
                            error = true,
                            closePageFromDialogDismiss = false,
                        ),
                    )
                }
            }
        }
        .catch {
            // Exceptions thrown upstream or inside onEach end the collection and show the generic
            // error. Later purchase results are then not collected.
            updateState(
                state.value.copy(
                    isLoading = false,
                    error = true,
                    closePageFromDialogDismiss = false,
                ),
            )
        }
        .launchIn(viewModelScope)

    /**
     * The event name is the AnalyticsEvent enum name, and metadata defaults to an empty map.
     */
    private fun trackEvent(type: AnalyticsEvent, metadata: Map<String, String> = mutableMapOf()) {
        eventTrackingManager.track(AnalyticsEventBuilder().setName(type.name).setParams(metadata).build())
    }

    /**
     * Tracks analytics for discount-related actions. Only tracks if an offer is available.
     *
     * @param rateCardType The current rate card tier type
     * @param tierTwoEvent Event to track for TierTwo rate cards
     * @param tierThreeEvent Event to track for TierThree rate cards
     */
    private fun trackTierDiscountEvent(
        rateCardType: RateCardType2,
        tierTwoEvent: AnalyticsEvent,
        tierThreeEvent: AnalyticsEvent,
    ) {
        // Nothing is tracked when the state's offerType is None.
        if (hasOfferType()) {
            val metadata = mutableMapOf<String, String>().apply {
                // Reads the promo id of the currently selected package. The key is added only when
                // the package list is non-empty and the promo id is neither null nor blank.
                val selectionIndex = state.value.selectionPackageIndex
                val packages = state.value.packages
                if (packages.isNotEmpty()) {
                    val promoId = packages[selectionIndex].id.promoId
                    if (!promoId.isNullOrBlank()) {
                        put(PROMO_ID_ANALYTIC_KEY, promoId)
                    }
                }
            }

            // Only TierTwo and TierThree produce an event. Any other type builds the metadata and
            // then tracks nothing.
            when (rateCardType) {
                is RateCardType2.TierTwo -> trackEvent(tierTwoEvent, metadata)
                is RateCardType2.TierThree -> trackEvent(tierThreeEvent, metadata)
                else -> {
                }
            }
        }
    }

    suspend fun startPurchase(
        activity: Activity,
        category: PackageCategory,
        sku: String?,
        key: Int?,
        refId: String?,
        offerId: String?,
        promoId: String?,
        currencyCode: String?,
        value: Float?,
        isSuperBoostUpgrade: Boolean = false,
    ) {
        // The sku must be non-blank, and the key and ref id must be non-null. Otherwise the error
        // is shown and dismissing it closes the page.
        if (sku != null && sku.isNotBlank() && key != null && refId != null) {
            locationCheck.checkLocation(
                activity = activity,
            ) { locationType ->
                // Only a location result of -1 continues with the purchase.
                if (locationType != -1) return@checkLocation

                // The billing call follows the package category. Upgrade and Subscription pass the
                // offer id as an offer token only when it is non-blank. Consumable passes no offer
                // token at all.
                val purchaseFlow = when (category) {
                    PackageCategory.Upgrade -> {
                        purchaseRateCardUseCase.startUpgradePurchase(
                            activity = activity,
                            sku = sku,
                            appRateCardKey = key,
                            rateCardRefId = refId,
                            offerToken = offerId.takeIf { !it.isNullOrBlank() },
                            promoId = promoId,
                            currencyCode = currencyCode,
                            value = value,
                        )
                    }

                    PackageCategory.Subscription -> {
                        purchaseRateCardUseCase.startSubscriptionPurchase(
                            activity = activity,
                            sku = sku,
                            appRateCardKey = key,
                            rateCardRefId = refId,
                            offerToken = offerId.takeIf { !it.isNullOrBlank() },
                            promoId = promoId,
                            currencyCode = currencyCode,
                            value = value,
                        )
                    }

                    PackageCategory.Consumable -> {
                        purchaseRateCardUseCase.startConsumablePurchase(
                            activity = activity,
                            sku = sku,
                            appRateCardKey = key,
                            rateCardRefId = refId,
                            promoId = promoId,
                            currencyCode = currencyCode,
                            value = value,
                        )
                    }

                    else -> {
                        // Any other category shows the error with close-on-dismiss and starts no
                        // purchase.
                        updateState(
                            state.value.copy(
                                error = true,
                                closePageFromDialogDismiss = true,
                            ),
                        )
                        return@checkLocation
                    }
                }

                // The previous collection is cancelled before the new flow is collected, so
                // results from an older purchase can no longer change state.
                purchaseJob?.cancel()
                purchaseJob = collectPurchaseFlow(purchaseFlow, isSuperBoostUpgrade)
            }
        } else {
            updateState(
                state.value.copy(
                    error = true,
                    closePageFromDialogDismiss = true,
                ),
            )
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is RateCardAction.Start -> {
                // The self user is fetched before any other step, and it is put into both state
                // updates below.
                val currentUser = affinityProfileRepo.fetchSelfUser().data
                // These fields are stored before the analytics calls, which read sourceEvent and
                // route through isPurchaseUpsell.
                sourceOrigin = action.sourceOrigin
                sourceEvent = action.sourceEvent
                offerTypes = action.offerTypes
                route = action.route

                val rateCardType = action.type
                // The discount and upsell checks read state.value as it stands before this Start
                // loads a new rate card, including its type and offerType.
                trackTierDiscountEvent(
                    rateCardType,
                    AnalyticsEvent.RATE_CARD_TIER_TWO_DISCOUNT_DISPLAYED,
                    AnalyticsEvent.RATE_CARD_TIER_THREE_DISCOUNT_DISPLAYED,
                )
                if (isPurchaseUpsell()) {
                    trackEvent(AnalyticsEvent.ALC_BOOST_UPSELL_DISPLAYED)
                }

                // The rate card is loaded only while the state still shows loading. A repeated
                // Start after loading only updates the source fields and sends the analytics
                // above.
                if (!state.value.isLoading) return

                // Reads the same selectionPackageIndex key that MoreOptionsPressed puts into its
                // route. The value is -1 when the key is absent.
                val selectionIndex = savedStateHandle.get<Int>("selectionPackageIndex") ?: -1

                val rateCardState = initialRateCardUseCase.getRateCardState(
                    rateCardType = rateCardType,
                    sourceEvent = sourceEvent,
                    sourceOrigin = sourceOrigin,
                    profileImageUrl = action.userThumbnail,
                    userGender = action.userGender,
                    offerTypes = offerTypes,
                    selectedIndexOverride = selectionIndex,
                    originatingRateCardType = action.originatingRateCardType,
                )
                // A loaded state replaces the whole current state, with the user and
                // purchaseUpsellType added. A null result shows an error whose dismissal closes
                // the page.
                rateCardState?.let {
                    updateState(
                        state = it.copy(
                            user = currentUser,
                            purchaseUpsellType = it.purchaseUpsellRateCard,
                        ),
                    )

                    // The CTA metadata lists the distinct flow names joined by commas. For
                    // example, CTAs with flows InApp, InApp and X give "InApp,X".
                    trackEvent(
                        type = AnalyticsEvent.RATE_CARD_VIEWED,
                        metadata = mapOf(
                            RATE_CARD_TYPE_ANALYTIC_KEY to rateCardType.name,
                            RATE_CARD_CTA_TYPE_ANALYTIC_KEY to it.purchasableCtaList.map { cta -> cta.flow.name }
                                .distinct()
                                .joinToString(","),
                        ),
                    )
                    AnalyticsTracker.sendFunnelStep(
                        step = AnalyticsEventType.MonetizationRateCardImpression,
                        extraData = mapOf("rate_card_type" to rateCardType.name),
                    )

                    // When the loaded state asks for a reward ad, the ad load result becomes
                    // adLoading and rewardAdLoading is cleared. The user and upsell type are
                    // copied again because the update starts from state.value.
                    if (it.rewardAdLoading) {
                        val showLoading = rewardAdFacade.loadRewardAd(type = rateCardType, id = "")
                        updateState(
                            state.value.copy(
                                adLoading = showLoading,
                                rewardAdLoading = false,
                                user = currentUser,
                                purchaseUpsellType = it.purchaseUpsellRateCard,
                            ),
                        )
                    }
                } ?: run {
                    updateState(
                        state.value.copy(
                            error = true,
                            closePageFromDialogDismiss = true,
                        ),
                    )
                }
            }

            is RateCardAction.RateCardSelected -> {
                val index = action.index
                // The package is read at the given index, and the index is stored as the new
                // selection.
                val rateCard = state.value.packages[index]
                val features = rateCard.features
                val offerType: OfferType
                val packageTitle: String
                val title: String
                val subTitle: String
                val bannerImage: String
                val rateCardType = state.value.type

                when (rateCardType) {
                    // Boost and SuperLike take the title and subtitle from the first feature when
                    // it is non-empty, then from the package, then use "". For example, a feature
                    // title "" with a package title "5 Boosts" gives "5 Boosts". The package offer
                    // type is kept from the state.
                    RateCardType2.Boost, RateCardType2.SuperLike -> {
                        val feature = features.firstOrNull()
                        title = feature?.title?.takeIf { it.isNotEmpty() } ?: rateCard.title ?: ""
                        subTitle = feature?.subTitle?.takeIf { it.isNotEmpty() }
                            ?: rateCard.subTitle
                            ?: ""
                        bannerImage = rateCard.bannerUrl ?: ""
                        offerType = state.value.packageOfferType
                        packageTitle = ""
                    }

                    else -> {
                        // Other types take the offer type from the package and keep the screen
                        // title and subtitle. The package title is shown only when the
                        // screen-level offerType is not None.
                        offerType = rateCard.offerType
                        packageTitle = if (state.value.offerType != OfferType.None) rateCard.title ?: "" else ""
                        title = state.value.title
                        subTitle = state.value.subTitle
                        bannerImage = rateCard.bannerUrl ?: ""
                    }
                }

                // Legal-text styling exists only for TierBase types. For other types the colour is
                // null and the flag is false.
                val rateCardResource = when (val tierRateCardType = state.value.type) {
                    is RateCardType2.TierBase -> {
                        tierRateCardType.tierType?.rateCardResources
                    }

                    else -> null
                }

                val color = rateCardResource?.legalTextHyperLinkColor
                val bold = rateCardResource?.isLegalTextHyperLinkUnderlined ?: false
                // The flag named bold comes from isLegalTextHyperLinkUnderlined and is passed to
                // formatText with the link colour.
                val formattedPackageDisclaimer = formatText(rateCard.disclaimer, bold, color)

                updateState(
                    state.value.copy(
                        packageTitle = packageTitle,
                        title = title,
                        subTitle = subTitle,
                        bannerUrl = bannerImage,
                        packageDisclaimer = Disclaimer(formattedPackageDisclaimer),
                        features = features,
                        selectionPackageIndex = index,
                        purchasableCtaList = rateCard.purchasableCtaList,
                        packageOfferType = offerType,
                    ),
                )
            }

            is RateCardAction.ContinuePressed -> {
                // The debounce key is the action's string form, so a repeated identical press
                // inside the debounce window is dropped.
                if (!isClickAllowed(action.toString())) return
                // The activity is taken from the action and then cleared on it, so the action no
                // longer holds the Activity.
                val activity = action.activity ?: return
                action.activity = null
                trackTierDiscountEvent(
                    state.value.type,
                    AnalyticsEvent.RATE_CARD_TIER_TWO_DISCOUNT_CTA_CLICKED,
                    AnalyticsEvent.RATE_CARD_TIER_THREE_DISCOUNT_CTA_CLICKED,
                )
                if (isPurchaseUpsell()) {
                    trackEvent(AnalyticsEvent.ALC_BOOST_UPSELL_GET_1_BOOST_CLICKED)
                }
                // Only InApp purchase flows continue. Other flows are logged and dropped without
                // changing state.
                if (action.purchaseFlow != PurchaseFlow.InApp) {
                    Logger.log(
                        "RateCardActivity",
                        "Purchase failed: ${action.purchaseFlow}. InApp purchase is only supported.",
                    )
                    return
                }

                val selectionIndex = state.value.selectionPackageIndex
                // A negative selection index means no package is selected, so nothing is
                // purchased.
                if (selectionIndex < 0) return
                val item = state.value.packages[selectionIndex]
                val buyType = item.category
                val sku = item.id.sku
                val pricingCombinationId = item.id.key
                val sessionId = item.id.refId
                // A blank offer id becomes null. isSuperBoostUpgrade is left at its default of
                // false for package purchases.
                val offerCode = item.id.offerId.takeIf { it.isNotBlank() }
                val promoId = item.id.promoId
                val sourceCurrencyCode = state.value.currencyCode
                val sourcePrice = item.priceRaw

                startPurchase(
                    activity,
                    buyType,
                    sku,
                    pricingCombinationId,
                    sessionId,
                    offerCode,
                    promoId,
                    sourceCurrencyCode,
                    sourcePrice,
                )
            }

            is RateCardAction.RewardAdPressed -> {
                // The activity is cleared on the action before the ad is shown. Loading is set
                // when the ad appears.
                val activity = action.activity ?: return
                action.activity = null
                rewardAdFacade.showRewardAd(
                    activity = activity,
                    scope = viewModelScope,
                    type = state.value.type,
                    id = "",
                    onShow = { updateState(state.value.copy(isLoading = true)) },
                ) { completedShow ->
                    if (completedShow) {
                        // A completed ad closes the screen with the reward granted. The command is
                        // dispatched from a coroutine launched in viewModelScope.
                        viewModelScope.launch { dispatchCommand(RateCardCommand.CloseWithGrantedRewardAd(state.value.type)) }
                    } else {
                        // An ad that did not complete shows the error, and dismissing it closes
                        // the page.
                        updateState(
                            state.value.copy(
                                error = true,
                                closePageFromDialogDismiss = true,
                            ),
                        )
                    }
                }
            }

            is RateCardAction.UpgradePressed -> {
                // The action does nothing when the state has no navigation rate card for the
                // subscribe area.
                when (val type = state.value.subscribeAreaCtaNavigationRateCard ?: return) {
                    is RateCardType2.SuperBoost -> {
                        if (!isClickAllowed(action.toString())) return
                        val activity = action.activity ?: return
                        action.activity = null

                        // The SuperBoost upgrade is bought as a consumable. The sku comes from the
                        // one-click purchase data, and the ref id and key come from the state's
                        // id. If any of these is missing, startPurchase shows the error.
                        val sku = state.value.oneClickPurchaseData?.productId
                        val sessionId = state.value.id?.sku
                        val pricingCombinationId = state.value.id?.key
                        startPurchase(
                            activity = activity,
                            category = PackageCategory.Consumable,
                            sku = sku,
                            key = pricingCombinationId,
                            refId = sessionId,
                            offerId = null,
                            promoId = null,
                            currencyCode = null,
                            value = null,
                            isSuperBoostUpgrade = true,
                        )
                    }

                    else -> {
                        // The activity is dropped here because this branch only launches another
                        // rate card.
                        action.activity = null
                        // A TierBase target uses its tier's source event. For non-tier types, or a
                        // null tier value, the event falls back to the stored sourceEvent.
                        val sourceEvent = when (type) {
                            is RateCardType2.TierBase -> type.tierType.sourceEvent.value
                            else -> null
                        } ?: this.sourceEvent

                        dispatchCommand(
                            RateCardCommand.LaunchRateCard(
                                rateCardType = type,
                                sourceEvent = sourceEvent,
                                sourceOrigin = sourceOrigin,
                            ),
                        )
                    }
                }
            }

            is RateCardAction.DismissFromErrorDialog -> {
                // The flag is read before the reset, because the update below sets it back to
                // false.
                val closePageFromDialogDismiss = state.value.closePageFromDialogDismiss
                updateState(
                    state.value.copy(
                        error = false,
                        showPaymentErrorDialog = false,
                        closePageFromDialogDismiss = false,
                    ),
                )
                if (closePageFromDialogDismiss) closePage()
            }

            is RateCardAction.ClosePressed -> closePage()

            is RateCardAction.CancelPressed -> closePage()

            is RateCardAction.RedirectButtonPressed -> {
                // The source event is derived the same way as in UpgradePressed. The origin comes
                // from the action rather than from the stored field.
                val sourceEvent = when (val subscribeRateCard = action.rateCardType) {
                    is RateCardType2.TierBase -> subscribeRateCard.tierType.sourceEvent.value
                    else -> null
                } ?: this.sourceEvent
                val sourceOrigin = action.sourceOrigin
                dispatchCommand(
                    RateCardCommand.LaunchRateCard(
                        rateCardType = action.rateCardType,
                        sourceEvent = sourceEvent,
                        sourceOrigin = sourceOrigin,
                    ),
                )
            }

            is RateCardAction.RequestSensorData -> {
                // The callback writes each rotation into the state, and its deviceRotation getter
                // reads the value back from the state.
                sensorDataUseCase.registerListener(
                    object : SensorCallback {
                        override fun onRotationChanged(rotation: Float) {
                            updateState(
                                state.value.copy(
                                    deviceRotation = rotation,
                                ),
                            )
                        }

                        override val deviceRotation: Float
                            get() = state.value.deviceRotation
                    },
                )
            }

            is RateCardAction.UnregisterSensorListener -> {
                // Removes the listener registered by RequestSensorData.
                sensorDataUseCase.unregisterListener()
            }

            is RateCardAction.MoreOptionsPressed -> {
                val packages = state.value.packages
                // The default package is the first one marked default, or index 0 when none is
                // marked. It stays -1 for an empty list. For example, packages [a, b(default)]
                // give the route "home?selectionPackageIndex=1".
                var defaultIndex = packages.indexOfFirst { it.isDefault }
                if (defaultIndex == -1 && packages.isNotEmpty()) {
                    defaultIndex = 0
                }
                trackEvent(AnalyticsEvent.ALC_BOOST_UPSELL_MORE_OPTIONS_CLICKED)
                dispatchCommand(RateCardCommand.NavigateToRoute("home?selectionPackageIndex=$defaultIndex"))
            }

            is RateCardAction.HeadlineCarouselScrolled -> {
                // The carousel page number is sent as a string under the CarouselPage key.
                trackEvent(
                    type = AnalyticsEvent.RATE_CARD_HEADLINE_CAROUSEL_SCROLLED,
                    metadata = mapOf(RATE_CARD_CAROUSEL_PAGE_ANALYTIC_KEY to action.page.toString()),
                )
            }

            is RateCardAction.PackageCarouselScrolled -> {
                trackEvent(
                    type = AnalyticsEvent.RATE_CARD_PACKAGE_CAROUSEL_SCROLLED,
                    metadata = mapOf(RATE_CARD_CAROUSEL_PAGE_ANALYTIC_KEY to action.page.toString()),
                )
            }
        }
    }

    /**
     * Sends the tier discount dismissal, the generic dismissal and, for the Boost purchase upsell,
     * the upsell dismissal. Only then does it dispatch ClosePage.
     */
    suspend fun closePage() {
        trackTierDiscountEvent(
            state.value.type,
            AnalyticsEvent.RATE_CARD_TIER_TWO_DISCOUNT_DISMISSED,
            AnalyticsEvent.RATE_CARD_TIER_THREE_DISCOUNT_DISMISSED,
        )
        trackEvent(AnalyticsEvent.RATE_CARD_DISMISSED)
        if (isPurchaseUpsell()) {
            trackEvent(AnalyticsEvent.ALC_BOOST_UPSELL_DISMISSED)
        }
        dispatchCommand(RateCardCommand.ClosePage)
    }

    /**
     * Metadata keys used in the analytics events sent from this view model.
     */
    companion object {
        private const val RATE_CARD_TYPE_ANALYTIC_KEY = "RateCardType2"
        private const val RATE_CARD_CTA_TYPE_ANALYTIC_KEY = "RateCardCTAType"
        private const val RATE_CARD_CAROUSEL_PAGE_ANALYTIC_KEY = "CarouselPage"
        private const val PROMO_ID_ANALYTIC_KEY = "promoId"
    }
}
