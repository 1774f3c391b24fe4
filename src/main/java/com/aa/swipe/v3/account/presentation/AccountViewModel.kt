/*
 * Drives the account screen: loadAccount gathers the current user, premium features, Drameren
 * status, profile completion and member balances, writes them into AccountState, then starts two
 * long-lived collectors. One collector rebuilds the boost and consumable fields from each balances
 * emission, and the other derives the communities entry from the ban and new-activity flows.
 * handleAction turns each screen action into a command, a reload, a state change or an analytics
 * event, and several taps pass a debounce and a paused-profile check first. The card click lambdas
 * built here dispatch actions back into handleAction, so cards and actions form one loop. State
 * changes are copies of state.value, so fields not named in a copy keep their values.
 */
package com.aa.swipe.v3.account.presentation

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.viewModelScope
import account.model.AccountListItem
import account.model.BannerTier
import account.model.BoostProgressModel
import account.model.ConsumableCardData
import account.model.ConsumableCardType
import account.model.AccountPremiumFeatureModel
import account.model.SubscriptionCardData
import analytics.AnalyticsEventBuilder
import app.base.viewmodel.BaseViewModel
import app.featureflags.DramerenFeatureProvider
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import app.ratecard.PurchaseFlow
import app.ratecard.RateCardType2
import app.ui.action.UiAction
import com.aa.swipe.account.SubscriptionFeaturesMapper
import com.aa.swipe.alcdiscounts.interstitial.presentation.IsAlcDiscountCardEligibleUseCase
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.evvetra.home.domain.HomeStateHolder
import com.aa.swipe.evvetra.onboarding.domain.OnboardingStore
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.account.domain.MeDashBanner
import com.aa.swipe.v3.account.domain.MeDashCompletionRow
import com.aa.swipe.v3.account.domain.MeDashEvent
import com.aa.swipe.v3.account.domain.MeProfileEventTracker
import com.aa.swipe.v3.account.domain.ProfileCompletionUseCase
import com.aa.swipe.v3.account.presentation.components.CommunitiesActionModel
import com.aa.swipe.v3.account.presentation.components.LinkDestination
import com.aa.swipe.v3.account.presentation.components.ProfileCompletionTaskModel
import com.aa.swipe.v3.account.presentation.components.SubscriptionTier
import com.aa.swipe.v3.drameren.domain.usecases.EvaluateDramerenModeStatusUseCase
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.itsamatch.domain.usecase.GetCurrentUserUseCase
import com.app.swipe.boost.domain.BoostStateResolver
import com.app.swipe.boost.domain.BoostSyncer
import com.app.swipe.boost.domain.RiveBoostChecker
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.piertopier.domain.VoidAction
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import com.elvodex.network.id.SessionStore
import com.elvodex.util.ClickDebouncer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import logging.Logger
import popup.state.BoostPopupState

/**
 * The Me page's view model: loads the current user, the subscription cards, the consumable cards
 * and (with Phoenix) the profile completion tasks into [AccountState], and turns the screen's
 * [AccountAction2]s into [AccountCommand2]s for AccountWrapperFragment.
 */
class AccountViewModel(
    private val appConfiguration: AppConfiguration,
    private val memberManager: MemberBalanceManager,
    private val userIdProvider: SessionStore,
    private val enableDockerMercuryUseCase: VoidAction,
    private val getPremiumFeatureUseCase: SubscriptionFeaturesMapper,
    private val isAlcDiscountCardEligibleUseCase: IsAlcDiscountCardEligibleUseCase,
    private val eventTrackingManager: EventTrackingManager,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val evaluateDramerenStatusUseCase: EvaluateDramerenModeStatusUseCase,
    private val resources: Resources,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val rateCardRepository: RateCardRepository,
    private val getBoostEntryPoint: BoostStateResolver,
    private val isRiveBoostEnabled: RiveBoostChecker,
    private val clearPendingBoost: BoostSyncer,
    private val getProfileCompletion: ProfileCompletionUseCase,
    private val trackMeDashEvent: MeProfileEventTracker,
    private val prefs: AppPreferences,
    private val communitiesStatusFacade: HomeStateHolder,
    private val communitiesOnBoardingFacade: OnboardingStore,
) : BaseViewModel<AccountState, GlobalExternalStateChangeRouter>(
    GlobalExternalStateChangeRouter,
    AccountState(isMePageRedesignEnabled = phoenixFeatureProvider.isEnabled()),
) {

    /**
     * Guards the balances collector: startBoostChangesObserver returns early while this job is
     * active, so repeated loadAccount calls do not stack collectors.
     */
    private var boostChangesJob: Job? = null
    /**
     * Same guard for the communities collector; a new one is launched only once the previous job
     * is no longer active.
     */
    private var communitiesJob: Job? = null

    /** The command stream the screen host collects (the base's one-off commands). */
    val command get() = commandFlow

    /**
     * Read from the visibility value on each access, so a pause made while the screen is open
     * affects the next tap.
     */
    private val isProfileHidden: Boolean
        get() = appConfiguration.profileVisibility().value.isHidden

    /**
     * The when is a statement without an else, so an action that matches no branch does nothing.
     * Each branch suspends for the work it starts, so a reload holds this call until the new state
     * is written.
     */
    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is AccountAction2.Started -> loadAccount(action.refresh)
            is AccountAction2.UserAction -> sendCommand(
                AccountCommand2.UserCommand(userIdProvider.getUserId(), phoenixFeatureProvider.isEnabled())
            )
            is AccountAction2.EditUserAction -> sendCommand(AccountCommand2.EditUserCommand)
            is AccountAction2.SettingsAction -> sendCommand(AccountCommand2.SettingsCommand)
            is AccountAction2.StickersAction -> sendCommand(AccountCommand2.StickersCommand)
            is AccountAction2.SuperLikeAction -> sendUnlessHidden(AccountCommand2.SuperLikeCommand)
            is AccountAction2.NotesAction -> handleNotesTap()
            is AccountAction2.BoostAction -> handleBoostTap()
            is AccountAction2.ManualBoostPopupCtaTapped -> sendCommand(AccountCommand2.ShowBoostSelectionSheet)
            is AccountAction2.BottomSheetBoostRateCardAction ->
                sendUnlessHidden(AccountCommand2.BottomSheetBoostRateCardCommand)
            is AccountAction2.BottomSheetStartBoostAction -> sendUnlessHidden(AccountCommand2.DismissBoostSelectionSheet)
            // A boost bought or earned changes the balances: reload them.
            is AccountAction2.BoostRewardEarned, is AccountAction2.BoostRateCardPurchased -> loadAccount(true)
            // A cancelled boost rate card only runs the boost sync and sends no command.
            is AccountAction2.BoostRateCardCancelled -> clearPendingBoost.runBoostSync()
            is AccountAction2.BoostExpired -> {
                // Clears the countdown and progress before the reload, so the timer disappears at
                // once instead of waiting for the balances fetch.
                setState(state.value.copy(boostTimeRemaining = 0L, boostProgress = null))
                // The reload then sets these fields again from fresh balances through
                // updateMemberState.
                loadAccount(true)
            }
            is AccountAction2.DockerAdDisplayed -> eventTrackingManager.track(
                AnalyticsEventBuilder().setName("MORESITES_MEDASH_BANNER_DISPLAYED").build()
            )
            is AccountAction2.PremiumAction -> {
                // The tap is tracked before the purchase flow runs, so it is counted even when the
                // web flow sends no command.
                trackBanner(BannerTier.Premium)
                // The lambda receives the offer list from runPurchaseFlow, for example Promotion,
                // Introductory and None for a discounted card.
                runPurchaseFlow(action.purchaseFlow, action.isDiscounted) {
                    sendCommand(AccountCommand2.PremiumCommand(it))
                }
            }
            is AccountAction2.EliteAction -> {
                // Elite is the banner tier that bannerTier gives the TierTwo card, so trackBanner
                // finds that card.
                trackBanner(BannerTier.Elite)
                runPurchaseFlow(action.purchaseFlow, action.isDiscounted) {
                    sendCommand(AccountCommand2.EliteCommand(it))
                }
            }
            is AccountAction2.TierThreeAction -> {
                // Platinum is the banner tier of the TierThree card.
                trackBanner(BannerTier.Platinum)
                runPurchaseFlow(action.purchaseFlow, action.isDiscounted) {
                    sendCommand(AccountCommand2.TierThreeCommand(it))
                }
            }
            is AccountAction2.HelpAndSupportTapped -> sendCommand(AccountCommand2.GoToHelpAndSupport)
            is AccountAction2.SafetyTipsTapped -> sendCommand(AccountCommand2.GoToSafetyTips)
            is AccountAction2.CommunitiesTapped -> handleCommunitiesTap()
            is AccountAction2.GetVerifiedTapped -> {
                // Uses the row state last stored by VerificationRowStateChanged, so the event
                // reports what the row showed at the time of the tap.
                trackMeDash(MeDashEvent.VerificationRowTapped(state.value.verificationRowState))
                sendCommand(AccountCommand2.GetVerifiedCommand)
            }
            is AccountAction2.ShowDramerenHubCommand -> {
                // This event is sent whether or not Phoenix is on, unlike the events sent through
                // trackMeDash.
                eventTrackingManager.track(
                    AnalyticsEventBuilder().setName("DRAMEREN_MODE_ACCOUNT_SCREEN_BUTTON_TAPPED").build()
                )
                sendCommand(AccountCommand2.ShowDramerenHubCommand)
            }
            is AccountAction2.CarouselRotatedAction -> {
                // Only a real page change emits BannerDisplayed, so a repeated report of the
                // current page is not counted again.
                if (state.value.currentPagerPosition != action.position) {
                    // bannerAt returns null for an out-of-range position or for the MoreSites
                    // card, and such pages are not tracked.
                    bannerAt(action.position)?.let { trackMeDash(MeDashEvent.BannerDisplayed(it)) }
                }
                // Stored even when unchanged; loadAccount resets it to 0 when the number of cards
                // changes.
                setState(state.value.copy(currentPagerPosition = action.position))
            }
            is AccountAction2.VerificationRowStateChanged ->
                setState(state.value.copy(verificationRowState = action.verificationRowState))
            is AccountAction2.SelfieStatusResolved -> setState(state.value.copy(isBodyReady = true))
            is AccountAction2.VerificationRowDisplayed ->
                trackMeDash(MeDashEvent.VerificationRowDisplayed(action.verificationRowState))
            is AccountAction2.ProfileCompletionRowDisplayed ->
                completionRow(action.task, action.rowPosition)?.let { trackMeDash(MeDashEvent.CompletionRowDisplayed(it)) }
            is AccountAction2.ProfileCompletionTaskTapped -> {
                // A task without an analytics type is not tracked, but still navigates.
                completionRow(action.task, action.rowPosition)?.let { trackMeDash(MeDashEvent.CompletionRowTapped(it)) }
                // The inner when is an expression without an else, so it must cover every
                // LinkDestination, and a new destination needs a mapping here before it compiles.
                sendCommand(
                    when (action.task.destination) {
                        LinkDestination.ProfileEdit -> AccountCommand2.EditUserCommand
                        LinkDestination.Stickers -> AccountCommand2.StickersCommand
                        LinkDestination.Discovery -> AccountCommand2.GoToDiscoveryTab
                        LinkDestination.Swly -> AccountCommand2.GoToSwlyTab
                        LinkDestination.Inbox -> AccountCommand2.GoToInboxTab
                        LinkDestination.Dimensions -> AccountCommand2.GoToDimensions
                    }
                )
            }
        }
    }

    /** While the profile is paused, the paused toast is shown instead of [command]. */
    private suspend fun sendUnlessHidden(command: AccountCommand2) {
        // Used for SuperLike and for both boost bottom-sheet actions. The hidden check runs when
        // the command is sent, not when the action was created.
        sendCommand(if (isProfileHidden) AccountCommand2.ProfilePausedToast else command)
    }

    /**
     * Fetches run in a fixed order, each finishing before the next starts. Nothing is caught here,
     * so a failing fetch ends the call before setState, which leaves the previous state and starts
     * no observers. refresh reaches only getCurrentUser.
     */
    suspend fun loadAccount(refresh: Boolean) {
        // Invoked first, ahead of all fetches; nothing it returns is read.
        enableDockerMercuryUseCase()
        val currentUser = getCurrentUserUseCase.getCurrentUser(refresh)
        val features = getPremiumFeatureUseCase.fetchFeatures()
        val isDramerenEnabled = dramerenFeatureProvider.isAnyDramerenEnabled()
        // The status call is made only while the feature is on.
        val isDramerenActive = isDramerenEnabled && evaluateDramerenStatusUseCase()
        // Profile completion belongs to the Phoenix Me page; otherwise the tasks already held stay.
        val completion = if (phoenixFeatureProvider.isEnabled()) getProfileCompletion() else null
        // Balances are fetched here but applied after the main write through updateMemberState,
        // which builds the consumable cards, boost progress and tier.
        val memberInfo = memberManager.getBalances()
        // Built before state is read, so the pager reset below compares the new card count with
        // the count on screen.
        val cards = subscriptionCards(features)
        // Read after every suspending fetch, so changes made meanwhile by other actions carry
        // through the copy.
        val current = state.value
        // With Phoenix off, the tasks already in state are reused and only their sticker URL is
        // refreshed. For example, a Stickers task takes the new stickerUrl, or null when that URL
        // is blank.
        val tasks = (completion?.tasks ?: current.profileCompletionTasks).withStickerUrl(currentUser.stickerUrl)
        // One write for the page: a successful load clears isLoading and hasError and marks the
        // top bar and body ready.
        setState(
            current.copy(
                isTopBarVisible = true,
                isLoading = false,
                isBodyReady = true,
                hasError = false,
                thumbnailUrl = currentUser.thumbnail,
                name = currentUser.name,
                age = currentUser.age,
                stickerUrl = currentUser.stickerUrl,
                // A selected sticker hides the add-sticker view but keeps its space.
                stickerVisibility = if (currentUser.stickerUrl != null) View.VISIBLE else View.GONE,
                stickerPlaceholderVisibility = if (currentUser.stickerPlaceholderVisible) View.VISIBLE else View.GONE,
                subscriptionFeatures = features,
                premiumFeaturesUi = cards,
                // The pager goes back to the first card when the number of cards changes.
                currentPagerPosition = if (cards.size != current.premiumFeaturesUi.size) 0 else current.currentPagerPosition,
                dockerAdDisplayLocation = features?.items?.firstOrNull { it.isMoreSitesItem() }?.let { SourceOrigin.ACCOUNT.originName },
                carouselVisibility = if (cards.isEmpty()) View.GONE else View.VISIBLE,
                showDramerenModeCard = isDramerenEnabled,
                isDramerenModeActive = isDramerenActive,
                isMePageRedesignEnabled = phoenixFeatureProvider.isEnabled(),
                profileCompletionTasks = tasks,
                profileCompletionPercent = completion?.percentComplete ?: current.profileCompletionPercent,
            )
        )
        // This second write adds the member-derived fields on top of the page state written just
        // before.
        updateMemberState(memberInfo)
        // Both observers start only after the state is filled. On later loads they return at once
        // while their jobs are still active.
        startBoostChangesObserver()
        startCommunitiesObserver()
    }

    /**
     * Maps each feature item to one card in item order. A null model or a null item list gives an
     * empty list, and loadAccount then hides the carousel. Each onClick captures the purchaseFlow
     * and isDiscount computed for its item when the card is built.
     */
    private fun subscriptionCards(features: AccountPremiumFeatureModel?): ImmutableList<SubscriptionCardData> =
        features?.items?.map { feature ->
            val discount = feature as? AccountListItem.RateCardDiscount
            // Every discount item counts as a discount, even one whose end has passed.
            val isDiscount = discount != null
            // A missing end date counts as 0, so the difference comes out negative and is clamped
            // below.
            val endDate = discount?.checkoutDetails?.endDateInMilli ?: 0L
            // An end 60000 ms ahead gives 60000. An end 5000 ms in the past gives -5000, stored as
            // 0, which picks the non-discount title color for TierTwo and TierThree while
            // isDiscount stays true.
            val discountRemainingInMilli = (endDate - System.currentTimeMillis()).coerceAtLeast(0L)
            // Only a discount with web checkout details goes to the web flow.
            val purchaseFlow = if (discount?.checkoutDetails?.isWeb == true) PurchaseFlow.Web else PurchaseFlow.InApp
            // The colors and the fallback button label are fixed resource IDs chosen by rate card
            // type; only TierTwo and TierThree differ from the default branch, and a label from
            // ctaText takes precedence over the fallback.
            SubscriptionCardData(
                title = feature.title.toString(),
                mercuryMoreSitesDisplayLocation = if (feature.isMoreSitesItem()) SourceOrigin.ACCOUNT.originName else null,
                subtitle = feature.description.toString(),
                buttonText = features.ctaText[feature.type] ?: resources.getString(2131954277),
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
                    is RateCardType2.TierTwo -> if (discountRemainingInMilli > 0) 2131101453 else 2131101436
                    is RateCardType2.TierThree -> if (discountRemainingInMilli > 0) 2131101453 else 2131101451
                    else -> 2131101452
                },
                cardStyle = bannerTier(feature.type),
                discountRemainingInMilli = discountRemainingInMilli,
                isDiscount = isDiscount,
                purchaseFlow = purchaseFlow,
                onClick = when (feature.type) {
                    is RateCardType2.TierThree -> { { dispatch(AccountAction2.TierThreeAction(purchaseFlow, isDiscount)) } }
                    is RateCardType2.TierTwo -> { { dispatch(AccountAction2.EliteAction(purchaseFlow, isDiscount)) } }
                    else -> { { dispatch(AccountAction2.PremiumAction(purchaseFlow, isDiscount)) } }
                },
            )
        }?.toImmutableList() ?: persistentListOf()

    /**
     * trackBanner and bannerAt match cards by this value, and bannerAt leaves MoreSites cards out
     * of banner tracking.
     */
    private fun bannerTier(type: RateCardType2): BannerTier = when (type) {
        is RateCardType2.TierThree -> BannerTier.Platinum
        is RateCardType2.TierTwo -> BannerTier.Elite
        is RateCardType2.MoreSites -> BannerTier.MoreSites
        else -> BannerTier.Premium
    }

    /** Cards keep the order Boost, SuperLike, Notes; each is shown only while its feature is on. */
    private fun consumableCards(memberInfo: MemberInfo): ImmutableList<ConsumableCardData> =
        buildList {
            // Each flag is read again on every rebuild, so a toggle takes effect at the next
            // balances emission or reload.
            if (appConfiguration.boostPromoEnabled().value) {
                // The label depends on the boost count through boostLabel. The click dispatches
                // BoostAction, which handleBoostTap debounces.
                add(ConsumableCardData(2131231266, boostLabel(memberInfo.boost), type = ConsumableCardType.Boost) {
                    dispatch(AccountAction2.BoostAction)
                })
            }
            if (appConfiguration.superLikeEnabled.value) {
                // The super like count uses superLikeLabel, which follows the same zero rule as
                // boosts.
                add(ConsumableCardData(2131231267, superLikeLabel(memberInfo.superLike), type = ConsumableCardType.SuperLike) {
                    dispatch(AccountAction2.SuperLikeAction)
                })
            }
            if (appConfiguration.notesEnabled.value) {
                // The notes count is formatted into the string with no separate none-left case,
                // unlike boosts and super likes.
                add(ConsumableCardData(2131231579, resources.getString(2131953256, memberInfo.notes.toString()), type = ConsumableCardType.Notes) {
                    dispatch(AccountAction2.NotesAction)
                })
            }
        }.toImmutableList()

    /** A count of zero or less uses the none-left string. */
    private fun boostLabel(count: Int): String =
        if (count > 0) resources.getString(2131951764, count) else resources.getString(2131951766)

    /**
     * Same rule as boostLabel: zero or a negative count uses the none-left string.
     */
    private fun superLikeLabel(count: Int): String =
        if (count > 0) resources.getString(2131951768, count) else resources.getString(2131951767)

    /**
     * Called from loadAccount and for each balances emission. It writes only member-derived
     * fields, and the rest of the state stays as it is.
     */
    fun updateMemberState(memberInfo: MemberInfo) {
        // For example, 30000 remaining with a null duration gives progress 30000 of 30000, and a
        // remaining time of 0 or less gives null.
        val remaining = memberInfo.boostTimeRemaining
        setState(
            state.value.copy(
                boostTimeRemaining = remaining,
                // No progress once no time remains; the total falls back to the time remaining.
                boostProgress = if (remaining > 0L) BoostProgressModel(remaining, memberInfo.boostDurationInMs ?: remaining) else null,
                consumableCards = consumableCards(memberInfo),
                subscriptionTier = subscriptionTier(memberInfo.subscriptionLevel),
            )
        )
    }

    /** An unknown or empty level keeps the tier already shown only for "", otherwise clears it. */
    private fun subscriptionTier(level: String): SubscriptionTier? = when (level) {
        "" -> state.value.subscriptionTier
        // Matched against the exact name string of each rate card type, so any other spelling
        // falls to null.
        RateCardType2.TierThree.name -> SubscriptionTier.Platinum
        RateCardType2.TierTwo.name -> SubscriptionTier.Elite
        RateCardType2.TierOne.name -> SubscriptionTier.Premium
        else -> null
    }

    /**
     * Launched in viewModelScope, so the collection ends when the view model is cleared.
     */
    private fun startBoostChangesObserver() {
        if (boostChangesJob?.isActive == true) return
        boostChangesJob = viewModelScope.launch {
            // Each balances emission rebuilds the member-derived fields through updateMemberState.
            memberManager.balancesFlow.collect { updateMemberState(it) }
        }
    }

    /**
     * The communities entry shows with Phoenix and the communities flag on, for a member who is not
     * banned; its dot follows the new-activity state.
     */
    private fun startCommunitiesObserver() {
        // The guard also skips checkBanStatus, so the ban check is requested only when a new
        // collector is about to start.
        if (communitiesJob?.isActive == true) return
        communitiesStatusFacade.checkBanStatus()
        communitiesJob = viewModelScope.launch {
            // combine emits once both flows have a value and again whenever either changes. Only a
            // ban value of true hides the entry.
            combine(communitiesStatusFacade.isBannedState, communitiesStatusFacade.newActivityState) { banned, newActivity ->
                if (phoenixFeatureProvider.isEnabled() && FeatureFlags.EvveTra.isEnabled() && banned != true) {
                    CommunitiesActionModel(newActivity)
                } else {
                    null
                }
            }.collect { setState(state.value.copy(communitiesAction = it)) }
        }
    }

    /**
     * Checks run in order: debounce, paused profile, Phoenix, then the entry point that
     * getBoostEntryPoint resolves.
     */
    suspend fun handleBoostTap() {
        // The debounce runs first, so a rejected tap checks nothing and sends nothing.
        if (!ClickDebouncer.isClickAllowed(BOOST_BUTTON_ID)) return
        if (isProfileHidden) {
            sendCommand(AccountCommand2.ProfilePausedToast)
            return
        }
        // Without Phoenix the rate card opens directly and none of the popup states apply.
        if (!phoenixFeatureProvider.isEnabled()) {
            sendCommand(AccountCommand2.BoostCommand(isAlcDiscountCardEligibleUseCase.isEligible(RateCardType2.Boost)))
            return
        }
        when (getBoostEntryPoint.resolveBoostState()) {
            BoostPopupState.ManualBoostPopup -> {
                // The preference is written before the popup is shown.
                prefs.setBoostDialogInActive(true)
                sendCommand(AccountCommand2.ShowManualBoostPopup)
            }
            // The Rive check is made at tap time and its result travels in the command.
            BoostPopupState.ActiveBoost ->
                sendCommand(AccountCommand2.ShowBoostActiveSheet(isRiveBoostEnabled.isRiveBoostActive()))
            // Same command as the non-Phoenix path, with ALC discount eligibility checked for
            // Boost.
            BoostPopupState.RateCard ->
                sendCommand(AccountCommand2.BoostCommand(isAlcDiscountCardEligibleUseCase.isEligible(RateCardType2.Boost)))
            BoostPopupState.SelectionSheet -> sendCommand(AccountCommand2.ShowBoostSelectionSheet)
        }
    }

    /**
     * Uses NOTES_BUTTON_ID as its debounce key.
     */
    suspend fun handleNotesTap() {
        if (!ClickDebouncer.isClickAllowed(NOTES_BUTTON_ID)) return
        // A hidden profile gets the toast before any rate card is fetched.
        if (isProfileHidden) {
            sendCommand(AccountCommand2.ProfilePausedToast)
            return
        }
        // Requests only the None offer type, tagged with the notes button event and the account
        // origin.
        val rateCard = rateCardRepository.getRateCard(
            RateCardType2.Notes,
            SourceEvent.NOTES_ACCOUNT_BUTTON_TAPPED,
            SourceOrigin.ACCOUNT,
            listOf(OfferType.None),
        )
        // No rate card (a failed fetch) shows the error dialog.
        sendCommand(if (rateCard != null) AccountCommand2.NotesCommand(rateCard) else AccountCommand2.ShowNotesRateCardError)
    }

    /**
     * The tap is tracked before the debounce, so rapid repeat taps are counted even though they
     * send no command.
     */
    suspend fun handleCommunitiesTap() {
        eventTrackingManager.track(AnalyticsEventBuilder().setName("COMMUNITIES_ENTRY_ME_PAGE_TAPPED").build())
        if (!ClickDebouncer.isClickAllowed(COMMUNITIES_TAP_ID)) return
        // Onboarding first until its last step is done.
        sendCommand(
            if (communitiesOnBoardingFacade.isStepIncomplete()) {
                AccountCommand2.ShowCommunitiesOnboarding
            } else {
                AccountCommand2.GoToCommunities
            }
        )
    }

    /**
     * Shared by all three subscription tiers. The caller's lambda decides which command carries
     * the offers.
     */
    suspend fun runPurchaseFlow(
        purchaseFlow: PurchaseFlow,
        isDiscounted: Boolean,
        inAppFlow: suspend (List<OfferType>) -> Unit,
    ) {
        // Web checkout only logs; no purchase command is sent for it.
        if (purchaseFlow == PurchaseFlow.Web) {
            Logger.log("SwipeApplication", "Web checkout is not supported.")
            return
        }
        // With a discount the offers are Promotion, Introductory, None; without one just None.
        inAppFlow(
            buildList {
                // Promotional offers come before None: a discounted card gets three entries, and
                // any other card gets one.
                if (isDiscounted) {
                    add(OfferType.Promotion)
                    add(OfferType.Introductory)
                }
                add(OfferType.None)
            }
        )
    }

    /** Sends the banner-tapped event for the card of [tier] (none when no card has that tier). */
    private fun trackBanner(tier: BannerTier) {
        // indexOfFirst gives -1 when no card has the tier, and bannerAt returns null for -1, so
        // nothing is tracked.
        val index = state.value.premiumFeaturesUi.indexOfFirst { it.cardStyle == tier }
        bannerAt(index)?.let { trackMeDash(MeDashEvent.BannerTapped(it)) }
    }

    /** Banner data for the subscription card at [position]; the MoreSites card has none. */
    private fun bannerAt(position: Int): MeDashBanner? {
        // Positions refer to the cards currently in state, which is the last loaded carousel.
        val cards = state.value.premiumFeaturesUi
        val card = cards.getOrNull(position) ?: return null
        if (card.cardStyle == BannerTier.MoreSites) return null
        // The position is one-based, so the first card is reported as 1 of cards.size. The
        // any-discount flag looks at every card, MoreSites included.
        return MeDashBanner(
            card.cardStyle,
            card.isDiscount,
            state.value.subscriptionTier,
            cards.any { it.isDiscount },
            position + 1,
            cards.size,
            card.buttonText,
        )
    }

    /**
     * Returns null for a task without an analytics type, so callers skip tracking. The row
     * position becomes one-based, and the sticker flag is true only for a non-blank URL.
     */
    private fun completionRow(task: ProfileCompletionTaskModel, rowPosition: Int): MeDashCompletionRow? {
        val analyticsType = task.analyticsType ?: return null
        return MeDashCompletionRow(
            analyticsType,
            rowPosition + 1,
            task.priorityRank,
            state.value.profileCompletionPercent,
            !state.value.stickerUrl.isNullOrBlank(),
        )
    }

    /** Me dashboard events are sent only on the Phoenix Me page. */
    private fun trackMeDash(event: MeDashEvent) {
        // Reads the flag held in state, which loadAccount refreshes, rather than asking the
        // provider again.
        if (!state.value.isMePageRedesignEnabled) return
        trackMeDashEvent.track(event)
    }

    /** The Stickers task shows the member's sticker; a blank URL is kept as null. */
    private fun List<ProfileCompletionTaskModel>.withStickerUrl(stickerUrl: String?): ImmutableList<ProfileCompletionTaskModel> =
        map { task ->
            if (task.destination == LinkDestination.Stickers) task.copy(stickerImageUrl = stickerUrl?.takeIf { it.isNotBlank() }) else task
        }.toImmutableList()

    /**
     * Debounce keys passed to ClickDebouncer, one for each tap handler.
     */
    companion object {
        /** Keeps boost taps debounced apart from other buttons. */
        private const val BOOST_BUTTON_ID = "accountBoostButtonId"
        private const val NOTES_BUTTON_ID = "AccountViewModel"
        private const val COMMUNITIES_TAP_ID = "CommunitiesEntryTap"
    }
}
