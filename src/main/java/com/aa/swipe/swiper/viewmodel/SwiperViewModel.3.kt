package com.aa.swipe.swiper.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.advancedfilters.domain.applyfilter.ApplyAdvancedFilterFacade
import com.aa.swipe.advancedfilters.domain.FetchSearchFiltersUseCase
import com.app.swipe.boost.domain.PowerBoostVisibleFacade
import com.app.swipe.boost.domain.RiveBoostChecker
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.main.abtest.usecase.SyncDalroMexUseCase
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import com.aa.swipe.ratecard.domain.GetBoostSummaryUseCase
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.ratecard.repositories.RateCardTimerCache
import com.aa.swipe.swiper.facade.SearchModeToggleManager
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.FeatureFlagHelper
import com.aa.swipe.v3.drameren.domain.usecases.EvaluateDramerenModeStatusUseCase
import alcdiscounts.AlcDiscountsRepository
import app.coroutine.scope.CoroutineScopeProvider
import app.featureflags.DramerenFeatureProvider
import app.featureflags.FeatureFlags
import app.notes.NoteManager
import app.ratecard.RateCard
import app.spotlight.SpotlightBadgeManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SwiperViewModel(
    private val coroutineScopeManager: CoroutineScopeProvider,
    private val profileRepo: AffinityProfileRepo,
    private val interactionsRepo: InteractionsRepository,
    private val prefs: AppPreferences,
    private val appConfiguration: com.app.swipe.main.AppPreferences,
    private val memberManager: MemberBalanceManager,
    private val notesSpotlightConfigRepository: SpotlightBadgeManager,
    private val rateCardRepository: RateCardRepository,
    private val notesHelper: NoteManager,
    private val applyAdvancedFilterFacade: ApplyAdvancedFilterFacade,
    private val getAdvancedFiltersModelUseCase: FetchSearchFiltersUseCase,
    private val powerBoostVisibleFacade: PowerBoostVisibleFacade,
    private val currentSearchModeFacade: SearchModeToggleManager,
    private val featureFlagHelper: FeatureFlagHelper,
    private val profileQualityFacade: ProfileQualityFacade,
    private val alcDiscountsRepository: AlcDiscountsRepository,
    private val rateCardDiscountTimerRepository: RateCardTimerCache,
    private val getBoostSummaryUseCase: GetBoostSummaryUseCase,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val evaluateDramerenStatusUseCase: EvaluateDramerenModeStatusUseCase,
    private val refreshDalroMexUseCase: SyncDalroMexUseCase,
    private val isRiveBoostEnabled: RiveBoostChecker,
) : MviViewModel<SwiperState>() {
    companion object

    private val mostRecentSearchModeResults = mutableMapOf<Int, ApiResponse<SearchResult>>()
    private var isSpotlight: Boolean = false
    private lateinit var otherUser: User
    private var isBlocking: Boolean = false
    private var isConnection: Boolean = false
    private var isSingleUser: Boolean = false
    private var invalidateSearchModeResults = false
    private var isDramerenModeActiveStatus: Boolean = false
    private var hasRestoredDramerenSelection: Boolean = false
    private var boostChangesJob: Job? = null
    private var userHasNote: Boolean = false
    private var remainingCountSlowdown: Int? = null

    // SWLY rate card
    private var swlyAlcRateCard: RateCard? = null
    private var surveysShown: Int = 0

    // Survey tracking fields
    private var surveySwipeCount: Int = 0

    private var pushNotificationUserId: String? = null
    private var pushNotificationUserSearchMode: SearchMode? = null
    private var searchCursor: MutableMap<Int, String?> = mutableMapOf()

    /**
     * Does nothing for a single-user view. Only one balance collector runs at a time. Because the
     * early return leaves the whole function, refreshMemberInfo is requested only when a new
     * collector is started.
     */
    private fun observeBoostChanges() {
        if (isSingleUser) return

        boostChangesJob?.let {
            if (it.isActive) return
        }

        // Each balance emission is copied into state, so the boost, priority-like, game-pad and
        // incognito counts follow the member balances while this job lives.
        boostChangesJob = viewModelScope.launch(coroutineScopeManager.getComputeContext()) {
            memberManager.balancesFlow.collect { balances ->
                updateState {
                    copy(
                        boostsLeft = balances.premiumBoostBalance,
                        priorityLikes = balances.superLikeBalance,
                        gamePadCardsLeft = balances.guessBalance,
                        incognitoBalance = balances.incognitoBalance,
                    )
                }
            }
        }
        memberManager.refreshMemberInfo()
    }

    /**
     * Process the current user after moderation checks are complete
     */
    private suspend fun processCurrentUser(currentUser: User?) {
        // A null argument falls back to the displayed user, which may also be null.
        val otherUser = currentUser ?: getDisplayedUser()

        // Wait for any pending member info load
        memberManager.getActiveMemberInfoJob()?.join()

        // Branch order matters. The intro is shown first, but only when there is a user. The note
        // limit is checked before the null-user case, so with no notes left showNoteLimitReached
        // can receive null.
        when {
            !notesSpotlightConfigRepository.getNotesIntroSeen() && otherUser != null -> {
                dispatchCommand(SwiperCommand.ShowNotesIntro(otherUser))
            }
            // A zero or negative note balance counts as the limit being reached.
            memberManager.getNotes().value <= 0 -> showNoteLimitReached(otherUser)
            otherUser != null -> dispatchCommand(SwiperCommand.SendNote(otherUser, getMessageOriginType()))
            else -> dispatchCommand(SwiperCommand.Error())
        }
    }

    /**
     * Handle moderation checks and user processing
     */
    private suspend fun handleModerationAndUser(currentUser: User? = null) {
        // Consent is checked only when both the feature flag and the moderation setting are on.
        // The setting is read once, as the flow's current value.
        val shouldCheckConsents = FeatureFlags.MessageModerationConsentEnabled.isEnabled() &&
                appConfiguration.getModerationEnabledFlow().value

        // On the consent path this function does not process the user. It dispatches a command
        // carrying the same user, which may be null.
        if (shouldCheckConsents) {
            // Check moderation consents first
            dispatchCommand(SwiperCommand.CheckModerationConsents(currentUser))
        } else {
            // No consent check needed, process user directly
            processCurrentUser(currentUser)
        }
    }

}
