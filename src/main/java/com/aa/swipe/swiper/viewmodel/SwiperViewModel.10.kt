package com.aa.swipe.swiper.viewmodel

import analytics.events.AnalyticsEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.fullscreen.SwiperItem
import cards.SwiperItemType
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.advancedfilters.domain.PersonalizedTooltipGate
import com.app.swipe.boost.domain.BoostLevelResolver
import com.app.swipe.boost.domain.PowerBoostVisibleFacade
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberFeature
import com.app.swipe.main.MemberManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.prioritylikes.domain.PriorityLikes
import com.aa.swipe.ratecard.domain.DiscountTimerUseCase
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.util.AppPreferences
import app.featureflags.FeatureFlags
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ratecard.RateCard
import app.ratecard.SourceOrigin

class SwiperViewModel
    constructor(
        private val prefs: AppPreferences,
        private val appConfiguration: AppConfiguration,
        private val swipeCountManager: SwipeCountManager,
        private val memberManager: MemberManager,
        private val priorityLikesDrawerVisible: PriorityLikes,
        private val showPersonalizedToolTip: PersonalizedTooltipGate,
        private val powerBoostVisibleFacade: PowerBoostVisibleFacade,
        private val getPowerBoostSwiperModel: BoostLevelResolver,
        private val getRateCardDiscountTimerEndAt: DiscountTimerUseCase,
        private val swlyAlcRepository: SwlyAlcRepository,
    ) : MviViewModel<SwiperState>() {
        private var currentSwiperItem: SwiperItem? = null
        private var isConnection = false
        private var isSingleUser = false
        private var modalIsShowing = false
        private var sourceOriginOverride: SourceOrigin? = null
        private var swlyAlcJob: Job? = null
        private var swlyAlcRateCard: RateCard? = null
        private var userHasNote = false
        var showGamePadOverride = true

        fun loadSingleUser(
            userId: String,
            searchModeOverride: SearchMode? = null,
        ) {
            viewModelScope.launch {
                val meRes =
                    getProfileRepo()
                        .fetchSelfUser()
                val selfUser: User? = meRes.body()
                // A failed self-user fetch or an empty body stops here, and the other user is
                // never requested.
                if (!meRes.isSuccessful() || selfUser == null) {
                    dispatchCommand(SwiperCommand.Error())
                    return@launch
                }
                // The self user is stored and marked loaded before the other user is fetched.
                setSelfUser(selfUser)
                markSelfUserLoaded()

                val mode: SearchMode? =
                    if (getSourceOriginOverride() == SourceOrigin.SEE_WHO_LIKED_YOU) {
                        searchModeOverride
                    } else {
                        searchModeOverride ?: getCurrentSearchModeFacade().getCurrentSearchMode().value?.type
                    }

                val userRes = getProfileRepo().fetchUser(userId, mode, me = true, allPhotos = true)
                val loadedOther: User? = userRes.body()
                if (userRes.isSuccessful() && loadedOther != null) {
                    otherUser = loadedOther
                    userHasNote = getNotesHelper().hasUserNoteReceived(otherUser)
                    // The caller's override wins. Otherwise the mode comes from the intent this
                    // user received.
                    callSetSearchMode(
                        searchMode = searchModeOverride
                            ?: SearchMode.findByInteractionIntent(loadedOther.interactionHistory?.receivedIntent),
                        fetchSwipeCard = true,
                        fetchReceivedIntent = otherUser.interactionHistory?.sentIntent,
                    )

                    emitState(
                        SwiperState.SingleUserLoaded(
                            user = otherUser,
                            canShowGamePad = isGamePadAvailable(),
                            remainingSwipes = getRemainingSwipes(),
                            isSpotlight = getSpotlight(),
                            isSwipeLimitReached = isSwipeLimitReached(),
                            isNotesAvailable = getNotesSpotlightConfigRepository().isNotesAvailable(),
                            cardCount = getCardCount(),
                            shouldAnimateGamePadButton = shouldAnimateGamePadButton(),
                            shouldShowRatechartTooltip = shouldShowRatechartTooltip(),
                            isContextualMenuEnabled = isContextualMenuAvailable(),
                            showProfileIntroTooltip = isNewSwiperUser(),
                            shouldShowSwipeCardHeader = shouldShowSwipeCardHeader(),
                            currentSearchMode = getActiveSearchMode(),
                        ),
                    )
                } else {
                    dispatchCommand(SwiperCommand.Error())
                }
            }
        }

        // Hidden for connections and for three source origins. showGamePadOverride can hide it in
        // every case.
        fun canShowGamePad(): Boolean =
            appConfiguration.gamePadEnabled().value &&
                !isConnection &&
                sourceOriginOverride != SourceOrigin.SWLY_ALC_INTERSTITIAL &&
                sourceOriginOverride != SourceOrigin.STANDOUTS &&
                sourceOriginOverride != SourceOrigin.ACCOUNT &&
                showGamePadOverride

        suspend fun showPersonalizeTooltipIfNeeded() {
            if (!showPersonalizedToolTip.shouldShowTooltip()) return
            // The timestamp is reset only when the gate allows showing, and before the event is
            // sent.
            showPersonalizedToolTip.resetTooltipTimestamp()
            AnalyticsTracker.sendEventWithOrigin(
                origin = "SwipeFragment",
                event = AnalyticsEvent.PERSONALIZE_TOOLTIP_DISPLAYED,
            )
            dispatchCommand(SwiperCommand.ShowPersonalizeTooltip)
        }

        fun isContextualMenuEnabled(): Boolean =
            FeatureFlags.ContextualMenu.isEnabled() && AppBehaviorAccessor.getBehavior().isNotesEnabled()

        suspend fun showCrossSellModalIfNeeded() {
            // we only show this modal if it is enabled on the config,
            // no modal is showing and we reach the allowed cap of swipes.
            if (appConfiguration.crossSellModalEnabled().value &&
                !modalIsShowing &&
                swipeCountManager.getSwipeCount().value >= (appConfiguration.crossSellSwipeCap().value)
            ) {
                dispatchCommand(SwiperCommand.ShowCrossSellModal)
            }
        }

        // Reads the current value of the balances flow without suspending.
        fun getBoostTimeRemaining(): Long = memberManager.getBalancesFlow().value.boostTimeRemaining

        suspend fun showPowerBoostCardIfVisible() {
            if (powerBoostVisibleFacade.isVisible()) {
                val powerBoost =
                    getPowerBoostSwiperModel.getBoostLevel() ?: return
                dispatchCommand(
                    SwiperCommand.ShowPowerBoostCard(
                        powerBoost = powerBoost,
                        boostTimeRemaining = powerBoostVisibleFacade.getTimeRemaining(),
                    ),
                )
            }
        }

        fun hasStoredPreference(): Boolean = prefs.getStoredPreference() != null

        suspend fun showPriorityLikesDrawerIfVisible() {
            if (!priorityLikesDrawerVisible.isDrawerVisible()) return
            AnalyticsTracker.sendEventWithOrigin(
                origin = "SwipeFragment",
                event = AnalyticsEvent.PRIORITY_LIKES_DRAWER_DISPLAYED,
            )
            dispatchCommand(SwiperCommand.ShowPriorityLikesDrawer)
        }

        // Returns VISIBLE or INVISIBLE, never GONE. It only turns VISIBLE while the tutorial state
        // is still GONE.
        fun getTutorialVisibility(): Int =
            if (appConfiguration.rewindEnabled().value == true &&
                (prefs.getRewindCounter() > 4 || memberManager.isFeatureEnabled(MemberFeature.Rewind)) &&
                !isSingleUser &&
                (currentSwiperItem?.type != SwiperItemType.Other ||
                    AppBehaviorAccessor.getBehavior().isRewindOnInterstitialEnabled()) &&
                state.value.swiperTutorialVisible == View.GONE &&
                (!userHasNote && AppBehaviorAccessor.getBehavior().isNotesEnabled() ||
                    !AppBehaviorAccessor.getBehavior().isNotesEnabled())
            ) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        suspend fun updateRateCardDiscountTimer() {
            val discountTimerEndAt =
                getRateCardDiscountTimerEndAt.getEndAt().toLong()
            // Zero or a negative end time means no active discount. The timer is removed and SWLY
            // ALC state is left untouched.
            if (discountTimerEndAt <= 0L) {
                dispatchCommand(SwiperCommand.RemoveRateCardDiscountTimer)
                return
            }

            // An active discount timer clears the SWLY ALC repository, the cached rate card and
            // any running job before the timer is shown.
            swlyAlcRepository.clearSwlyAlc()
            swlyAlcRateCard = null
            swlyAlcJob?.cancel()
            swlyAlcJob = null

            dispatchCommand(
                SwiperCommand.ShowRateCardDiscountTimer(endTimeMillis = discountTimerEndAt),
            )
        }

        companion object
    }
