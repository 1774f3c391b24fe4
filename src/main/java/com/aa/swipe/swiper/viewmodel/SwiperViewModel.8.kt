package com.aa.swipe.swiper.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import alcdiscount.AlcDiscountsRepository
import app.featureflags.DramerenFeatureProvider
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.elvodex.network.id.SessionStore
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.swiper.SearchResultInvalidateUseCase
import com.aa.swipe.swiper.facade.SearchModeToggleManager
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.upwardslowdown.ratelimitcard.model.DatingDetails
import com.aa.swipe.util.AppPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.swipe.updates.LayoutTypes
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import ratecard.RateCardType
import app.ratecard.SourceEvent
import app.ratecard.SourceOrigin
import searchmode.state.SearchModeState
import swiperitem.InterstitialCallbacks

class SwiperViewModel : MviViewModel<SwiperState>() {
    private var alcDiscountJob: Job? = null

    private lateinit var appConfiguration: AppConfiguration

    private lateinit var dramerenFeatureProvider: DramerenFeatureProvider

    private lateinit var currentSearchModeFacade: SearchModeToggleManager

    private var currentSwiperItem: InterstitialCallbacks? = null

    private var datingDetails: DatingDetails? = null

    private var invalidateSearchModeResults: Boolean = false

    // Whether the currently displayed profile is a connection
    private var isConnection: Boolean = false

    private var isSingleUser: Boolean = false

    private var isNewUserFromCompleteOnboarding: Boolean = false

    private lateinit var _currentLayoutId: kotlinx.coroutines.flow.MutableStateFlow<Int>

    private lateinit var mostRecentSearchModeResults: Map<Int, ApiResponse<SearchResult>>

    private lateinit var memberManager: MemberBalanceManager

    private var otherUser: User? = null

    // Search mode for the push notification user based on interactionHistory intent.
    private var pushNotificationUserSearchMode: SearchMode? = null

    private var pushNotificationUserUpdated: Boolean = false

    private lateinit var prefs: AppPreferences

    private var remainingCountSlowdown: Int? = null

    private var showGamePadOverride: Boolean = false

    private lateinit var isDramerenModeSelected: kotlinx.coroutines.flow.StateFlow<Boolean>

    private var sourceOriginOverride: SourceOrigin? = null

    private var swlyAlcJob: Job? = null

    private lateinit var userIdProvider: SessionStore

    private lateinit var searchResultInvalidateUseCase: SearchResultInvalidateUseCase

    val currentSearchItems: StateFlow<List<SearchModeState>>
        get() = currentSearchModeFacade.allToggleStates()

    // Loads ALC discount offers from RateCardRepository and pushes them into AlcDiscountsRepository.
    fun startAlcDiscountLoad() {
        // Cancelling first means a repeated call replaces the in-flight load, so an older fetch
        // can never overwrite newer offers.
        alcDiscountJob?.cancel()
        alcDiscountJob =
            viewModelScope.launch {
                val offers =
                    rateCardRepository.fetchOffers(
                        listOf(
                            RateCardType.Notes,
                            RateCardType.Boost,
                            RateCardType.SuperLike,
                        ),
                        3,
                        SourceEvent.DISCOUNT_CTA,
                        SourceOrigin.INTERSTITIAL_ALC,
                        listOf(OfferType.Promotion),
                    )
                alcDiscountsRepository.updateOffers(offers)
            }
    }

    // Fetches the SWLY ALC rate card from SwlyAlcRepository.
    fun startSwlyAlcLoad() {
        // When the flag is off this returns without cancelling a job that is already running, so
        // an earlier load may still set the rate card.
        if (!appConfiguration.isSwlyAlcEnabled().value) return
        swlyAlcJob?.cancel()
        swlyAlcJob =
            viewModelScope.launch {
                val rateCard = swlyAlcRepository.fetchRateCardIfEligible()
                setSwlyAlcRateCard(rateCard)
            }
    }

    fun updateLayoutVersion() {
        if (appConfiguration.isLayoutThreeEnabled().value) {
            if (AppBehaviorAccessor.getAppBehavior().supportsLayoutThree()) {
                _currentLayoutId.value = appConfiguration.datingLayoutId().value
            } else {
                // Unlike updateLayoutForSearchMode, unsupported app behavior falls back to version
                // one here, not to the default layout.
                _currentLayoutId.value = LayoutTypes.LayoutVersionOne.layoutId()
            }
        } else {
            _currentLayoutId.value = appConfiguration.defaultLayoutId().value
        }
    }

    fun updateLayoutForSearchMode(
        newSearchMode: SearchMode?,
        fromGetOtherUser: Boolean?,
        sentIntent: Int?,
    ) {
        // A connection opened from another user keeps the layout chosen by the sent intent and
        // skips the search-mode rules below.
        if (fromGetOtherUser == true) {
            if (sourceOriginOverride == SourceOrigin.CONNECTIONS) {
                updateLayoutId(sentIntent)
                return
            }
        }

        var effectiveSearchMode = newSearchMode
        val hasLayout3 =
            AppBehaviorAccessor.getAppBehavior().supportsLayoutThree() &&
                appConfiguration.isLayoutThreeEnabled().value

        // Drameren mode is locked to Dating — always use Dating layout
        if (dramerenFeatureProvider.isDramerenModeActive()) {
            // This overrides even a null or Social mode passed in.
            effectiveSearchMode = SearchMode.Dating
        }

        _currentLayoutId.value =
            when {
                // Without layout three every mode, including a null one, gets the default layout.
                !hasLayout3 -> appConfiguration.defaultLayoutId().value
                effectiveSearchMode == SearchMode.Social ->
                    appConfiguration.socialLayoutId().value
                effectiveSearchMode == SearchMode.Dating ->
                    appConfiguration.datingLayoutId().value
                else ->
                    appConfiguration.defaultLayoutId().value
            }
    }

    fun startUserLoad(
        userId: String?,
        user: User?,
        searchModeOverride: SearchMode?,
        restartUserFetch: Boolean,
    ) {
        // A passed user wins over a passed id; only with neither does the swipe feed load.
        if (user != null) {
            isSingleUser = true
            // Self user is stored first so the voice prompt update and the later sync see it.
            if (userId == userIdProvider.authFlow().value.id()) {
                setSelfUser(user)
                updateVoicePromptState()
                viewModelScope.launch {
                    syncSelfUserState()
                }
                return
            }
            otherUser = user
            loadSingleUser(user, searchModeOverride)
            return
        }
        if (userId != null) {
            isSingleUser = true
            if (userId == userIdProvider.authFlow().value.id()) {
                viewModelScope.launch {
                    loadSelfUser()
                }
                return
            }
            loadSingleUser(userId, searchModeOverride)
            return
        }

        isSingleUser = false
        loadSwipedUsers()
        fetchUsers(restartUserFetch = restartUserFetch)
        memberManager.refreshMemberInfo()
        loadSurveys()
    }

    fun consumeSuperLikeFromUser(intent: Intent?): String? {
        val bundle = intent?.getBundleExtra("extraSuperLikeFromUserBundle")
        val userId = bundle?.getString("extraSuperLikeFromUser")
        // The extra is removed only when the bundle exists, so a second call on the same intent
        // returns null.
        if (bundle != null) intent?.removeExtra("extraSuperLikeFromUserBundle")
        return userId
    }

    fun hasMemberAccess(): Boolean = memberManager.isBoostActive()

    fun isDramerenModeSelected(): StateFlow<Boolean> = isDramerenModeSelected

    suspend fun syncPushNotificationUser() {
        // The flag is cleared even when the fetch returns null; in that case the previous search
        // mode is kept.
        if (!pushNotificationUserUpdated) return
        fetchPushNotificationUser()?.let { user ->
            val searchModeFromHistory =
                when (user.interactionHistory?.receivedIntent) {
                    InteractionIntent.DATING -> SearchMode.Dating
                    InteractionIntent.SOCIAL -> SearchMode.Social
                    else -> null
                }
            pushNotificationUserSearchMode = searchModeFromHistory
        }
        pushNotificationUserUpdated = false
    }

    fun getBoostTimeRemainingMs(): Long {
        val memberInfo = memberManager.getBalancesFlow().value
        // The explicit duration is preferred; remaining time is used only when it is null.
        return memberInfo.boostDurationInMs ?: memberInfo.boostTimeRemaining
    }

    fun isRateLimitSlowdownActive(): Boolean {
        // With no remaining count this is false even in the RateLimitReached state.
        val remaining = remainingCountSlowdown ?: return false
        if (state.value is SwiperState.RateLimitReached) return true
        val details = datingDetails ?: return false
        // Active only when the count is used up and the reset time is still in the future.
        return remaining <= 0 && details.resetsAtDateTimeOffset.after(java.util.Calendar.getInstance().time)
    }

    suspend fun invalidateStaleSearchResults() {
        // Once the use case reports true it is never called again; false lets the next call retry.
        if (invalidateSearchModeResults) return
        invalidateSearchModeResults =
            searchResultInvalidateUseCase.handleSearchResults(mostRecentSearchModeResults)
    }

    /**
     * Returns 0 only when the feature is on, this is not a single-user view, and either the
     * ten-swipe count reached 10 or the member is a subscriber or has a boost active or available;
     * otherwise 4.
     */
    fun getSwiperLayoutType(): Int =
        if (appConfiguration.isSwipeCountFeatureEnabled().value &&
            (
                (prefs.getTenSwipeCount() >= 10) ||
                    memberManager.isSubscriber() ||
                    memberManager.isBoostActive() ||
                    memberManager.hasBoostAvailable()
            ) &&
            !isSingleUser
        ) {
            0
        } else {
            4
        }

    fun getIsNewUserFromOnboarding(): Boolean = isNewUserFromCompleteOnboarding

    // Re-fetches the self-user profile and updates state.
    fun refreshSelfProfile() {
        viewModelScope.launch {
            val result = profileRepo.fetchSelfUser()
            val freshUser = result.body()
            // A failed call or empty body leaves the self user and state unchanged.
            if (result.isSuccess() && freshUser != null) {
                setSelfUser(freshUser)
                onSelfUserFetched()
            }
        }
    }

    fun isGamePadVisible(): Boolean {
        // Connections never show the gamepad
        if (isConnection) return false

        // An item without a visibility provider does not hide the gamepad; a provider returning
        // false does.
        val interstitialGamepadHidden =
            currentSwiperItem
                ?.type
                ?.gamePadVisibilityProvider()
                ?.let { !it() } ?: false
        if (interstitialGamepadHidden) return false

        val isSwlyAlcInterstitial = sourceOriginOverride == SourceOrigin.SWLY_ALC_INTERSTITIAL
        // Even outside the SWLY ALC interstitial the gamepad shows only when the override is set.
        return !isSwlyAlcInterstitial && showGamePadOverride
    }
}
