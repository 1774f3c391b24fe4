/*
 * Drives the settings screen as an MVI view model. initialize loads the profile settings, search
 * modes, the member's own user record and the share texts, then publishes a ProfileSettingsLoaded
 * state and dispatches a LoadUserPreferences command for the filter UI. User input arrives through
 * handleAction. Most actions become navigation commands, but some run the ads, profile visibility,
 * dating mode, drameren opt-out and AI suggestion toggles. Private fields such as searchModes,
 * currentSearchMode, datingToggleEnabled and the AI flags hold the working copy that publishState
 * turns into UI state. Backend writes go through updateUserSetting, updateProfileFilters and the
 * profile repository.
 */
package com.aa.swipe.settings2.vm

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import app.similarity.IntentionType
import app.similarity.ProfileAttributeId2
import attribute.value.SettingKey
import attribute.value.UserKeyValueAttribute
import com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase
import com.aa.swipe.alcdiscounts.interstitial.presentation.IsAlcDiscountCardEligibleUseCase
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.billing.repository.BillingRepository
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.settings.StopLiveSettingsOption
import com.aa.swipe.location.LocationClient
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.aa.swipe.main.MemberPaymentType
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository
import com.aa.swipe.model.SearchCriteria
import com.aa.swipe.model.User
import com.aa.swipe.model.VersionInfo
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdatePath
import com.aa.swipe.network.domains.profile.model.MeasurementSystem
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyConfigResponse
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyUserResponse
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingResponse
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.AccountDeletionSurveyRepository
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.elvodex.network.id.SessionStore
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.piertopier.domain.EngineEligibility
import com.aa.swipe.piertopier.domain.InterstitialManager
import com.aa.swipe.piertopier.domain.VoidAction
import com.app.swipe.settings.manageaccount.ui.ProfileSurveySelection
import com.aa.swipe.settings2.model.SettingsAction
import com.aa.swipe.settings2.model.SettingsCommand
import com.aa.swipe.settings2.model.SettingsState
import com.aa.swipe.swiper.facade.SearchModeToggleManager
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.FeatureFlagHelper
import com.aa.swipe.util.setValueOnMain
import com.aa.swipe.v3.aisuggestions.optout.domain.AiSuggestionsOptOutController
import com.aa.swipe.v3.drameren.domain.usecases.DisableDramerenUseCase
import com.aa.swipe.v3.drameren.domain.usecases.EvaluateDramerenModeStatusUseCase
import com.aa.swipe.v3.discovery.domain.usecase.UpdateInterstitials
import analytics.events.AnalyticsEvent
import analytics.events.logEvent
import analytics.AnalyticsEventBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.livedata.StatefulLiveData
import billing.types.SubscriptionTypeCode
import app.featureflags.DramerenFeatureProvider
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import logging.Logger
import app.offboarding.OffboardingEntryPoint
import app.offboarding.OffboardingMoreSitesEntryPointUseCase
import usage.DiscoveryMode
import com.aa.swipe.settings.viewmodel.VersionRepository
import searchmode.state.SearchModeState

/**
 * Starts in a default Loading state, so the content stays hidden until initialize publishes
 * ProfileSettingsLoaded or updateSearchCriteria shows Loading with data.
 */
class SettingsViewModel(
    versionRepository: VersionRepository,
    private val profileRepo: AffinityProfileRepo,
    private val accountDeletionSurveyRepo: AccountDeletionSurveyRepository,
    private val userSettingsManager: UserSettingsManager,
    private val userSettingsRepo: MatchUserSettingsRepository,
    private val billingRepository: BillingRepository,
    private val loadAppConfig: AppConfigLoader,
    private var stopLiveSettingsOption: StopLiveSettingsOption? = null,
    private val appConfiguration: SwipeConfigRepository,
    private val userIdProvider: SessionStore,
    private val prefs: AppPreferences,
    private val memberManager: MemberBalanceManager,
    private val advancedFilterAvailabilityUseCase: AdvancedFiltersAccessUseCase,
    private val currentSearchModeFacade: SearchModeToggleManager,
    private val featureFlagHelper: FeatureFlagHelper,
    private val isAlcDiscountCardEligibleUseCase: IsAlcDiscountCardEligibleUseCase,
    private val enableDockerMercuryUseCase: VoidAction,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val eventTrackingManager: EventTrackingManager,
    private val evaluateDramerenStatusUseCase: EvaluateDramerenModeStatusUseCase,
    private val optOutOfDramerenModeUseCase: DisableDramerenUseCase,
    private val getOffboardingMoreSitesEntryPointUseCase: OffboardingMoreSitesEntryPointUseCase,
    private val mercuryFacade: InterstitialManager,
    private val isMercuryMoreSitesEnabledUseCase: EngineEligibility,
    private val locationClient: LocationClient,
    private val aiSuggestionsOptOutFacade: AiSuggestionsOptOutController,
    private val updateInterstitials: UpdateInterstitials,
) : MviViewModel<SettingsState>(
    initialState = SettingsState.Loading(),
) {
    // Lazy, so availability is read once on first access and kept. initialize relies on it when
    // choosing between the tier-three button and the advanced-filter upsell.
    val isAdvancedFiltersEnabled: Boolean by lazy { advancedFilterAvailabilityUseCase.isAdvancedFiltersEnabled() }
    val versionInfo: VersionInfo = versionRepository.getVersionInfo()
    val cmpBadgeVisible: StateFlow<Boolean>
        get() = mCMPBadgeVisible.asStateFlow()
    val offboardingMoreSitesEntryPoint: StateFlow<OffboardingEntryPoint?>
        get() = mOffboardingMoreSitesEntryPoint.asStateFlow()
    // True when at least one rate card is eligible at first read, and the lazy cache keeps that
    // answer for the view model's lifetime.
    val isMonetizationEligible: Boolean by lazy { appConfiguration.eligibleRateCards.value.isNotEmpty() }
    val isAdToggleVisible: Boolean by lazy { appConfiguration.isAdToggleEnabled.value }
    val accountText: String get() = userId
    val isRestorePurchasesVisible: Boolean get() = !memberManager.isSubscribed()
    // Counts as a web subscription only for a subscribed member whose balance payment type equals
    // the credit-card code.
    fun hasWebSubscription(): Boolean =
        memberManager.isSubscribed() && memberManager.getBalances().paymentType == MemberPaymentType.CREDIT_CARD.value
    val isTierOneSubscriptionEnabled: Boolean by lazy { appConfiguration.isTierOneEnabled.value }
    val isTierTwoSubscriptionEnabled: Boolean by lazy { appConfiguration.isTierTwoEnabled.value }
    // The three tier flags are cached on first read. updateAdsEnabled uses them, in the order one,
    // two, three, to pick which rate card to launch.
    val isTierThreeSubscriptionEnabled: Boolean by lazy { appConfiguration.isTierThreeEnabled.value }
    // Holds the config flow itself, not a snapshot, so ProfileVisibilityClicked reads its current
    // value at each click.
    val isPrivateModeFeatureEnabled by lazy { appConfiguration.privateModeEnabled }
    // Seeded from the current config value and then kept in step by the collector that initialize
    // starts. The offboarding entry point combines it with interstitial availability.
    val userVisibility = MutableStateFlow(appConfiguration.profileVisibility.value)
    // Both start false. initialize sets them from the member manager and from the first
    // subscription's auto-renew flag, and observeAutoRenewStatus can overwrite the auto-renew
    // value later.
    val isSubscriberUser = StatefulLiveData(false)
    val isUserWithAutoRenew = StatefulLiveData(false)
    private val _isInAppBilling = MutableStateFlow(false)
    val isInAppBilling = _isInAppBilling.asStateFlow()
    private var advancedPreferences: List<ProfileSettingCategory> = emptyList()
    private var datingPreferences: List<ProfileSettingCategory> = emptyList()
    private var socialPreferences: List<ProfileSettingCategory> = emptyList()
    // Reads the profile deletion survey switch from the config on every access, and
    // loadSurveyConfig runs only while it is true.
    val isConfigPrivateModeEnabled: Boolean
        get() = appConfiguration.profileDeletionSurveyEnabled.value
    // Starts at 0 and is replaced by maxResults from the profile settings response. That value
    // goes out with the LoadUserPreferences and UpdateSearchMode commands.
    private var maxFiltersAllowed: Int? = 0
    // Both are computed in initialize and stay false until it runs.
    var isBoostEnabled: Boolean = false
        private set
    var isLikesPlusEnabled: Boolean = false
        private set
    val isShowAdvancedFilterUpsell: Boolean
        get() = showAdvancedFilterUpsell
    val isShowTierThreeButton: Boolean
        get() = showTierThreeButton
    // The value is cached after the first
    // read, so later session changes are not reflected.
    val userId: String by lazy {
        userIdProvider.getUserId()
    }
    val accountDeletedSuccessfully = StatefulLiveData(false)
    private var clear: Boolean = false
    private var profileSurveyDeletionSelections: List<ProfileSurveySelection> = emptyList()
    private val _surveyConfig = MutableStateFlow<AccountDeletionSurveyConfigResponse?>(null)
    val surveyConfig: StateFlow<AccountDeletionSurveyConfigResponse?> = _surveyConfig.asStateFlow()
    private val _surveyLoading = MutableStateFlow(false)
    val surveyLoading: StateFlow<Boolean> = _surveyLoading.asStateFlow()
    private var shareText: String? = null
    private var shareUrl: String? = null
    private var shareEnabled: Boolean = false
    private var showAdvancedFilterUpsell: Boolean = false
    private var showTierThreeButton: Boolean = false
    // Sent as the entry value of the AI suggestion toggle event, and initialize overwrites it.
    private var aiSuggestionsEntry: String = "settings"
    private var searchModes: List<SearchModeState>? = null
    private var currentSearchMode: SearchModeState? = null
    // False until initialize reads the user's intent, so any state built before that shows the
    // Dating mode as locked.
    private var datingToggleEnabled: Boolean = false
    private var dramerenOptOutVisible: Boolean = false
    private var dramerenOptOutEnabled: Boolean = false
    private var aiSuggestionsVisible: Boolean = false
    private var aiSuggestionsEnabled: Boolean = false
    // Set while an AI suggestions save is in flight. It blocks a second toggle and stops
    // loadAiSuggestionsVisibility from overwriting the optimistic enabled value.
    private var isSavingAiSuggestions: Boolean = false
    private var offboardingMoreSitesJob: Job? = null
    // Makes the more-sites display report happen at most once per view model.
    private var offboardingMoreSitesDisplayReported: Boolean = false
    private val mStopLiveSettingVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val stopLiveSettingVisible: StateFlow<Boolean>
        get() = mStopLiveSettingVisible.asStateFlow()
    // The badge shows until prefs records the CMP screen as viewed, and a CMP click hides it for
    // this view model.
    private val mCMPBadgeVisible = MutableStateFlow(!prefs.isHasViewedCMP())
    val adsEnabled = appConfiguration.displayAds.asStateFlow()
    private val mOffboardingMoreSitesEntryPoint =
        MutableStateFlow<OffboardingEntryPoint?>(null)

    // Only the Dating mode carries the lock, and it is locked exactly when datingToggleEnabled is
    // false. For example, with datingToggleEnabled false a Dating state comes back as a copy with
    // locked = true, while Social is returned unchanged.
    private fun applyDatingLock(searchModeState: SearchModeState): SearchModeState {
        return if (searchModeState.type == SearchMode.Dating) {
            searchModeState.copy(locked = !datingToggleEnabled)
        } else {
            searchModeState
        }
    }

    // Returns true only when the user's AppUseIntent attribute has a response whose value equals
    // the Social intention value. A null user, a missing attribute or no matching response gives
    // false.
    fun userHasSocialIntent(user: User?): Boolean {
        return user?.userProfileAttributes
            ?.firstOrNull { item -> item.id == ProfileAttributeId2.AppUseIntent.value }
            ?.responses
            ?.any { response -> response.value == IntentionType.Social.value } == true
    }

    // Parses the stored setting by its value type and keeps it only when it is text.
    private fun settingAsString(setting: UserKeyValueAttribute?): String? {
        if (setting == null) {
            return null
        }
        val parsed: Any? = when (setting.valueType) {
            0 -> setting.value.toBoolean()
            1 -> setting.value.toLongOrNull()
            2 -> setting.value.toIntOrNull()
            4 -> setting.value.toDoubleOrNull()
            5 -> setting.value.toFloatOrNull()
            else -> setting.value
        }
        // Only the fallback branch produces a String, so value types 0, 1, 2, 4 and 5 end as null
        // here. For example, type 2 with value "5" parses to the Int 5 and the cast yields null.
        return parsed as? String
    }

    // The store-specific path is taken only when a summary exists with a real subscription type
    // and both billing flags are exactly false, and a null flag counts like true. For example,
    // isGoogleBilling = null forces the fallback dialog even for an active subscription.
    suspend fun handleManageSubscription() {
        val summary = billingRepository.getSubscriptionSummary().data
        val shouldShowFallbackDialog = summary == null ||
                summary.subscriptionType == null ||
                summary.subscriptionType == SubscriptionTypeCode.None ||
                summary.isAppleBilling != false ||
                summary.isGoogleBilling != false
        if (shouldShowFallbackDialog) {
            dispatchCommand(SettingsCommand.ManageSubscription(shouldShowFallbackDialog = true, subscriptionType = null))
        } else {
            dispatchCommand(
                SettingsCommand.ManageSubscription(
                    shouldShowFallbackDialog = false,
                    subscriptionType = summary?.subscriptionType,
                ),
            )
        }
    }

    // Must run before the other loaders, since publishState and the filter commands depend on the
    // search modes it stores. Each call starts another visibility collector, while the offboarding
    // collector starts only if none is active.
    fun initialize(
        isSettings: Boolean,
        startOnDatingToggle: Boolean,
        aiSuggestionsEntry: String = "settings",
    ) {
        this.aiSuggestionsEntry = aiSuggestionsEntry
        // The interstitial action is enabled only when a cross-sell type resolves at this moment.
        if (getOffboardingMoreSitesEntryPointUseCase.resolveXsellType() != null) {
            enableDockerMercuryUseCase.invoke()
        }
        val profileVisibility = appConfiguration.profileVisibility
        viewModelScope.launch {
            profileVisibility.collect { visibility ->
                userVisibility.value = visibility
            }
        }
        // Boost and Likes Plus need their config flag, and outside settings they also need tier
        // three to be off. For example, with isSettings false and tier three enabled, both stay
        // false.
        isBoostEnabled = appConfiguration.isBoostEnabled.value && (isSettings || !isTierThreeSubscriptionEnabled)
        isLikesPlusEnabled = appConfiguration.isLikesPlusEnabled.value &&
                (isSettings || !isTierThreeSubscriptionEnabled)
        // With tier three on and outside settings, the button and the upsell exclude each other:
        // the button shows when advanced filters are off, the upsell when they are on. In settings
        // the button shows whenever tier three is on and the upsell never does.
        showTierThreeButton = isTierThreeSubscriptionEnabled && (isSettings || !isAdvancedFiltersEnabled)
        showAdvancedFilterUpsell = isTierThreeSubscriptionEnabled && isAdvancedFiltersEnabled && !isSettings
        // Keeps repeated initialize calls from stacking collectors, while a finished or cancelled
        // job is replaced.
        if (offboardingMoreSitesJob?.isActive != true) {
            val entryPointInputs = combine(
                mercuryFacade.canShow,
                userVisibility,
            ) { canShowMore, visibility ->
                canShowMore to visibility
            }
            offboardingMoreSitesJob = viewModelScope.launch {
                // An entry point is set only while interstitials can show, the profile is visible
                // and the more-sites engine is enabled. If any of them turns false, it is cleared
                // to null.
                entryPointInputs.collect { (canShowMore, visibility) ->
                    mOffboardingMoreSitesEntryPoint.value =
                        if (canShowMore && visibility.isVisible && isMercuryMoreSitesEnabledUseCase.isEnabled) {
                            getOffboardingMoreSitesEntryPointUseCase.resolveXsellType()
                        } else {
                            null
                        }
                }
            }
        }
        // The steps below run in order inside one coroutine, and each suspending call finishes
        // before the next starts.
        viewModelScope.launch {
            // Runs first so the AI flags are ready for the publish below. Its own refresh is
            // skipped while the state is still Loading.
            loadAiSuggestionsVisibility(isSettings)
            _isInAppBilling.value = memberManager.isPaidViaStore
            isSubscriberUser.setValue(memberManager.isSubscribed())

            // Only the first subscription item is checked, and no items or a null result means no
            // auto-renew.
            val subscriptionsResult = billingRepository.getSubscriptions().data
            val subscription = subscriptionsResult?.items?.firstOrNull()
            isUserWithAutoRenew.setValue(subscription?.isAutoRenewActive == true)
            val profileResponse = profileRepo.fetchProfileSettingsByUsage(usage = DiscoveryMode.Seek)
            // Called before allToggleStates and currentSearchMode are read below.
            currentSearchModeFacade.selectSearchMode()
            val allSearchModes = currentSearchModeFacade.allToggleStates.value
            searchModes = allSearchModes
            // When intentToggleForPreferences is off there is no current mode at all. When
            // drameren is on or the screen was opened on the dating toggle, Dating is forced, and
            // this is null if no Dating mode exists.
            currentSearchMode = (
                if (dramerenFeatureProvider.isAnyDramerenEnabled() || startOnDatingToggle) {
                    allSearchModes.firstOrNull { it.type == SearchMode.Dating }
                } else {
                    currentSearchModeFacade.currentSearchMode.value
                }
                ).takeIf { appConfiguration.intentToggleForPreferences.value }
            // Dating settings are always fetched. Social settings are fetched only when Social is
            // a supported mode and drameren is off; otherwise socialPreferences keeps its previous
            // value, which starts empty.
            val filtersMap = hashMapOf<SearchMode, ApiResponse<ProfileSettingResponse>>().apply {
                put(SearchMode.Dating, profileRepo.fetchProfileSettings())
                if (appConfiguration.supportedSearchModes.value.contains(SearchMode.Social)) {
                    if (!dramerenFeatureProvider.isAnyDramerenEnabled()) {
                        put(SearchMode.Social, profileRepo.fetchProfileSettingsAlt())
                    }
                }
            }

            val userResponse = profileRepo.fetchSelfUser()

            // All three loads must succeed and every fetched filter response must carry data.
            // Otherwise nothing is published or dispatched, and the screen keeps its Loading
            // state.
            if (profileResponse.isSuccessful &&
                filtersMap.all { it.value.isSuccessful && it.value.data != null } &&
                userResponse.isSuccessful
            ) {
                // Sharing is offered only when both the text and the URL come back as non-blank
                // strings.
                shareText = settingAsString(userSettingsManager.getUserKeyValue(SettingKey.AppShareDownloadText))
                shareUrl = settingAsString(userSettingsManager.getUserKeyValue(SettingKey.AppShareUrl))
                shareEnabled = !shareText.isNullOrBlank() && !shareUrl.isNullOrBlank()
                profileResponse.data?.let { response ->
                    advancedPreferences = if (advancedFilterAvailabilityUseCase.hasAdvancedFiltersMembership()) {
                        response.profileSettingCategories
                    } else {
                        response.profileSettingCategories.filter { it.id != 11 }
                    }
                }
                maxFiltersAllowed = profileResponse.data?.maxResults

                filtersMap[SearchMode.Dating]?.data?.let { response ->
                    datingPreferences = response.profileSettingCategories
                }

                filtersMap[SearchMode.Social]?.data?.let { response ->
                    socialPreferences = response.profileSettingCategories
                }

                // A user with social intent starts with datingToggleEnabled false, which makes
                // applyDatingLock lock the Dating mode.
                val hasSocialIntent = userHasSocialIntent(userResponse.data)
                datingToggleEnabled = !hasSocialIntent
                val isMetric = userResponse.data?.measurementSystem == MeasurementSystem.METRIC
                dramerenOptOutVisible = dramerenFeatureProvider.isAnyDramerenEnabled()
                // The opt-out status is evaluated only while some drameren variant is on.
                // Otherwise the switch is hidden and off.
                dramerenOptOutEnabled = if (dramerenOptOutVisible) {
                    evaluateDramerenStatusUseCase()
                } else {
                    false
                }
                // The loaded state is published before the command, so it is already in place when
                // the preference lists are delivered.
                publishState()

                dispatchCommand(
                    SettingsCommand.LoadUserPreferences(
                        advancedCategories = advancedPreferences,
                        datingCategories = datingPreferences,
                        socialCategories = socialPreferences,
                        hasSocialIntent = hasSocialIntent,
                        maxFiltersAllowed = maxFiltersAllowed,
                        isMetric = isMetric,
                        currentSearchMode = currentSearchMode,
                    ),
                )
            }
        }
    }

    // nextVisible is null when the screen is not settings or any of the three feature flags is
    // off, which hides the row. Otherwise it is the locked toggle value, or the facade's current
    // value when that is null. For example, a locked false gives visible true and enabled false,
    // while null from both keeps the row hidden.
    suspend fun loadAiSuggestionsVisibility(isSettings: Boolean) {
        val nextVisible = if (!isSettings || !phoenixFeatureProvider.isEnabled() ||
            !appConfiguration.aiSuggestionsEnabled.value || !FeatureFlags.AiSuggestionsEnabled.isEnabled()
        ) {
            null
        } else {
            aiSuggestionsOptOutFacade.toggleEnabledLocked()
                ?: aiSuggestionsOptOutFacade.isEnabled.value
        }

        aiSuggestionsVisible = nextVisible != null
        // While a save runs, the optimistic enabled value is kept and only the visibility is
        // refreshed.
        if (!isSavingAiSuggestions) {
            aiSuggestionsEnabled = nextVisible == true
        }
        refreshIfProfileLoaded()
    }

    // A loaded config skips the fetch, while a failed or thrown load leaves it null so a later
    // call tries again. surveyLoading is cleared in finally, so it returns to false on every
    // outcome.
    fun loadSurveyConfig() {
        if (isConfigPrivateModeEnabled && _surveyConfig.value == null) {
            viewModelScope.launch {
                _surveyLoading.value = true
                try {
                    val response = accountDeletionSurveyRepo.getSurveyConfig()
                    if (response.isSuccessful) {
                        _surveyConfig.value = response.data
                        Logger.info("SettingsActivity", "Successfully loaded survey configuration")
                    } else {
                        Logger.error("SettingsActivity", Exception("Failed to load survey configuration"), "Survey config loading failed")
                    }
                } catch (e: Exception) {
                    Logger.error("SettingsActivity", e, "Error loading survey configuration: ${e.message}")
                } finally {
                    _surveyLoading.value = false
                }
            }
        }
    }

    fun createMercuryDialog(
        context: Context,
        onDismiss: () -> Unit,
    ): DialogFragment? {
        // Whatever the interstitial manager builds is returned, including null.
        return mercuryFacade.getDialog(context, onDismiss)
    }

    // Republishes only after the profile has loaded, so flag changes made during loading never
    // replace the Loading state.
    fun refreshIfProfileLoaded() {
        if (state.value is SettingsState.ProfileSettingsLoaded) {
            publishState()
        }
    }

    // Logs and swallows any Exception from the block, so one failed step in updateSearchCriteria
    // does not stop the later steps or the Exit command.
    private suspend fun runSafely(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Logger.error("SelectProfileSettingActivity", e, "${e.message}")
        }
    }

    // Shows Loading with hasData true so the content stays visible under the spinner. It then
    // saves the dating filters, the intent toggle and the social filters in that order before
    // dispatching Exit. The dating save runs in its own launched coroutine and is not awaited,
    // whereas the other two finish before Exit is sent.
    suspend fun updateSearchCriteria(
        datingUpdated: Boolean,
        socialUpdated: Boolean,
        searchModeEnabled: Boolean,
        hasUpdatedProfileFilters: Boolean,
        datingConfig: SearchCriteria,
        socialConfig: SearchCriteria,
    ) {
        updateState(
            SettingsState.Loading(
                hasData = true,
                searchModes = searchModes?.map { applyDatingLock(it) },
                currentSearchMode = currentSearchMode?.let { applyDatingLock(it) },
                aiSuggestionsVisible = aiSuggestionsVisible,
                aiSuggestionsEnabled = aiSuggestionsEnabled,
            ),
        )
        if (datingUpdated) {
            runSafely { startSearchCriteriaJob(datingConfig) }
        }
        runSafely {
            updateProfileFilterDatingToggle(searchModeEnabled)
        }
        if (socialUpdated) {
            runSafely { updateProfileFilters(socialConfig) }
        }

        // The caller is asked to refresh when either filter set changed or the profile filters
        // were updated, even if a save failed.
        dispatchCommand(
            SettingsCommand.Exit(
                shouldRefresh =
                    datingUpdated ||
                            socialUpdated ||
                            hasUpdatedProfileFilters,
            ),
        )
    }

    // Most actions map one to one onto a command, and actions not listed fall to the else branch
    // and are ignored.
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SettingsAction.TierThreeCtaClicked ->
                dispatchCommand(SettingsCommand.LaunchThirdTierRateCard(RateCardType2.TierThree.tierType.sourceEvent))
            is SettingsAction.EliteCtaClicked ->
                dispatchCommand(SettingsCommand.LaunchEliteRateCard(SourceEvent.ELITE_CTA))
            is SettingsAction.PremiumCtaClicked ->
                dispatchCommand(SettingsCommand.LaunchPremiumRateCard(SourceEvent.PREMIUM_CTA))
            is SettingsAction.BoostCtaClicked -> {
                // The boost card offers the ALC upsell only when the discount eligibility check
                // passes for the boost rate card.
                dispatchCommand(
                    SettingsCommand.LaunchBoostRateCard(
                        showAlcUpsell = isAlcDiscountCardEligibleUseCase.isEligible(RateCardType2.Boost),
                    ),
                )
            }
            is SettingsAction.SuperlikeCtaClicked ->
                dispatchCommand(SettingsCommand.LaunchGalteRexRateCard)
            is SettingsAction.OnDeleteAccountClicked ->
                dispatchCommand(SettingsCommand.OnDeleteAccountClicked)
            is SettingsAction.FaqClicked ->
                dispatchCommand(SettingsCommand.FaqClicked)
            is SettingsAction.FromMatchGroupClicked ->
                dispatchCommand(SettingsCommand.FromMatchGroupClicked)
            is SettingsAction.TermsOfUseClicked ->
                dispatchCommand(SettingsCommand.TermsOfUseClicked)
            is SettingsAction.PrivacyPolicyClicked ->
                dispatchCommand(SettingsCommand.PrivacyPolicyClicked)
            is SettingsAction.CommunityGuidelinesClicked ->
                dispatchCommand(SettingsCommand.CommunityGuidelinesClicked)
            is SettingsAction.CookiePolicyClicked ->
                dispatchCommand(SettingsCommand.CookiePolicyClicked)
            is SettingsAction.LogoutClicked ->
                dispatchCommand(SettingsCommand.LogoutClicked)
            is SettingsAction.ShareAppClicked ->
                dispatchCommand(SettingsCommand.ShareAppClicked(shareText, shareUrl))
            is SettingsAction.PushNotificationsClicked ->
                dispatchCommand(SettingsCommand.PushNotificationsClicked)
            is SettingsAction.SmsClicked ->
                dispatchCommand(SettingsCommand.SmsClicked)
            is SettingsAction.EmailClicked ->
                dispatchCommand(SettingsCommand.EmailClicked)
            is SettingsAction.ContactUsClicked ->
                dispatchCommand(SettingsCommand.ContactUsClicked)
            is SettingsAction.SafetyTipsClicked ->
                dispatchCommand(SettingsCommand.SafetyTipsClicked)
            is SettingsAction.ShowMeToggleChanged ->
                updateProfileVisibility(action.checked)
            is SettingsAction.DevSettingsClicked ->
                dispatchCommand(SettingsCommand.ShowDevSettings)
            is SettingsAction.DebugSettingsClicked ->
                dispatchCommand(SettingsCommand.ShowDebugMenu)
            is SettingsAction.RestorePurchasesClicked ->
                dispatchCommand(SettingsCommand.RestorePurchase)
            is SettingsAction.ManageSubscriptionClicked ->
                handleManageSubscription()
            is SettingsAction.ManageAccountClicked ->
                dispatchCommand(SettingsCommand.ManageAccountClicked)
            is SettingsAction.LiveStreamOptOutClicked ->
                dispatchCommand(SettingsCommand.LaunchLiveStreamOptOut)
            is SettingsAction.Resume -> {
                // Both Resume and balance updates reset the user settings cache and reload the app
                // config.
                reloadUserSettings()
                // The stop-live option shows while the member has accepted live terms.
                mStopLiveSettingVisible.value = stopLiveSettingsOption?.getAcceptedTerms() != null
            }
            is SettingsAction.OnBalanceUpdated ->
                reloadUserSettings()
            is SettingsAction.ShowAdsToggleChanged ->
                updateAdsEnabled(action.checked)
            is SettingsAction.CMPSettingsClicked -> {
                // The badge is hidden as soon as the CMP settings are opened.
                mCMPBadgeVisible.value = false
                dispatchCommand(SettingsCommand.ShowCMPSettings)
            }
            is SettingsAction.ProfileVisibilityClicked -> {
                // Ignored unless private mode is enabled in the config at the time of the click.
                if (isPrivateModeFeatureEnabled.value) {
                    dispatchCommand(SettingsCommand.ProfileVisibilityClicked)
                }
            }
            is SettingsAction.SearchModeChanged -> {
                // An unknown mode, or a click before initialize stored the modes, does nothing.
                // The selected mode gets the dating lock applied before it is stored and sent.
                searchModes?.firstOrNull { it.type == action.searchMode }?.let { selectedSearchMode ->
                    currentSearchMode = applyDatingLock(selectedSearchMode)
                    dispatchCommand(
                        SettingsCommand.UpdateSearchMode(
                            searchMode = currentSearchMode!!,
                            advancedCategories = advancedPreferences,
                            datingCategories = datingPreferences,
                            maxFiltersAllowed = maxFiltersAllowed,
                        ),
                    )
                }
            }
            is SettingsAction.DatingToggled -> {
                // The toggle moves the facade's selection to Dating or Social, but
                // currentSearchMode here keeps its old type. Only its lock is recomputed, for the
                // command and for the publish.
                datingToggleEnabled = action.isEnabled
                val target = if (datingToggleEnabled) SearchMode.Dating else SearchMode.Social
                currentSearchModeFacade.selectSearchMode(target)
                currentSearchMode?.let { current ->
                    dispatchCommand(
                        SettingsCommand.UpdateSearchMode(
                            searchMode = applyDatingLock(current),
                            advancedCategories = advancedPreferences,
                            datingCategories = datingPreferences,
                            maxFiltersAllowed = maxFiltersAllowed,
                        ),
                    )
                }
                publishState()
            }
            is SettingsAction.MarkOffboardingMoreSitesSeen -> {
                // Reported at most once, and only while an entry point is showing. A call with no
                // entry point does not use up the report.
                mOffboardingMoreSitesEntryPoint.value?.let { entryPoint ->
                    if (offboardingMoreSitesDisplayReported.not()) {
                        offboardingMoreSitesDisplayReported = true
                        mercuryFacade.reportMoreSitesDisplayed(entryPoint.trackingKey)
                    }
                }
            }
            is SettingsAction.ProfileDeletionSurveySelectionsCompleted ->
                setProfileSurveyDeletionSelections(action.selections)
            is SettingsAction.RefreshDramerenStatus -> {
                // Skipped while the opt-out row is hidden, since dramerenOptOutEnabled is then
                // held at false.
                if (dramerenOptOutVisible) {
                    dramerenOptOutEnabled = evaluateDramerenStatusUseCase()
                    publishState()
                }
            }
            is SettingsAction.DramerenOptOutToggled -> {
                // These branches change nothing themselves; they only open the confirmation or the
                // hub. Republishing pushes the unchanged dramerenOptOutEnabled value back to the
                // switch.
                if (action.checked.not() && dramerenOptOutEnabled) {
                    dispatchCommand(SettingsCommand.ShowLeaveDramerenConfirmation)
                    publishState()
                } else if (action.checked && dramerenOptOutEnabled.not()) {
                    dispatchCommand(SettingsCommand.LaunchDramerenHub)
                    publishState()
                }
            }
            is SettingsAction.ConfirmLeaveDramerenMode -> {
                // The opt-out call runs only while opted in, and the success event is tracked only
                // when it returns true. The state is published after either outcome, so the switch
                // shows the result.
                if (dramerenOptOutEnabled && optOutOfDramerenModeUseCase.optOut()) {
                    dramerenOptOutEnabled = false
                    eventTrackingManager.track(
                        AnalyticsEventBuilder()
                            .setName("DRAMEREN_MODE_SETTINGS_OPT_OUT_SUCCESS")
                            .build(),
                    )
                }
                publishState()
            }
            is SettingsAction.AiSuggestionsToggled ->
                updateAiSuggestionsEnabled(action.checked)
            else -> Unit
        }
    }

    fun setClearFlag(clear: Boolean) {
        this.clear = clear
    }

    // Stored until submitProfileDeletionSurvey sends them. The
    // ProfileDeletionSurveySelectionsCompleted action also arrives here.
    fun setProfileSurveyDeletionSelections(selections: List<ProfileSurveySelection>) {
        profileSurveyDeletionSelections = selections
    }

    suspend fun submitProfileDeletionSurvey(): Boolean {
        // Each stored selection becomes a question and answer pair, so an empty selection list
        // sends an empty response list. The method returns the repository's success flag.
        val surveyResponses = profileSurveyDeletionSelections.map { selection ->
            AccountDeletionSurveyUserResponse(
                questionId = selection.questionId,
                answerId = selection.answerId,
            )
        }
        val response = accountDeletionSurveyRepo.submitSurveyResponses(surveyResponses)
        return if (response.isSuccessful) {
            Logger.info("SettingsActivity", "Successfully submitted profile deletion survey with ${surveyResponses.size} responses")
            true
        } else {
            Logger.error("SettingsActivity", Exception("Profile deletion survey submission failed"), "Survey submission error")
            false
        }
    }

    fun observeAutoRenewStatus(autoRenewStatusFlow: Flow<Boolean>) {
        // Each call launches another collector, and every emitted value overwrites
        // isUserWithAutoRenew, including the value set in initialize.
        viewModelScope.launch {
            autoRenewStatusFlow.collect { hasAutoRenewSubscription ->
                isUserWithAutoRenew.setValue(hasAutoRenewSubscription)
            }
        }
    }

    suspend fun updateAdsEnabled(enabled: Boolean) {
        val prevAdsEnabled = appConfiguration.displayAds.value
        // Nothing happens when the requested value equals the current one. The first enabled tier,
        // in the order one, two, three, picks the rate card, and with no tier enabled there is no
        // card.
        if (prevAdsEnabled != enabled) {
            val subscriptionCommand = SettingsCommand.LaunchPremiumRateCard(SourceEvent.ADS_CTA).takeIf { isTierOneSubscriptionEnabled }
                ?: SettingsCommand.LaunchEliteRateCard(SourceEvent.ADS_CTA).takeIf { isTierTwoSubscriptionEnabled }
                ?: SettingsCommand.LaunchThirdTierRateCard(SourceEvent.ADS_CTA).takeIf { isTierThreeSubscriptionEnabled }
            val finalDisplayState = when {
                // A member without the AdFree feature is sent to the rate card and ads stay on.
                // For example, turning ads off with tier one enabled and no AdFree launches the
                // premium card and emits true.
                subscriptionCommand != null && !memberManager.isFeatureEnabled(MemberFeature.AdFree) -> {
                    dispatchCommand(subscriptionCommand)
                    true
                }
                // Otherwise the setting is saved. Success refreshes interstitials and keeps the
                // new value, while failure emits the previous value.
                updateUserSetting(UserSettingsUpdatePath.DisplayAds, enabled) -> {
                    updateInterstitials.update(true)
                    enabled
                }
                else -> {
                    prevAdsEnabled
                }
            }
            appConfiguration.displayAds.emit(finalDisplayState)
        }
    }

    private suspend fun updateAiSuggestionsEnabled(enabled: Boolean) {
        // Works only on a loaded screen, so a toggle during Loading returns with no effect.
        val currentState = state.value as? SettingsState.ProfileSettingsLoaded ?: return
        // Also ignored while a save runs, when the row is hidden, or when the value would not
        // change.
        if (isSavingAiSuggestions || currentState.aiSuggestionsVisible.not() ||
            currentState.aiSuggestionsEnabled == enabled
        ) {
            return
        }

        eventTrackingManager.logEvent(
            AnalyticsEvent.AI_SUGGESTION_SETTING_TOGGLED,
            mapOf(
                "isOn" to enabled.toString(),
                "entry" to aiSuggestionsEntry,
            ),
        )
        // The new value is published before the save, so the switch moves at once.
        aiSuggestionsEnabled = enabled
        publishState()
        isSavingAiSuggestions = true
        // The finally clears the saving flag even if updateEnabled throws, and the exception still
        // leaves this method.
        val success = try {
            aiSuggestionsOptOutFacade.updateEnabled(enabled)
        } finally {
            isSavingAiSuggestions = false
        }

        // After the save the value is read back from the facade, so a failed save moves the switch
        // back, and a null is treated as off.
        aiSuggestionsEnabled = aiSuggestionsOptOutFacade.isEnabled.value == true
        refreshIfProfileLoaded()
        if (success.not()) {
            eventTrackingManager.logEvent(
                AnalyticsEvent.AI_SUGGESTION_SETTING_TOGGLE_FAILED,
                mapOf("isOn" to enabled.toString()),
            )
            dispatchCommand(SettingsCommand.ShowAiSuggestionsUpdateFailed)
        }
    }

    // Skipped unless Social is a supported mode. Setting 414 is saved as SocialAndDating when the
    // toggle is on and as Social when it is off. The profile is refreshed whether or not the save
    // succeeded.
    suspend fun updateProfileFilterDatingToggle(isDatingToggleEnabled: Boolean) {
        if (!appConfiguration.supportedSearchModes.value.contains(SearchMode.Social)) {
            return
        }

        val intentionType = if (isDatingToggleEnabled) IntentionType.SocialAndDating else IntentionType.Social

        val profileSettings = listOf(
            ProfileSettingDTO(
                414,
                responses = listOf(ProfileSettingSelectionDTO(value = intentionType.value)),
            ),
        )

        val response = profileRepo.saveProfileSettings(profileSettings)
        if (response.isSuccessful) {
            Logger.info("SettingsActivity", "Successfully updated profile filters.")
        } else {
            val exception = Exception("App Use Intent failed to update.")
            Logger.error("SettingsActivity", exception, exception.message ?: "")
        }

        profileRepo.refreshProfile()
    }

    // A successful account status response is treated as a deletion, and the flag is posted on the
    // main thread. The location client is reset after either outcome.
    suspend fun deleteAccount() {
        val response = profileRepo.fetchAccountStatus()

        accountDeletedSuccessfully.setValueOnMain(response.isSuccessful)
        if (response.isSuccessful) {
            Logger.info("SettingsActivity", "Successfully deleted account")
        } else {
            val exception = Exception("Failed to delete account.")
            Logger.error("SettingsActivity", exception, exception.message ?: "")
        }
        locationClient.reset()
    }

    suspend fun reloadUserSettings() {
        // Resets the user settings cache before the app config load.
        userSettingsRepo.resetCache()
        loadAppConfig.load()
    }

    // Builds the loaded state from the private fields, reading the CMP flag from the config and
    // the pause flag from the ALC membership helper on each call. Every mode passes through
    // applyDatingLock, so the lock always matches datingToggleEnabled.
    private fun publishState() {
        // Nothing is published until initialize has loaded the search modes. Calls made before
        // that, such as a drameren refresh, have no visible effect.
        val availableSearchModes = searchModes ?: return
        updateState(
            SettingsState.ProfileSettingsLoaded(
                cmpSettingsVisible = appConfiguration.cmpSettingsEnabled.value,
                pauseProfilePresentationEnabled = featureFlagHelper.isAlcMembershipEnabled(),
                shareVisibility = shareEnabled,
                dramerenOptOutVisible = dramerenOptOutVisible,
                dramerenOptOutEnabled = dramerenOptOutEnabled,
                aiSuggestionsVisible = aiSuggestionsVisible,
                aiSuggestionsEnabled = aiSuggestionsEnabled,
                searchModes = availableSearchModes.map { applyDatingLock(it) },
                currentSearchMode = currentSearchMode?.let { applyDatingLock(it) },
            ),
        )
    }

    /*
        Helper functions
     */

    private fun startSearchCriteriaJob(
        searchCriteria: SearchCriteria,
    ) = viewModelScope.launch {
        // Runs in viewModelScope and returns at once, so the caller does not wait for the save.
        updateProfileFilters(searchCriteria)
    }

    private suspend fun updateProfileVisibility(visible: Boolean) {
        // Writes only when the requested visibility differs from the config's current value.
        if (appConfiguration.profileVisibility.value.isVisible != visible) {
            val visibility = if (visible) ProfileVisibility.Visible else ProfileVisibility.Hidden
            updateUserSetting(
                path = UserSettingsUpdatePath.ProfileVisibility,
                value = visibility.value,
            )
        }
    }

    private suspend fun updateProfileFilters(
        searchCriteria: SearchCriteria,
    ) {
        // Age and distance are always sent, and gender is an optional third entry.
        val profileSettings = mutableListOf(
            // age range
            ProfileSettingDTO(
                -1001,
                false,
                listOf(
                    ProfileSettingSelectionDTO(value = searchCriteria.minAge),
                    ProfileSettingSelectionDTO(value = searchCriteria.maxAge),
                ),
            ),
            // distance range
            ProfileSettingDTO(
                -1002,
                false,
                listOf(
                    ProfileSettingSelectionDTO(value = searchCriteria.distance),
                ),
            ),
        )

        // gender, only when the app configuration allows it
        if (appConfiguration.allowSocialSeekGenderSelection.value) {
            profileSettings.add(
                ProfileSettingDTO(
                    -1003,
                    false,
                    listOf(
                        ProfileSettingSelectionDTO(value = searchCriteria.gender.value),
                    ),
                ),
            )
        }

        // The profile is refreshed after the update, whatever the result.
        val response = profileRepo.updateProfileSettings(profileSettings)
        if (response.isSuccessful) {
            Logger.info("SwipeApplication", "Successfully updated profile filters.")
        } else {
            val exception = Exception("Profile filters failed to update.")
            Logger.error("SwipeApplication", exception, exception.message ?: "")
        }

        profileRepo.refreshProfile()
    }

    // Sends one update for the given path and, on success, reloads the settings and config. The
    // returned flag is what updateAdsEnabled uses to decide which value to emit.
    suspend fun updateUserSetting(
        path: UserSettingsUpdatePath,
        value: Any,
    ): Boolean {
        val success = userSettingsRepo.syncSettingsUpdates(
            listOf(
                UserSettingsUpdateDto(
                    path = path,
                    value = value,
                ),
            ),
        )

        if (success) {
            reloadUserSettings()
        }
        return success
    }
}
