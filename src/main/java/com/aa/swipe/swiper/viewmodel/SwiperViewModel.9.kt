package com.aa.swipe.swiper.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.PreferencesDefaultImpl
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.app.swipe.settings.DevSettings
import com.aa.swipe.swipe.SessionPrefs
import com.aa.swipe.swiper.facade.SearchModeToggleManager
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.LiveDataUtils
import app.coroutine.scope.CoroutineScopeProvider
import app.featureflags.FeatureFlags
import interstitial.InterstitialType2
import interstitial.SwiperItem
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import app.ratecard.RateCard
import searchmode.state.SearchModeState

class SwiperViewModel : MviViewModel<SwiperState>() {
    lateinit var selfUser: User

    private var userHasNote: Boolean = false
    val currentLayoutId: StateFlow<Int>
    val coroutineScopeManager: CoroutineScopeProvider
    private val swipedUsers: MutableList<String>
    private val profileRepo: AffinityProfileRepo
    private val swlyAlcRepository: SwlyAlcRepository
    private val currentSearchModeFacade: SearchModeToggleManager

    private var surveySwipeCount = 0
    private var surveysShown = 0
    private var boostSessionSummaryJob: Job? = null
    private var swlyAlcRateCard: RateCard? = null
    private var pushNotificationUserId: String? = null
    private lateinit var otherUser: User
    private var isSingleUser = false
    private var currentSwiperItem: SwiperItem? = null

    private val surveys: MutableList<SurveyContest>
    private val surveyIndexes: List<Int>

    private val surveyMutex: Mutex
    private val prefs: AppPreferences
    private val appConfiguration: PreferencesDefaultImpl

    companion object

    val canShowUpsellForNonMembers: Boolean
        get() {
            // Either upsell flag is enough, but the user must also be a non-member and eligible.
            val hasUpsellFlag =
                appConfiguration.primaryUpsellEnabled.value || appConfiguration.secondaryUpsellEnabled.value
            return hasUpsellFlag &&
                !memberManager.isMember() &&
                AppBehaviorAccessor.appBehavior2.isUpsellEligible()
        }

    private val memberManager: MemberBalanceManager

    fun updateVoicePromptState() {
        val userPrompts = selfUser.userPrompts
        // Both a missing prompts object and an empty voice response count as having no voice
        // prompt. This needs selfUser to be initialized.
        SessionPrefs.setHasNoVoicePrompt(
            userPrompts?.editUserVoicePromptResponse.isNullOrEmpty(),
        )
    }

    /**
     * Determines whether the note button should be displayed: notes must be enabled by the
     * app configuration and the feature flag, the user's status must allow it, the current
     * swiper item must be a member profile, and the user must not already have a note on it.
     */
    fun shouldShowNoteButton(): Boolean {
        if (AppBehaviorAccessor.appBehavior2.isSubscriber()) return false
        if (!appConfiguration.notesEnabled.value) return false
        if (!FeatureFlags.NotesEnabled.isEnabled()) return false

        val displayedUserIsMember =
            currentSwiperItem?.type == InterstitialType2.Member
        return displayedUserIsMember && !userHasNote
    }

    fun loadSwipedUsers() {
        val savedUsers = prefs.usersSwipedOutsideOfSwiper
        if (savedUsers.isNotEmpty()) {
            // Entries are appended without de-duplication, so calling this twice adds the same IDs
            // twice.
            val userList = savedUsers.split(",").map { it.trim() }
            for (user in userList) {
                swipedUsers.add(user)
            }
        }
    }

    fun showBoostSessionSummary() {
        // Skips while a previous summary job is still running so that two summaries are not
        // dispatched.
        if (boostSessionSummaryJob?.isActive == true) return
        if (!memberManager.hasBoostSession()) return
        boostSessionSummaryJob = viewModelScope.launch(coroutineScopeManager.dispatcher) {
            // When no summary is returned, nothing is marked as shown and the summary can be
            // fetched again later.
            val summary = getBoostSummaryUseCase.fetch() ?: return@launch
            val riveBoostEnabled = riveBoostChecker.isEnabled()
            memberManager.markBoostSummaryShown()
            dispatchCommand(SwiperCommand.ShowBoostSummary(summary, riveBoostEnabled))
        }
    }

    fun areNotesAvailable(): Boolean {
        return !AppBehaviorAccessor.appBehavior2.isSubscriber() &&
            appConfiguration.notesEnabled.value &&
            FeatureFlags.NotesEnabled.isEnabled()
    }

    suspend fun loadSelfUser(prefetch: Boolean): Boolean {
        // A prefetch reuses an already loaded user. A non-prefetch call always fetches again.
        if (prefetch && this::selfUser.isInitialized) return true
        val response = profileRepo.fetchSelfProfile()
        val user = response.body
        // On failure, selfUser keeps its previous value and no ads are requested.
        if (response.isSuccessful && user != null) {
            selfUser = user
            dispatchCommand(SwiperCommand.LoadAds(user))
            return true
        }
        return false
    }

    suspend fun loadDevSettingsUser(): User? {
        // Always returns null. Only the override loading has an effect.
        DevSettings.loadOverrides()
        return null
    }

    suspend fun loadPushNotificationUser(): User? {
        // Without a stored ID there is nothing to fetch. The search mode may be null if no state
        // has been published yet.
        val pushNotificationUserId = pushNotificationUserId ?: return null
        val mode = currentSearchModeFacade.searchModeState.value?.searchMode
        return profileRepo.fetchProfile(pushNotificationUserId, mode, true, true).body
    }

    val searchModeState: StateFlow<SearchModeState?>
        get() = currentSearchModeFacade.searchModeState

    fun getCachedSelfUser(): User? {
        val savedUser = prefs.cachedSelfUserJson
        var user: User? = null
        // Returns null both when nothing is cached and when the cached JSON cannot be decoded.
        if (!savedUser.isNullOrEmpty()) {
            try {
                user = Json.decodeFromString(User.serializer(), savedUser)
            } catch (e: Exception) {
                // Unreadable cached data is treated as no cached user
            }
        }
        return user
    }

    fun getSingleUserProfile(): User? {
        // Only applies in single-user mode, where the other user takes precedence over the
        // signed-in user.
        if (isSingleUser) {
            if (this::otherUser.isInitialized) return otherUser
            if (this::selfUser.isInitialized) return selfUser
        }
        return null
    }

    /**
     * The mutex serialises concurrent checks so that one slot cannot dispatch two surveys before
     * surveysShown is incremented.
     */
    suspend fun injectSurveyIfDue(): Boolean {
        surveyMutex.lock(null)
        return try {
            // Once every configured index has been used, no further survey is ever injected.
            val targetPosition = surveyIndexes.getOrNull(surveysShown) ?: return false
            val hour =
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

            val survey = LiveDataUtils.findActiveSurvey(surveys, hour) ?: return false
            // For example, with a slot at 5 and a template that displays in the swiper, the survey
            // is injected when surveySwipeCount is 4.
            val swipeOffset = if (survey.surveyTemplate.displaysInSwiper) 1 else 0
            if (targetPosition - swipeOffset != surveySwipeCount) return false

            surveysShown++
            dispatchCommand(SwiperCommand.InjectSurvey(survey))
            // Removing the survey keeps it from being picked again for a later slot.
            surveys.remove(survey)
            true
        } finally {
            surveyMutex.unlock(null)
        }
    }

    fun getNoteVisibility(): Int {
        val flipperEnabled = FeatureFlags.NotesEnabled.isEnabled()
        val notesEnabled = flipperEnabled && appConfiguration.notesEnabled.value
        val isViewingMember = currentSwiperItem?.type == InterstitialType2.Member
        val canLeaveNotes =
            AppBehaviorAccessor.appBehavior2.isSubscriber() ||
                AppBehaviorAccessor.appBehavior2.isGoldMember() ||
                !AppBehaviorAccessor.appBehavior2.isSubscriber() &&
                AppBehaviorAccessor.appBehavior2.isGoldMember()

        return if (notesEnabled && isViewingMember && canLeaveNotes && !userHasNote) {
            View.VISIBLE
        } else if (notesEnabled && isViewingMember && canLeaveNotes) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    suspend fun injectSwlyAlcInterstitial() {
        val rateCard = swlyAlcRateCard ?: return
        // The rate card is kept when no warning is due, so a later call can still inject it. It is
        // cleared after injection so it is shown at most once.
        if (swlyAlcRepository.shouldShowWarning()) {
            dispatchCommand(SwiperCommand.InjectSwlyAlcInterstitial(rateCard))
            swlyAlcRateCard = null
        }
    }
}
