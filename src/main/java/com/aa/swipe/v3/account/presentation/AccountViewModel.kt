package com.aa.swipe.v3.account.presentation

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.viewModelScope
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import billing.ProductTier
import app.ratecard.PurchaseFlow
import billing.RateCardLocation
import billing.RateCardTrigger
import boostentry.BoostEntryPoint
import com.aa.swipe.R
import com.aa.swipe.account.SubscriptionFeaturesMapper
import com.aa.swipe.alcdiscounts.interstitial.presentation.IsAlcDiscountCardEligibleUseCase
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.boost.domain.BoostStateResolver
import com.app.swipe.boost.domain.BoostSyncer
import com.app.swipe.boost.domain.RiveBoostChecker
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.core.configuration.ConfigurationProvider
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.PaywallSource
import com.aa.swipe.model.MemberInfo
import com.elvodex.network.id.SessionStore
import com.aa.swipe.piertopier.domain.EngineEligibility
import com.aa.swipe.piertopier.domain.InterstitialManager
import com.aa.swipe.piertopier.domain.VoidAction
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.evvetra.home.domain.HomeStateHolder
import com.aa.swipe.evvetra.onboarding.domain.OnboardingStore
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.Breadcrumbs
import com.elvodex.util.shouldHandleClick
import com.aa.swipe.v3.account.domain.MeDashBanner
import com.aa.swipe.v3.account.domain.MeDashEvent
import com.aa.swipe.v3.account.domain.MeProfileEventTracker
import com.aa.swipe.v3.account.domain.ProfileCompletionUseCase
import com.aa.swipe.v3.account.domain.MeDashCompletionRow
import com.aa.swipe.v3.account.presentation.components.LinkDestination
import com.aa.swipe.v3.account.presentation.components.FeatureButtonStyle
import com.aa.swipe.v3.account.presentation.components.ProfileCompletionModel
import com.aa.swipe.v3.account.presentation.components.ProfileCompletionTaskModel
import com.aa.swipe.v3.account.presentation.components.SubscriptionTier
import com.aa.swipe.v3.drameren.domain.usecases.EvaluateDramerenModeStatusUseCase
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.featurestatus.domain.usecases.FeatureStatusUseCase
import com.aa.swipe.v3.itsamatch.domain.usecase.GetCurrentUserUseCase
import analytics.AnalyticsEventBuilder
import app.featureflags.DramerenFeatureProvider
import featureflags.FeatureFlag
import app.featureflags.PhoenixFeatureProvider
import features.BoostInfo
import features.ConsumableType
import features.ConsumableUiModel
import features.FeatureCardModel
import com.aa.swipe.model.PremiumFeature
import features.PremiumFeatures
import features.SubscriptionTierModel
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import app.base.viewmodel.BaseViewModel
import mvi.ViewAction
import mvi.ViewCommand
import timer.Countdown

class AccountViewModel(
    private val appConfiguration: AppConfiguration,
    private val memberManager: MemberBalanceManager,
    private val configManager: ConfigurationHolder,
    private val userIdProvider: SessionStore,
    private val mercuryFacade: InterstitialManager,
    private val isMercuryMoreSitesEnabledUseCase: EngineEligibility,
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
    private val refreshFeaturesStatus: FeatureStatusUseCase,
    private val getProfileCompletion: ProfileCompletionUseCase,
    private val trackMeDashEvent: MeProfileEventTracker,
    private val prefs: AppPreferences,
    private val communitiesStatusFacade: HomeStateHolder,
    private val communitiesOnBoardingFacade: OnboardingStore
) : BaseViewModel<State, GlobalExternalStateChangeRouter>(
    GlobalExternalStateChangeRouter,
    State(
        isPhoenixEnabled = phoenixFeatureProvider.isEnabled(),
        isAlcDiscountCardEnabled = appConfiguration.isAlcDiscountCardEnabled.value
    )
) {

    private var boostChangesJob: Job? = null
    private var moreSitesJob: Job? = null

    private val rateCardsSettled = MutableStateFlow(false)
    private val selfieStatusResolved = MutableStateFlow(false)
    private val communitiesEntryCollectionStarted = AtomicBoolean(false)

    suspend fun evaluateDramerenStatus(): Boolean {
        // When the feature is off, the use case is not called.
        return if (dramerenFeatureProvider.isAnyDramerenEnabled()) {
            evaluateDramerenStatusUseCase()
        } else {
            false
        }
    }

    fun isProfileHidden(): Boolean = appConfiguration.profileVisibility().value.isHidden()
    fun hasActiveBoost(memberInfo: MemberInfo): Boolean = memberInfo.getBoostTimeRemaining() > 0L

    fun refreshAccount(refresh: Boolean) {
        viewModelScope.launch {
            enableDockerMercuryUseCase()
            loadProfileAttributes(refresh)
            // Set only after loadProfileAttributes finishes, so observeMoreSitesEnabled emits
            // false until the current user and sticker URL are in state. The flag is never reset,
            // so later refreshes do not gate on it again.
            rateCardsSettled.value = true

            coroutineScope {
                val features = async { getFeatures() }
                val profileCompletion = async { loadProfileCompletion() }
                val dramerenModeActive = async { evaluateDramerenStatus() }
                // Runs alongside the selfie wait, so the two 1500 ms bounds overlap. The worst
                // case before the first profile update is about 1.5 s, not 3 s.
                val moreSitesAvailable = async { awaitRateCardsSettled() }
                // Suspends until a SelfieStatusResolved action arrives or the timeout passes, then
                // continues either way. The flag stays true afterwards, so later refreshes do not
                // wait.
                awaitSelfieStatus()
                updateProfileState(
                    dramerenModeActive.await(),
                    features.await(),
                    moreSitesAvailable.await(),
                    profileCompletion.await(),
                    memberManager.memberInfoFlow.first()
                )
            }

            // Started only after the first profile state is written, because the observer builds
            // on state.value.featureUiModel. The isActive guard keeps repeated loads from adding
            // collectors.
            startMoreSitesObserver()
        }

        // These three run when refreshAccount is called, without waiting for the profile load
        // launched above.
        startBoostChangesObserver()
        communitiesStatusFacade.refresh()
        startCommunitiesObserver()
    }

    override suspend fun handleAction(action: ViewAction) {
        when (action) {
            is Action.Load -> refreshAccount(action.refresh)
            is Action.ProfilePreviewTapped -> sendCommand(
                Command.OpenProfilePreview(userIdProvider.currentId.value.id, phoenixFeatureProvider.isEnabled())
            )
            is Action.SettingsTapped -> sendCommand(Command.OpenSettings)
            is Action.CommunitiesTapped -> handleCommunitiesTap()
            is Action.EditProfileTapped -> sendCommand(Command.OpenProfileEdit)
            is Action.StickersTapped -> sendCommand(Command.OpenStickers)
            is Action.SectionTapped -> {
                // Logs the section already in state, not one carried by the action.
                trackMeDashEvent(MeDashEvent.SectionTapped(state.value.selectedSection))
                sendCommand(Command.OpenSection)
            }
            is Action.SelectedSectionChanged -> setState(state.value.copy(selectedSection = action.section))
            is Action.SectionViewed -> trackMeDashEvent(MeDashEvent.SectionViewed(action.value))
            is Action.TaskDisplayed -> {
                val eventData = buildTaskEventData(action.task, action.position)
                if (eventData != null) {
                    trackMeDashEvent(MeDashEvent.CompletionRowDisplayed(eventData))
                }
            }
            is Action.ProfileCompletionTapped -> sendCommand(Command.OpenProfileCompletion)
            is Action.TaskTapped -> {
                // The event is skipped for a task without an id, but navigation still happens.
                val eventData = buildTaskEventData(action.task, action.position)
                if (eventData != null) {
                    trackMeDashEvent(MeDashEvent.CompletionRowTapped(eventData))
                }
                val command: Command = when (action.task.destination) {
                    LinkDestination.ProfileEdit -> Command.OpenProfileEdit
                    LinkDestination.Stickers -> Command.OpenStickers
                    LinkDestination.Discovery -> Command.OpenDiscovery
                    LinkDestination.Swly -> Command.OpenSwly
                    LinkDestination.Inbox -> Command.OpenInbox
                    LinkDestination.Dimensions -> Command.OpenDimensions
                }
                sendCommand(command)
            }
            is Action.VerificationTapped -> sendCommand(Command.OpenVerification)
            is Action.BoostTapped -> onBoostTapped()
            is Action.BoostStoreTapped -> openBoostStore()
            is Action.PendingBoostHandled -> clearPendingBoost()
            is Action.BoostExpired -> onBoostExpired()
            is Action.BoostInfoTapped -> sendCommand(Command.ShowBoostInfo)
            is Action.ConnectionsTapped -> handleConnectionsTap()
            is Action.BoostPurchaseTapped -> runCommand { Command.OpenBoostStore }
            is Action.SuperLikeTapped -> runCommand { Command.OpenSuperLikeStore }
            is Action.NotesTapped -> handleNotesButtonTap()
            is Action.PremiumTapped -> {
                selectTier(SubscriptionTierModel.Premium)
                launchPurchase(action.purchaseFlow, action.isDiscounted) { offerTypes ->
                    sendCommand(Command.PurchasePremium(offerTypes))
                }
            }
            is Action.EliteTapped -> {
                selectTier(SubscriptionTierModel.Elite)
                launchPurchase(action.purchaseFlow, action.isDiscounted) { offerTypes ->
                    sendCommand(Command.PurchaseElite(offerTypes))
                }
            }
            is Action.PlatinumTapped -> {
                selectTier(SubscriptionTierModel.Platinum)
                launchPurchase(action.purchaseFlow, action.isDiscounted) { offerTypes ->
                    sendCommand(Command.PurchasePlatinum(offerTypes))
                }
            }
            is Action.FeaturePageSelected -> {
                // Compared before the state update below, so the shown-event fires only on a real
                // page change. The banner event fires on every selection.
                if (state.value.featuresPagerSelectedPosition != action.position) {
                    onFeatureShown(action.position)
                }
                val eventData = getBannerCount(action.position)
                if (eventData != null) {
                    trackMeDashEvent(MeDashEvent.BannerTapped(eventData))
                }
                setState(state.value.copy(featuresPagerSelectedPosition = action.position))
            }
            is Action.DramerenTapped -> {
                eventTrackingManager.track(
                    AnalyticsEventBuilder()
                        .setName("DRAMEREN_MODE_ACCOUNT_SCREEN_BUTTON_TAPPED")
                        .build(),
                )
                sendCommand(Command.OpenDramerenMode)
            }
            is Action.MoreSitesBannerVisible -> {
                // moreSitesLocation is set only in Phoenix mode while MoreSites is available.
                if (state.value.moreSitesLocation != null) {
                    trackMoreSitesBannerDisplayed()
                }
            }
            is Action.UpgradeTapped -> memberManager.showPaywall(PaywallSource.ACCOUNT)
            is Action.SelfieStatusResolved -> {
                selfieStatusResolved.value = true
            }
        }
    }

    // Waits up to the body load timeout for the first more-sites availability value.
    suspend fun awaitRateCardsSettled(): Boolean {
        return withTimeoutOrNull(BODY_LOAD_TIMEOUT_MS) { observeMoreSitesEnabled().first() } ?: false
    }

    suspend fun awaitSelfieStatus() {
        // A timeout yields null and is ignored. The caller proceeds as if the status were
        // resolved.
        withTimeoutOrNull(BODY_LOAD_TIMEOUT_MS) { selfieStatusResolved.first { it } }
    }

    suspend fun loadProfileAttributes(refresh: Boolean) {
        val currentUser = getCurrentUserUseCase(refresh)
        val featuredAttribute = ConfigurationProvider.current.featuredAttribute
        // Null when no featured attribute is configured or the user lacks it. Responses are joined
        // with ", ", and a null name becomes an empty entry, for example "A, , B".
        val selectedOption =
            featuredAttribute?.let { rule ->
                currentUser
                    .attributes
                    .firstOrNull { it.id == rule.value }?.responses
                    ?.joinToString(", ") { option -> option.name ?: "" }
            }
        val mercuryM7 = dramerenFeatureProvider.isAnyDramerenEnabled()
        val value = state.value
        setState(
            value.copy(
                name = currentUser.name.orEmpty(),
                height = currentUser.height,
                weight = currentUser.weight,
                stickerImageUrl = currentUser.stickerImageUrl,
                waveVisibility = if (mercuryM7 || !appConfiguration.showSuperLike.value) View.INVISIBLE else View.VISIBLE,
                favoriteLabelVisibility = if (currentUser.hasFavorite) View.VISIBLE else View.GONE,
                favorite = selectedOption,
                isMercuryM7 = mercuryM7,
                isAlcDiscountCardEnabled = appConfiguration.isAlcDiscountCardEnabled.value,
                profileCompletionTasks = state.value.profileCompletionTasks.withStickerUrl(currentUser.stickerImageUrl),
            )
        )
    }

    fun trackMoreSitesBannerDisplayed() {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName("MORESITES_MEDASH_BANNER_DISPLAYED")
                .build(),
        )
    }

    fun onFeatureShown(position: Int) {
        val feature = state.value.featureUiModel?.items?.getOrNull(position)
        if (feature != null && feature.isMoreSites) {
            trackMoreSitesBannerDisplayed()
        }
    }

    private suspend fun onBoostTapped() {
        if (!shouldHandleClick(BOOST_BUTTON_ID)) return
        if (isProfileHidden()) {
            sendCommand(Command.ShowProfileHidden)
            return
        }
        // The entry-point resolver is used only when both the config flag and the Phoenix flag
        // allow it. Otherwise the plain boost options are shown.
        if (appConfiguration.isBoostEntryPointEnabled.value && phoenixFeatureProvider.isBoostEntryEnabled) {
            when (getBoostEntryPoint()) {
                BoostEntryPoint.RiveUpsell -> sendCommand(Command.ShowBoostUpsell(isRiveBoostEnabled()))
                BoostEntryPoint.AlcDiscount -> sendCommand(
                    Command.ShowBoostOptions(isAlcDiscountCardEligibleUseCase(ProductTier.AlcDiscount))
                )
                BoostEntryPoint.Intro -> {
                    // The intro is recorded as shown before the command is sent.
                    prefs.setBoostIntroShown(true)
                    sendCommand(Command.ShowBoostIntro)
                }
                BoostEntryPoint.Store -> sendCommand(Command.OpenBoostStore)
            }
            return
        }
        sendCommand(Command.ShowBoostOptions(isAlcDiscountCardEligibleUseCase(ProductTier.AlcDiscount)))
    }

    private suspend fun openBoostStore() {
        sendCommand(Command.OpenBoostStore)
    }

    private suspend fun launchPurchase(
        purchaseFlow: PurchaseFlow,
        isDiscounted: Boolean,
        inAppFlow: suspend (List<OfferType>) -> Unit
    ) {
        // Web checkout ends here without calling inAppFlow, so no purchase command is sent.
        if (purchaseFlow == PurchaseFlow.Web) {
            Logger.log("SwipeApplication", "Web checkout is not supported.")
            return
        }
        val offerTypes = ArrayList<OfferType>()
        if (isDiscounted) {
            offerTypes.add(OfferType.Promotion)
            offerTypes.add(OfferType.Introductory)
        }
        // None is always last. A discounted tap gives [Promotion, Introductory, None]; otherwise
        // the list is [None].
        offerTypes.add(OfferType.None)
        inAppFlow(offerTypes)
    }

    suspend fun handleNotesButtonTap() {
        if (!shouldHandleClick(TAG)) return
        if (isProfileHidden()) {
            sendCommand(Command.ShowProfileHidden)
            return
        }
        val rateCard = rateCardRepository.getRateCard(
            RateCardTrigger.NOTES_ACCOUNT_BUTTON_TAPPED,
            RateCardLocation.ACCOUNT
        )
        val tierKey = rateCard?.tier?.key
        Breadcrumbs.record(userIdProvider.getUserId(), "Account.NotesButtonRC")
        // With no rate card, tierKey is null and the Notes store opens.
        if (tierKey == ProductTier.Consumable.key) {
            sendCommand(Command.ShowNotesRateCard(rateCard))
        } else {
            sendCommand(Command.OpenNotesStore)
        }
    }

    suspend fun handleConnectionsTap() {
        if (isProfileHidden()) {
            sendCommand(Command.ShowProfileHidden)
            return
        }
        // A non-Platinum member, with Notes off by either flag, who is a subscriber or
        // trial-eligible, does not reach Connections. Only non-subscribers see the paywall;
        // subscribers get no command at all.
        if (!memberManager.isPlatinum() &&
            (!FeatureFlag.NotesEnabled.isEnabled || !appConfiguration.isNotesEnabled.value) &&
            (memberManager.isSubscriber() || memberManager.isTrialEligible())
        ) {
            if (!memberManager.isSubscriber()) {
                memberManager.showPaywall(PaywallSource.ACCOUNT)
            }
            return
        }
        sendCommand(Command.OpenConnections)
    }

    suspend fun handleCommunitiesTap() {
        // Tracked before the click check, so ignored repeat taps are still counted.
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName("COMMUNITIES_ENTRY_ME_PAGE_TAPPED")
                .setParams(emptyMap())
                .build(),
        )
        if (!shouldHandleClick(COMMUNITIES_TAP_ID)) return
        val onboardingState = communitiesOnBoardingFacade.getOnboardingState()
        // A null onboarding state is treated like a completed onboarding.
        val command = if (onboardingState == null || onboardingState.isCompleted) {
            Command.OpenCommunities
        } else {
            Command.OpenCommunitiesOnboarding
        }
        sendCommand(command)
    }

    // Sends the profile-hidden command instead of the given one while the profile is hidden.
    suspend fun runCommand(command: suspend () -> ViewCommand) {
        val result = if (isProfileHidden()) {
            Command.ShowProfileHidden
        } else {
            command()
        }
        sendCommand(result)
    }

    suspend fun onBoostExpired() {
        // boostInfo is cleared before the feature refresh, so the expired boost disappears even if
        // that refresh suspends.
        setState(state.value.copy(boostInfo = null))
        refreshFeaturesStatus()
    }

    fun updateMemberState(memberInfo: MemberInfo) {
        val updatedConsumables = state.value.consumables.map { consumable ->
            when (consumable.type) {
                ConsumableType.Boost -> {
                    val title = getBoostStatusLabel(memberInfo)
                    val subtitle = getBoostSubtitle(memberInfo)
                    // A null subtitle stays null, so cards built without one (Phoenix off) do not
                    // gain one. This only updates existing cards; it never adds or removes any.
                    consumable.copy(title = title, subtitle = if (consumable.subtitle == null) null else subtitle)
                }
                ConsumableType.SuperLike ->
                    consumable.copy(title = formatSuperLikeLabel(memberInfo.getSuperLike()))
                ConsumableType.Notes ->
                    consumable.copy(title = formatNotesLabel(memberInfo.getNotes()))
                // Cards with no type are left unchanged.
                null ->
                    consumable
            }
        }.toImmutableList()

        setState(
            state.value.copy(
                boostTimeRemaining = memberInfo.getBoostTimeRemaining(),
                boostInfo = getBoostInfo(memberInfo),
                consumables = updatedConsumables,
                subscriptionTier = getSubscriptionTier(memberInfo)
            )
        )
    }

    fun getBoostSubtitle(memberInfo: MemberInfo): String =
        if (hasActiveBoost(memberInfo)) {
            resources.getString(2131953069)
        } else {
            resources.getString(2131953071)
        }

    fun getBoostStatusLabel(memberInfo: MemberInfo): String =
        if (hasActiveBoost(memberInfo) && state.value.isPhoenixEnabled) {
            resources.getString(R.string.remaining_boosts)
        } else {
            formatBoostLabel(memberInfo.getBoost())
        }

    fun formatBoostLabel(boost: Int?): String =
        when {
            // null gives an empty label, 1 the singular label, 2 or more the count, and 0 or
            // negative the none-remaining label.
            boost == null -> ""
            boost == 1 -> resources.getString(R.string.get_boost)
            boost > 0 -> resources.getString(R.string.boosts_count, boost)
            else -> resources.getString(R.string.no_boosts_remaining)
        }

    fun formatSuperLikeLabel(superLike: Int?): String =
        when {
            // Same rule as formatBoostLabel: null empty, 1 singular, above 1 count, otherwise none
            // remaining.
            superLike == null -> ""
            superLike == 1 -> resources.getString(R.string.get_super_like)
            superLike > 0 -> resources.getString(R.string.super_likes_count, superLike)
            else -> resources.getString(R.string.no_super_likes_remaining)
        }

    fun formatNotesLabel(notes: Int?): String =
        resources.getString(R.string.me_dash_notes_primary, notes?.toString() ?: "0")

    fun getSubscriptionTier(memberInfo: MemberInfo): SubscriptionTier? {
        val subscriptionLevel = memberInfo.getSubscriptionLevel()

        return when (subscriptionLevel) {
            "" -> state.value.subscriptionTier
            ProductTier.Platinum.key -> SubscriptionTier.Platinum
            ProductTier.Elite.key -> SubscriptionTier.Elite
            ProductTier.Premium.key -> SubscriptionTier.Premium
            else -> null
        }
    }

    fun trackMeDashEvent(event: MeDashEvent) {
        // Events are sent only in Phoenix mode. The call below goes to the injected tracker that
        // shares this method's name.
        if (!state.value.isPhoenixEnabled) return
        trackMeDashEvent.track(event)
    }

    fun selectTier(tier: SubscriptionTierModel) {
        val tiers = state.value.cardFeatureUiModel
        // If the tier has no card, the index is -1. getBannerCount then returns null, and no event
        // is sent.
        val tierIndex = tiers.indexOfFirst { it.tier == tier }
        val bannerEventData = getBannerCount(tierIndex)
        if (bannerEventData != null) {
            trackMeDashEvent(MeDashEvent.BannerDisplayed(bannerEventData))
        }
    }

    fun getBannerCount(position: Int): MeDashBanner? {
        val cards = state.value.cardFeatureUiModel
        val card = cards.getOrNull(position) ?: return null
        // Only subscription cards without a display location produce banner data; the MoreSites
        // card is excluded.
        if (card.tier != SubscriptionTierModel.MoreSites && card.displayLocation == null) {
            return MeDashBanner(
                card.tier,
                card.isDiscounted,
                state.value.subscriptionTier,
                cards.any { it.isDiscounted },
                position + 1,
                cards.size,
                card.title
            )
        }
        return null
    }

    fun buildTaskEventData(task: ProfileCompletionTaskModel, rowPosition: Int): MeDashCompletionRow? {
        val id = task.id ?: return null
        val stickerUrl = state.value.stickerImageUrl
        return MeDashCompletionRow(
            id,
            rowPosition + 1,
            task.status,
            state.value.profileCompletionPercent,
            !(stickerUrl == null || stickerUrl.isBlank())
        )
    }

    fun ImmutableList<ProfileCompletionTaskModel>.withStickerUrl(stickerUrl: String?): ImmutableList<ProfileCompletionTaskModel> =
        map { task ->
            if (task.destination == LinkDestination.Stickers) {
                // A blank URL is stored as null. Only Stickers tasks are changed.
                task.copy(stickerImageUrl = stickerUrl.takeIf { !it.isNullOrBlank() })
            } else {
                task
            }
        }.toImmutableList()

    fun updateProfileState(
        isDramerenModeActive: Boolean,
        features: PremiumFeatures?,
        moreSitesAvailable: Boolean,
        profileCompletion: ProfileCompletionModel?,
        memberInfo: MemberInfo
    ) {
        val currentFeatures = state.value.featureUiModel
        // A null result from getFeatures keeps the features already shown instead of clearing
        // them.
        val nextFeatures = withMoreSitesFeature(features ?: currentFeatures, moreSitesAvailable)
        val sameFeatureCount = nextFeatures?.items?.size == currentFeatures?.items?.size
        val value = state.value
        val cardFeatures = getCardFeatures(nextFeatures)
        val moreSitesLocation = getMoreSitesLabel(moreSitesAvailable)
        val featureTask = getFeatureTask(nextFeatures)
        // The pager resets to the first page when the item count changes, so the old index cannot
        // point past the end. For example, appending MoreSites turns 3 items into 4 and the pager
        // goes back to 0.
        val pagerPosition = if (!sameFeatureCount) 0 else state.value.featuresPagerSelectedPosition
        // With Phoenix off, profileCompletion is always null, so the tasks and percent already in
        // state are kept.
        val tasks = profileCompletion?.tasks?.toImmutableList() ?: state.value.profileCompletionTasks
        // Uses the sticker URL that loadProfileAttributes stored before this runs.
        val completionTasks = tasks.withStickerUrl(state.value.stickerImageUrl)
        val completionPercent = profileCompletion?.percent ?: state.value.profileCompletionPercent
        val consumables = getConsumableCards(memberInfo)
        setState(
            value.copy(
                isLoading = false,
                hasLoadedProfileState = true,
                boostTimeRemaining = memberInfo.getBoostTimeRemaining(),
                boostInfo = getBoostInfo(memberInfo),
                featureUiModel = nextFeatures,
                cardFeatureUiModel = cardFeatures,
                featuresPagerSelectedPosition = pagerPosition,
                moreSitesLocation = moreSitesLocation,
                featureTask = featureTask,
                consumables = consumables,
                isDramerenModeActive = isDramerenModeActive,
                profileCompletionTasks = completionTasks,
                profileCompletionPercent = completionPercent,
                subscriptionTier = getSubscriptionTier(memberInfo),
            )
        )
    }

    // Appends the more-sites feature when it is available and not shown yet.
    fun withMoreSitesFeature(features: PremiumFeatures?, moreSitesAvailable: Boolean): PremiumFeatures? {
        // In Phoenix mode MoreSites is never added to the feature list. It is shown through
        // moreSitesLocation instead.
        if (state.value.isPhoenixEnabled || !moreSitesAvailable) {
            return features
        }
        // Makes repeated calls idempotent. The observer calls this on every emission with the
        // current features.
        if (features?.items?.any { it.isMoreSites } == true) {
            return features
        }
        // When availability turns false, an existing MoreSites item is not removed here. With null
        // features, the result holds only MoreSites and empty labels.
        return PremiumFeatures(
            (features?.items ?: emptyList()) + PremiumFeature.MoreSites,
            features?.labels ?: emptyMap()
        )
    }

    suspend fun getFeatures(): PremiumFeatures? {
        if (appConfiguration.premiumFeatureTiers.value.isEmpty()) {
            return null
        }
        val features = getPremiumFeatureUseCase() ?: return null
        // An empty feature list is returned, not null, when the member already has premium
        // features. In that case getFeatureTask still hides the task.
        if (features.items.isEmpty() && !memberManager.hasPremiumFeatures()) {
            return null
        }
        return features
    }

    suspend fun loadProfileCompletion(): ProfileCompletionModel? {
        if (state.value.isPhoenixEnabled) {
            return getProfileCompletion()
        }
        return null
    }

    fun getCardFeatures(features: PremiumFeatures?): ImmutableList<FeatureCardModel> {
        return features?.items?.map { feature ->
            val isDiscounted = feature is PremiumFeature.Discounted
            val isMoreSites = feature is PremiumFeature.MoreSites
            val offer = (feature as? PremiumFeature.Discounted)?.offer
            val timeRemainingMs = if (offer != null) {
                (offer.expiresAt - System.currentTimeMillis()).coerceAtLeast(0L)
            } else {
                0L
            }
            val purchaseFlow = if (offer != null && offer.isWebCheckout) PurchaseFlow.Web else PurchaseFlow.InApp
            val title = feature.title.toString()
            val subtitle = feature.subtitle.toString()
            // Only the MoreSites card carries a display location. getBannerCount uses this to
            // leave it out of banner events.
            val displayLocation = if (isMoreSites) MORE_SITES_DISPLAY_LOCATION else null
            val priceLabel = features.labels[feature.tier] ?: resources.getString(2131954277)
            val backgroundColorRes = when (feature.tier) {
                is ProductTier.Platinum -> 2131100284
                is ProductTier.Elite -> 2131100281
                else -> 2131100285
            }
            val textColorRes = when (feature.tier) {
                is ProductTier.Platinum -> 2131101446
                is ProductTier.Elite -> 2131101444
                else -> 2131101448
            }
            // A non-discounted feature has timeRemainingMs 0, so it gets the same accent as an
            // expired offer.
            val accentColorRes = when (feature.tier) {
                is ProductTier.Platinum -> if (timeRemainingMs <= 0L) 2131101451 else 2131101453
                is ProductTier.Elite -> if (timeRemainingMs <= 0L) 2131101436 else 2131101453
                else -> 2131101452
            }
            val tier = when (feature.tier) {
                is ProductTier.MoreSites -> SubscriptionTierModel.MoreSites
                is ProductTier.Platinum -> SubscriptionTierModel.Platinum
                is ProductTier.Elite -> SubscriptionTierModel.Elite
                else -> SubscriptionTierModel.Premium
            }
            // A countdown is created only while the offer is still live.
            val countdown = if (offer != null && timeRemainingMs > 0L) {
                Countdown(Date(offer.expiresAt))
            } else {
                null
            }
            val buttonStyle = when (feature.tier) {
                is ProductTier.Premium -> FeatureButtonStyle.Subs1
                is ProductTier.Elite -> FeatureButtonStyle.Subs2
                else -> FeatureButtonStyle.Primary
            }
            val onClick: () -> Unit = when {
                // The MoreSites card does nothing on click.
                isMoreSites -> { {} }
                feature.tier is ProductTier.Platinum -> { { dispatch(Action.PlatinumTapped(purchaseFlow, isDiscounted)) } }
                feature.tier is ProductTier.Elite -> { { dispatch(Action.EliteTapped(purchaseFlow, isDiscounted)) } }
                else -> { { dispatch(Action.PremiumTapped(purchaseFlow, isDiscounted)) } }
            }
            FeatureCardModel(
                title,
                displayLocation,
                subtitle,
                priceLabel,
                backgroundColorRes,
                textColorRes,
                accentColorRes,
                tier,
                timeRemainingMs,
                countdown,
                isDiscounted,
                purchaseFlow,
                buttonStyle,
                onClick
            )
        }?.toImmutableList() ?: persistentListOf()
    }

    fun getMoreSitesLabel(moreSitesAvailable: Boolean): String? {
        if (state.value.isPhoenixEnabled && moreSitesAvailable) {
            return MORE_SITES_DISPLAY_LOCATION
        }
        return null
    }

    fun getFeatureTask(features: PremiumFeatures?): Int =
        if (features?.items?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

    fun getConsumableCards(memberInfo: MemberInfo): ImmutableList<ConsumableUiModel> {
        val isPhoenixEnabled = state.value.isPhoenixEnabled
        val consumables = ArrayList<ConsumableUiModel>()
        // Cards keep the order Boost, SuperLike, Notes. Subtitles are set only in Phoenix mode,
        // and Notes never gets one.
        if (appConfiguration.isBoostEnabled.value) {
            val iconRes = if (isPhoenixEnabled) 2131231319 else 2131231266
            val title = getBoostStatusLabel(memberInfo)
            val subtitle = getBoostSubtitle(memberInfo)
            consumables.add(
                ConsumableUiModel(iconRes, title, if (isPhoenixEnabled) subtitle else null, ConsumableType.Boost) {
                    dispatch(Action.BoostTapped)
                }
            )
        }
        if (appConfiguration.isSuperLikeEnabled.value) {
            val iconRes = if (isPhoenixEnabled) 2131231754 else 2131231267
            val title = formatSuperLikeLabel(memberInfo.getSuperLike())
            val subtitle = resources.getString(2131953084)
            consumables.add(
                ConsumableUiModel(iconRes, title, if (isPhoenixEnabled) subtitle else null, ConsumableType.SuperLike) {
                    dispatch(Action.SuperLikeTapped)
                }
            )
        }
        if (appConfiguration.isNotesEnabled.value) {
            consumables.add(
                ConsumableUiModel(
                    iconRes = 2131231579,
                    title = formatNotesLabel(memberInfo.getNotes()),
                    type = ConsumableType.Notes,
                    onClick = { dispatch(Action.NotesTapped) }
                )
            )
        }
        return consumables.toImmutableList()
    }

    fun getBoostInfo(memberInfo: MemberInfo): BoostInfo? {
        val remaining = memberInfo.getBoostTimeRemaining()
        // No boost info exists once no time remains, so zero and negative values both clear it.
        if (remaining <= 0L) return null
        return BoostInfo(
            remainingTimeMs = remaining,
            totalDurationMs = memberInfo.getBoostDurationInMs() ?: remaining
        )
    }

    fun startMoreSitesObserver() {
        if (moreSitesJob?.isActive == true) return

        val moreSitesAvailable = observeMoreSitesEnabled()
        moreSitesJob =
            viewModelScope.launch {
                moreSitesAvailable.collect { available ->
                    val features = withMoreSitesFeature(state.value.featureUiModel, available)
                    setState(
                        state.value.copy(
                            featureUiModel = features,
                            cardFeatureUiModel = getCardFeatures(features),
                            moreSitesLocation = getMoreSitesLabel(available),
                            featureTask = getFeatureTask(features)
                        )
                    )
                }
            }
    }

    fun startBoostChangesObserver() {
        if (boostChangesJob?.isActive == true) return

        boostChangesJob =
            viewModelScope.launch {
                memberManager.memberInfoFlow.collect { member ->
                    updateMemberState(member)
                }
            }
    }

    fun startCommunitiesObserver() {
        // Starts at most once per ViewModel and is never restarted, unlike the other observers,
        // which restart when their job is no longer active.
        if (!communitiesEntryCollectionStarted.compareAndSet(false, true)) return

        viewModelScope.launch {
            combine(
                appConfiguration.isCommunitiesEnabled,
                communitiesStatusFacade.isAvailable,
                communitiesStatusFacade.isEligible
            ) { enabled, available, eligible ->
                enabled && available && eligible
            }.collect { shouldShow ->
                setState(state.value.copy(showCommunitiesEntry = shouldShow))
            }
        }
    }

    // More sites are available once rate cards settled, the config and use case allow it and mercury is ready.
    fun observeMoreSitesEnabled(): Flow<Boolean> =
        combine(mercuryFacade.isReady, rateCardsSettled) { isReady, settled ->
            settled &&
                configManager.config.features.isMoreSitesEnabled &&
                isMercuryMoreSitesEnabledUseCase() &&
                isReady
        }

    companion object {
        /**
         * The bound used by both waits in the first profile load.
         */
        private const val BODY_LOAD_TIMEOUT_MS = 1500L
        private const val BOOST_BUTTON_ID = "accountBoostButtonId"
        private const val COMMUNITIES_TAP_ID = "CommunitiesEntryTap"
        private const val TAG = "AccountViewModel"
        private val MORE_SITES_DISPLAY_LOCATION = RateCardLocation.PROFILE.value
    }
}
