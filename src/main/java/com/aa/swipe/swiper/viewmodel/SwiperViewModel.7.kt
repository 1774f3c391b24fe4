package com.aa.swipe.swiper.viewmodel

import analytics.events.AnalyticsEvent
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.featureflags.DramerenFeatureProvider
import com.app.swipe.boost.domain.PowerBoostVisibleFacade
import com.app.swipe.boost.repo.ProfileThumbnailCache
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdatePath
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.piertopier.domain.AdDialogFactory
import com.aa.swipe.evvetra.home.domain.HomeStateHolder
import com.aa.swipe.evvetra.onboarding.domain.OnboardingStore
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.ClickDebouncer
import com.elvodex.util.FeatureFlagHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ratecard.SourceOrigin
import attribute.value.SettingKey

class SwiperViewModel(
    private val prefs: AppPreferences,
    private val userSettingsRepo: MatchUserSettingsRepository,
    private val loadAppConfig: AppConfigLoader,
    private val getDockerMercuryInterstitialUseCase: AdDialogFactory,
    private val powerBoostVisibleFacade: PowerBoostVisibleFacade,
    private val boostThumbnailRepository: ProfileThumbnailCache,
    private val onBoardingStepsFacade: OnboardingStore,
    private val updateEvveTraNewActivityFacade: HomeStateHolder,
    private val featureFlagHelper: FeatureFlagHelper,
    private val dramerenFeatureProvider: DramerenFeatureProvider
) : MviViewModel<SwiperState>() {
    private var sourceOriginOverride: SourceOrigin? = null
    private var isConnection = false
    private var isSpotlight = false

    companion object

    private var showGamePadOverride = false
    private var modalIsShowing = false


    private var boostChangesJob: Job? = null

    private var surveySwipeCount = 0
    private var surveysShown = 0

    private val surveys = mutableListOf<SurveyContest>()
    private val surveyIndexes = mutableListOf<Int>()


    private var surveyJob: Job? = null

    /**
     * Does nothing when the drameren feature is off, so no background refresh command is
     * dispatched either.
     */
    fun observeDramerenMode() {
        if (!dramerenFeatureProvider.isAnyDramerenEnabled()) return
        viewModelScope.launch {
            val nextValue = evaluateDramerenStatusUseCase.isDramerenModeEnabled()
            val previousValue = isDramerenModeActiveStatus
            isDramerenModeActiveStatus = nextValue

            // After the first evaluation, only changes between evaluations act; the stored
            // selection is not restored again.
            if (hasRestoredDramerenSelection) {
                when {
                    // Mode became unavailable while selected: turn it off and reload users so
                    // stale search results are dropped.
                    !nextValue && learningModeStatus.value -> {
                        learningModeStatus.value = false
                        invalidateSearchModeResults = true
                        reloadSwiperUsers(invalidateResults = true)
                        dispatchCommand(SwiperCommand.RefreshDramerenModeBackground(isDramerenSelected = false))
                    }
                    // Re-select only on a false-to-true change, and only if the user had it
                    // selected last time.
                    !previousValue && nextValue && !learningModeStatus.value
                        && prefs.isLastKnownDramerenModeSelected() -> {
                        learningModeStatus.value = true
                        userSettingsManager.updateSetting(
                            SettingKey.LastKnownDramerenModeSelected, true
                        )
                        prefs.setLastKnownDramerenModeSelected(true)
                        invalidateSearchModeResults = true
                        reloadSwiperUsers(invalidateResults = true)
                        dispatchCommand(SwiperCommand.RefreshDramerenModeBackground(isDramerenSelected = true))
                    }
                    else -> {
                        // No change to apply, so only the background is synced with the current
                        // selection.
                        dispatchCommand(
                            SwiperCommand.RefreshDramerenModeBackground(
                                isDramerenSelected = learningModeStatus.value
                            )
                        )
                    }
                }
                return@launch
            }

            // The last known selection is restored only on the first evaluation
            hasRestoredDramerenSelection = true
            // Restore needs all three: mode available, previously selected, and not already on.
            val shouldRestore = nextValue
                && prefs.isLastKnownDramerenModeSelected()
                && !learningModeStatus.value

            if (shouldRestore) {
                learningModeStatus.value = true
                userSettingsManager.updateSetting(
                    SettingKey.LastKnownDramerenModeSelected, true
                )
                prefs.setLastKnownDramerenModeSelected(true)
                invalidateSearchModeResults = true
                reloadSwiperUsers(invalidateResults = true)
            }

            // Sent on the first evaluation whether or not anything was restored.
            dispatchCommand(
                SwiperCommand.RefreshDramerenModeBackground(
                    isDramerenSelected = learningModeStatus.value
                )
            )
        }
    }

    suspend fun cancelBoostChanges() {
        boostChangesJob?.cancel()
        // Cleared so a finished or cancelled job is not kept as the current one.
        boostChangesJob = null
    }


    fun showMercuryInterstitial(context: Context, onDismiss: () -> Unit): DialogFragment? {
        return getDockerMercuryInterstitialUseCase.createAdDialog(context, onDismiss).also { dialog ->
            if (dialog != null) {
                // A null dialog leaves the flag unchanged.
                modalIsShowing = true
            }
        }
    }

    suspend fun refreshSurveyCounters() {
        updateRateCardDiscountTimer()
        if (prefs.shouldResetSurveyCounts()) {
            surveySwipeCount = 0
            surveysShown = 0
            // Clearing the flag makes the reset happen once per request rather than on every call.
            prefs.setShouldResetSurveyCounts(false)
        }
    }

    suspend fun unpauseAccount() {
        // Repeated taps within the debounce window are ignored.
        if (!ClickDebouncer.canClick("unpause")) return
        if (featureFlagHelper.isAnalyticsEnabled()) {
            AnalyticsTracker.trackEvent(context, AnalyticsEvent.USER_CLICKS_UNPAUSE_ACCOUNT_FROM_STACK)
        }
        // Loading keeps the current advanced-filters visibility.
        updateState(SwiperState.Loading(state.value.showAdvancedFilters))
        val visibilityUpdate = UserSettingsUpdateDto(
            path = UserSettingsUpdatePath.ProfileVisibility,
            value = ProfileVisibility.Visible.value
        )
        val updated = userSettingsRepo.updateUserSettings(listOf(visibilityUpdate))
        if (!updated) {
            // On failure the paused screen is shown again and nothing is reloaded.
            updateState(SwiperState.PausedUser(isAdvancedFiltersShown()))
            return
        }
        // Settings and config are refreshed before users are reloaded, so the reload sees the
        // visible account.
        userSettingsRepo.refreshUserSettings()
        loadAppConfig.load()
        reloadSwiperUsers()
    }


    fun loadSurveys() {
        // Skips while a load is running or once surveys are held, so the list is loaded at most
        // once.
        if (surveyJob?.isActive == true) return
        if (surveys.isNotEmpty()) return
        surveyJob = viewModelScope.launch {
            val surveyRepo = getSurveyRepo()
            surveyRepo.reset()
            val loadedSurveys = surveyRepo.surveysFlow().first()
            surveys.clear()
            surveys.addAll(loadedSurveys)
        }
    }


    fun loadSwiperUser(
        userId: String?,
        user: User?,
        isConnection: Boolean,
        sourceOriginOverride: SourceOrigin?,
        searchModeOverride: SearchMode?,
        csiIndexes: List<Int>?,
        restartUserFetch: Boolean,
        showGamePadOverride: Boolean = false,
    ) {
        this.sourceOriginOverride = sourceOriginOverride
        this.isConnection = isConnection
        // Spotlight holds only for the STANDOUTS origin; any other or null origin clears it.
        isSpotlight = sourceOriginOverride == SourceOrigin.STANDOUTS
        this.showGamePadOverride = showGamePadOverride
        powerBoostVisibleFacade.setVisible()
        onBoardingStepsFacade.loadStepStates()
        updateEvveTraNewActivityFacade.checkBanStatus()
        // A null list keeps the previous indexes; an empty list clears them.
        csiIndexes?.also {
            surveyIndexes.clear()
            surveyIndexes.addAll(csiIndexes)
        }

        viewModelScope.launch {
            val advancedFiltersModel = getAdvancedFiltersModel().fetchSearchFilters()
            // Filters show only when a model exists and reports itself visible.
            updateState(SwiperState.Loading(advancedFiltersModel?.isVisible() == true))

            advancedFiltersModel?.also {
                dispatchCommand(
                    SwiperCommand.LoadAdvancedFilters(
                        advancedFilters = advancedFiltersModel.getFilters(),
                        forceClearCache = false
                    )
                )
            }

            fetchSwiperUser(userId, user, searchModeOverride, restartUserFetch)
        }
        // Runs right away, without waiting for the launched fetch.
        boostThumbnailRepository.downloadThumbnail()
    }

    fun incrementSurveyCount() {
        val count = prefs.getTenSwipeCount()
        // Capped at 10: a count of 9 becomes 10, and 10 stays 10.
        if (count < 10) {
            prefs.setTenSwipeCount(count + 1)
        }
    }
}
