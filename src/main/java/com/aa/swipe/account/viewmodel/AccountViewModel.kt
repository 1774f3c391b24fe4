/*
 * Builds the account screen's state and turns taps into navigation, boost and purchase commands
 * for the view. A held user, member balance and subscription features feed computed labels and
 * visibilities. loadAccount combines these into one AccountLoaded state, together with carousel
 * cards and consumable cards. The click lambdas on those cards send actions back through
 * dispatchAction. handleAction is the single entry point for actions and maps each one to a
 * command, sometimes after debounce, profile visibility, feature flag or boost state checks.
 * loadAccount does nothing until updateUser has set a user, and initResources must run before any
 * label that reads resources is evaluated.
 */
package com.aa.swipe.account.viewmodel

import account.model.AccountListItem
import account.model.BannerTier
import account.model.ConsumableCardData
import account.model.AccountPremiumFeatureModel
import account.model.SubscriptionCardData
import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.PurchaseFlow
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import popup.state.BoostPopupState
import android.app.Application
import android.content.res.Resources
import android.view.View
import com.aa.swipe.account.SubscriptionFeaturesMapper
import com.aa.swipe.account.model.AccountAction
import com.aa.swipe.account.model.AccountCommand
import com.aa.swipe.account.model.AccountState
import com.aa.swipe.alcdiscounts.interstitial.presentation.IsAlcDiscountCardEligibleUseCase
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.boost.domain.BoostStateResolver
import com.app.swipe.boost.domain.BoostSyncer
import com.app.swipe.boost.domain.RiveBoostChecker
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.elvodex.network.id.SessionStore
import com.aa.swipe.piertopier.domain.VoidAction
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.ClickDebouncer
import com.aa.swipe.v3.drameren.domain.usecases.EvaluateDramerenModeStatusUseCase
import app.featureflags.DramerenFeatureProvider
import app.featureflags.PhoenixFeatureProvider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import logging.Logger

/**
 * Starts in AccountState.Loading, which is replaced only when loadAccount runs with a non-null
 * user.
 */
class AccountViewModel(
    private val context: Application,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val appConfiguration: AppConfiguration,
    private val memberManager: MemberBalanceManager,
    private val userIdProvider: SessionStore,
    private val rateCardRepository: RateCardRepository,
    private val getPremiumFeatureUseCase: SubscriptionFeaturesMapper,
    private val enableDockerMercuryUseCase: VoidAction,
    private val isAlcDiscountCardEligibleUseCase: IsAlcDiscountCardEligibleUseCase,
    private val eventTrackingManager: EventTrackingManager,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val evaluateDramerenStatusUseCase: EvaluateDramerenModeStatusUseCase,
    private val isRiveBoostEnabled: RiveBoostChecker,
    private val getBoostEntryPoint: BoostStateResolver,
    private val clearPendingBoost: BoostSyncer,
    private val prefs: AppPreferences
) : MviViewModel<AccountState>(AccountState.Loading()) {

    /**
     * Source of the name, thumbnail, age, stickers and subheading attributes; while it is null,
     * loadAccount returns without touching state.
     */
    private var user: User? = null
    /**
     * When null, the boost and super like labels become empty strings, the notes label becomes
     * null (shown as empty) and boostTimeRemaining falls back to 0.
     */
    private var memberInfo: MemberInfo? = null
    /**
     * Null or empty items hide the carousel with GONE and make premiumFeatures an empty list.
     */
    private var subscriptionFeatures: AccountPremiumFeatureModel? = null
    private var currentPagerPosition = 0
    /**
     * Only counts as active on screen when the Drameren feature flag is also on; see loadAccount.
     */
    private var cachedIsDramerenModeActive: Boolean = false
    private var boostChangesJob: Job? = null
    /**
     * Reading this before initResources throws, because lateinit properties have no default value.
     */
    private lateinit var resources: Resources

    /**
     * Must be called before loadAccount builds labels from a non-null memberInfo, since those
     * labels read resources.
     */
    fun initResources(resources: Resources) {
        this.resources = resources
    }

    // A user edited elsewhere replaces the held one, and the account is built again from it.
    fun updateUser(user: User) {
        this.user = user
        viewModelScope.launch { loadAccount() }
    }

    /**
     * A positive count is passed as a format argument, so 3 super likes fill the count into the
     * first string; 0 or a negative count uses the second string with no argument. A null
     * memberInfo yields an empty string.
     */
    private val superLikeLabel
        get() = memberInfo?.superLike?.let { count ->
            if (count > 0) {
                resources.getString(2131951768, count)
            } else {
                resources.getString(2131951767)
            }
        } ?: ""

    /**
     * Same rule as the super like label: a positive boost count is formatted into the first
     * string, 0 or less picks the fallback string, and a null memberInfo gives an empty string.
     */
    private val boostLabel
        get() = memberInfo?.boost?.let { count ->
            if (count > 0) {
                resources.getString(2131951764, count)
            } else {
                resources.getString(2131951766)
            }
        } ?: ""

    /**
     * The notes count is turned into text before formatting, and the whole label is null when
     * memberInfo is null.
     */
    private val notesLabel: String?
        get() = memberInfo?.let { resources.getString(2131953256, it.notes.toString()) }

    /**
     * Picks the first sticker whose selectedPosition is 1; it is null when there is no user, the
     * user has no stickers, or none sits in that position.
     */
    private val selectedStickerUrl: String?
        get() {
            return user
                ?.userStickers
                ?.firstOrNull { it.selectedPosition == 1 }
                ?.stickerUrl
        }

    private val stickerVisibility: Int
        get() = if (selectedStickerUrl != null) View.INVISIBLE else View.VISIBLE

    /**
     * Gives a suffix such as ", 28" for age 28, but only while prefs reports the profile
     * completion toast as pending. A null user or an age of 0 falls to 0 and returns null.
     */
    private val ageSuffix: String?
        get() {
            val age = user?.age ?: 0
            return if (
                prefs.isProfileCompletionToastPending() &&
                age > 0
            ) {
                ", $age"
            } else {
                null
            }
        }

    private val subscriptionVisibility: Int
        get() = if (subscriptionFeatures?.items.isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * Read again on each access, so every tap checks visibility as it is at that moment instead of
     * a cached value.
     */
    private val isProfileHidden: Boolean
        get() = appConfiguration.profileVisibility().value.isHidden

    /**
     * A null attribute name becomes an empty string, so responses named A, null and B join to "A,
     * , B".
     */
    private fun attributeNameOrEmpty(selectionView: ProfileAttributeSelectionView) = selectionView.name ?: ""

    /**
     * These helpers route card clicks through dispatchAction, so card taps reach handleAction like
     * any other action.
     */
    private fun sendNotesAction() {
        dispatchAction(AccountAction.NotesAction)
    }

    private fun sendTierThreeAction(purchaseFlow: PurchaseFlow, isDiscounted: Boolean) {
        dispatchAction(AccountAction.TierThreeAction(purchaseFlow, isDiscounted))
    }

    private fun sendEliteAction(purchaseFlow: PurchaseFlow, isDiscounted: Boolean) {
        dispatchAction(AccountAction.EliteAction(purchaseFlow, isDiscounted))
    }

    private fun sendPremiumAction(purchaseFlow: PurchaseFlow, isDiscounted: Boolean) {
        dispatchAction(AccountAction.PremiumAction(purchaseFlow, isDiscounted))
    }

    private fun sendBoostAction() {
        dispatchAction(AccountAction.BoostAction)
    }

    private fun sendSuperLikeAction() {
        dispatchAction(AccountAction.SuperLikeAction)
    }

    suspend fun handleBoostTap() {
        // A second tap that the debouncer rejects under this key exits before any command is sent.
        if (!ClickDebouncer.isClickAllowed(BOOST_BUTTON_ID)) return

        // If the boost entry point config or the Phoenix flag is off, or the profile is hidden,
        // state resolution is skipped. BoostCommand is sent straight away with the hidden flag and
        // the boost discount eligibility.
        if (!appConfiguration.boostEntryPointEnabled.value || !phoenixFeatureProvider.isEnabled() || isProfileHidden) {
            dispatchCommand(
                AccountCommand.BoostCommand(
                    isProfileHidden,
                    isAlcDiscountCardEligibleUseCase.isEligible(RateCardType2.Boost)
                )
            )
            return
        }

        // Each resolved popup state leads to exactly one command.
        when (getBoostEntryPoint.resolveBoostState()) {
            BoostPopupState.ManualBoostPopup -> {
                // The dialog flag is stored in prefs before the popup command is sent.
                prefs.setBoostDialogInActive(true)
                dispatchCommand(AccountCommand.ShowManualBoostPopup)
            }

            BoostPopupState.ActiveBoost -> {
                dispatchCommand(
                    AccountCommand.ShowBoostActiveSheet(
                        isRiveBoostEnabled = isRiveBoostEnabled.isRiveBoostActive()
                    )
                )
            }

            BoostPopupState.RateCard -> {
                dispatchCommand(
                    AccountCommand.BoostCommand(
                        userHidden = false,
                        isBoostDiscountEligible = isAlcDiscountCardEligibleUseCase.isEligible(RateCardType2.Boost)
                    )
                )
            }

            BoostPopupState.SelectionSheet -> {
                dispatchCommand(AccountCommand.ShowBoostSelectionSheet)
            }
        }
    }

    suspend fun onManualBoostPopupCtaTapped() {
        dispatchCommand(AccountCommand.ShowBoostSelectionSheet)
    }

    /**
     * A Web flow only logs and returns, so inAppFlow is never called. Any other flow gets an
     * ordered offer list: discounted gives Promotion, Introductory, None, and otherwise the list
     * holds only None.
     */
    suspend fun runPurchaseFlow(
        purchaseFlow: PurchaseFlow,
        isDiscounted: Boolean,
        inAppFlow: suspend (List<OfferType>) -> Unit
    ) {
        when (purchaseFlow) {
            PurchaseFlow.Web -> {
                Logger.log("SwipeApplication", "Web checkout is not supported.")
                return
            }

            else -> inAppFlow(
                mutableListOf<OfferType>().apply {
                    if (isDiscounted) {
                        add(OfferType.Promotion)
                        add(OfferType.Introductory)
                    }
                    add(OfferType.None)
                }
            )
        }
    }

    /**
     * Rebuilds the whole AccountLoaded state from the held user, memberInfo, subscriptionFeatures
     * and config flags. It is called again after a user update and after each carousel rotation.
     */
    suspend fun loadAccount() {
        val currentUser = user ?: return

        // App behavior names one attribute id. The user's attribute with the same id has its
        // response names joined with ", ". The result is null when no id is set or the user has no
        // matching attribute.
        val followingAttributeText = AppBehaviorAccessor.appBehavior.accountScreenSubheadingUserAttribute
            ?.let { attributeId ->
                currentUser.userProfileAttributes.find { it.id == attributeId.value }
            }
            ?.responses
            ?.joinToString(", ") { attributeNameOrEmpty(it) }

        val subscriptionCardData = subscriptionFeatures?.items
            ?.map { feature ->
                val data = feature as? AccountListItem.RateCardDiscount
                val isDiscount = data != null
                val endDateInMilli = data?.checkoutDetails?.endDateInMilli ?: 0L
                // Clamped at zero: an end time of 10000 with now at 4000 gives 6000, while an
                // expired discount or a missing end time (0) gives 0.
                val discountRemainingInMilli = (endDateInMilli - System.currentTimeMillis()).coerceAtLeast(0L)

                // Web is chosen only when the discount's checkout details say so; a missing
                // discount or missing details fall through to InApp.
                val purchaseFlow = if (data?.checkoutDetails?.isWeb == true) {
                    PurchaseFlow.Web
                } else {
                    PurchaseFlow.InApp
                }

                SubscriptionCardData(
                    title = feature.title.toString(),
                    subtitle = feature.description.toString(),
                    buttonText = subscriptionFeatures?.ctaText?.get(feature.type)
                        ?: context.getString(2131954277),
                    buttonColor = when (feature.type) {
                        is RateCardType2.TierTwo -> 2131100281
                        is RateCardType2.TierThree -> 2131100284
                        else -> 2131100285
                    },
                    buttonTextColor = when (feature.type) {
                        is RateCardType2.TierTwo -> 2131101444
                        is RateCardType2.TierThree -> 2131101446
                        else -> 2131101448
                    },
                    titleColor = when (feature.type) {
                        is RateCardType2.TierTwo ->
                            if (discountRemainingInMilli > 0) {
                                2131101453
                            } else {
                                2131101436
                            }

                        is RateCardType2.TierThree ->
                            if (discountRemainingInMilli > 0) {
                                2131101453
                            } else {
                                2131101451
                            }

                        else -> 2131101452
                    },
                    cardStyle = when (feature.type) {
                        is RateCardType2.TierThree -> BannerTier.Platinum
                        is RateCardType2.TierTwo -> BannerTier.Elite
                        is RateCardType2.MoreSites -> BannerTier.MoreSites
                        else -> BannerTier.Premium
                    },
                    isDiscount = isDiscount,
                    discountRemainingInMilli = discountRemainingInMilli,
                    purchaseFlow = purchaseFlow,
                    onClick = when (feature.type) {
                        is RateCardType2.TierThree -> {
                            { sendTierThreeAction(purchaseFlow, isDiscount) }
                        }

                        is RateCardType2.TierTwo -> {
                            { sendEliteAction(purchaseFlow, isDiscount) }
                        }

                        else -> {
                            { sendPremiumAction(purchaseFlow, isDiscount) }
                        }
                    }
                )
            }
            ?.let { it.toImmutableList() }
            ?: kotlinx.collections.immutable.persistentListOf()

        // The flag is read on every load, so a flag change shows up on the next rebuild.
        val isDramerenFeatureEnabled = dramerenFeatureProvider.isAnyDramerenEnabled()

        // Drameren mode is shown as active only when the feature flag is on and the cached status
        // is true.
        val showChivalFeature = isDramerenFeatureEnabled && cachedIsDramerenModeActive

        // Cards are added in the order boost, super like, notes, each only when its config flag is
        // on, so the list can hold zero to three cards.
        val consumableCardDataItems = mutableListOf<ConsumableCardData>().apply {
            if (appConfiguration.boostEnabled.value) {
                add(
                    ConsumableCardData(icon = 2131231266, title = boostLabel) {
                        sendBoostAction()
                    }
                )
            }
            if (appConfiguration.superLikeEnabled.value) {
                add(
                    ConsumableCardData(icon = 2131231267, title = superLikeLabel) {
                        sendSuperLikeAction()
                    }
                )
            }
            if (appConfiguration.notesEnabled.value) {
                add(
                    ConsumableCardData(icon = 2131231579, title = notesLabel.orEmpty()) {
                        sendNotesAction()
                    }
                )
            }
        }.let { it.toImmutableList() }

        // A single state update per load replaces every field at once.
        updateState(
            AccountState.AccountLoaded(
                thumbnailUrl = currentUser.getThumbnail(),
                name = currentUser.name,
                age = ageSuffix,
                stickerUrl = selectedStickerUrl,
                boostTimeRemaining = memberInfo?.boostTimeRemaining ?: 0L,
                carouselVisibility = subscriptionVisibility,
                stickerPlaceholderVisibility = if (isDramerenFeatureEnabled || !appConfiguration.profileSectionEnabled.value) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                },
                stickerVisibility = stickerVisibility,
                premiumFeatures = subscriptionCardData,
                userSubheading = followingAttributeText,
                consumableCards = consumableCardDataItems,
                showDramerenModeCard = isDramerenFeatureEnabled,
                isDramerenModeActive = showChivalFeature
            )
        )
    }

    suspend fun handleNotesTap() {
        // A tap that the debouncer rejects is dropped before any work is done.
        if (!ClickDebouncer.isClickAllowed(tag)) return

        // A hidden profile only shows a toast: no rate card is fetched and no analytics event is
        // sent.
        if (isProfileHidden) {
            dispatchCommand(AccountCommand.ProfilePausedToast)
            return
        }

        // Requests the Notes rate card from the account button origin, offering no promotion or
        // introductory offers.
        val rateCard = rateCardRepository.getRateCard(
            RateCardType2.Notes,
            SourceEvent.NOTES_ACCOUNT_BUTTON_TAPPED,
            SourceOrigin.ACCOUNT,
            listOf(OfferType.None),
        )
        val rateCardType = rateCard?.type?.name

        // Sent after the fetch, whether or not it returned a card.
        AnalyticsTracker.sendEventForUser(
            "Account.NotesButtonRC",
            AnalyticsEvent.NOTES_BUTTON_CLICKED,
            userIdProvider.getUserId()
        )

        // The card must be non-null and its type name must match Notes; a missing card or any
        // other type shows the error command instead.
        if (rateCard != null && rateCardType == RateCardType2.Notes.name) {
            dispatchCommand(AccountCommand.NotesCommand(rateCard))
        } else {
            dispatchCommand(AccountCommand.ShowNotesRateCardError)
        }
    }

    /**
     * Single dispatcher for actions from the view and from card lambdas; actions it does not list
     * are ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is AccountAction.UserAction -> {
                // Takes the user id from the current value of the auth flow when the tap happens.
                dispatchCommand(AccountCommand.UserCommand(userIdProvider.getAuthFlow().value.id))
            }

            is AccountAction.SettingsAction -> {
                dispatchCommand(AccountCommand.SettingsCommand)
            }

            is AccountAction.EditUserAction -> {
                dispatchCommand(AccountCommand.EditUserCommand)
            }

            is AccountAction.StickersAction -> {
                dispatchCommand(AccountCommand.StickersCommand)
            }

            is AccountAction.BoostAction -> {
                handleBoostTap()
            }

            is AccountAction.ManualBoostPopupCtaTapped -> {
                onManualBoostPopupCtaTapped()
            }

            is AccountAction.NotesAction -> {
                handleNotesTap()
            }

            is AccountAction.BottomSheetStartBoostAction -> {
                // The hidden flag goes into the command, so the receiver can react to a paused
                // profile.
                dispatchCommand(AccountCommand.BottomSheetStartBoostCommand(isProfileHidden))
            }

            is AccountAction.BottomSheetBoostRateCardAction -> {
                dispatchCommand(AccountCommand.BottomSheetBoostRateCardCommand(isProfileHidden))
            }

            is AccountAction.SuperLikeAction -> {
                dispatchCommand(AccountCommand.SuperLikeCommand(isProfileHidden))
            }

            is AccountAction.PremiumAction -> {
                runPurchaseFlow(
                    purchaseFlow = action.purchaseFlow,
                    isDiscounted = action.isDiscounted,
                    inAppFlow = { offerTypes ->
                        dispatchCommand(AccountCommand.PremiumCommand(offerTypes))
                    }
                )
            }

            is AccountAction.EliteAction -> {
                runPurchaseFlow(
                    purchaseFlow = action.purchaseFlow,
                    isDiscounted = action.isDiscounted,
                    inAppFlow = { offerTypes ->
                        dispatchCommand(AccountCommand.EliteCommand(offerTypes))
                    }
                )
            }

            is AccountAction.TierThreeAction -> {
                runPurchaseFlow(
                    purchaseFlow = action.purchaseFlow,
                    isDiscounted = action.isDiscounted,
                    inAppFlow = { offerTypes ->
                        dispatchCommand(AccountCommand.TierThreeCommand(offerTypes))
                    }
                )
            }

            is AccountAction.CarouselRotatedAction -> {
                // Stores the new position, then rebuilds the whole state.
                currentPagerPosition = action.position
                loadAccount()
            }

            is AccountAction.ShowDramerenHubCommand -> {
                // The analytics event is tracked before the hub command is sent.
                eventTrackingManager.track(
                    event = AnalyticsEventBuilder()
                        .setName("DRAMEREN_MODE_ACCOUNT_SCREEN_BUTTON_TAPPED")
                        .build()
                )
                dispatchCommand(AccountCommand.ShowDramerenHubCommand)
            }

            is AccountAction.BoostRateCardCancelled -> {
                // Cancelling the boost rate card only runs a boost sync; no command is sent to the
                // view.
                clearPendingBoost.runBoostSync()
            }

            else -> Unit
        }
    }

    companion object {
        /**
         * Debounce key used only by handleBoostTap, so boost taps are throttled apart from the
         * notes button.
         */
        private const val BOOST_BUTTON_ID = "accountBoostButtonId"
    }
}
