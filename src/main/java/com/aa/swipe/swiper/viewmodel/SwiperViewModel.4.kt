package com.aa.swipe.swiper.viewmodel

import android.content.res.Resources
import com.aa.swipe.R
import com.aa.swipe.ads.SwipeCountManager
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swiper.facade.SearchModeToggleManager
import com.aa.swipe.swlyalc.repository.SwlyAlcRepository
import com.app.swipe.main.AppPreferences
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.interstitial.domain.SurveyRepository
import com.elvodex.network.id.SessionStore
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.mvi.vm.MviViewModel
import analytics.AnalyticsEventBuilder
import logging.Logger
import app.ratecard.RateCard
import ratecard.RateCardType
import app.ratecard.SourceEvent
import app.ratecard.SourceOrigin
import searchmode.state.SearchModeState
import attribute.value.SettingKey
import app.spotlight.SpotlightBadgeManager
import kotlinx.coroutines.flow.MutableStateFlow

class SwiperViewModel(
    private val resources: Resources,
    private val userSettingsManager: UserSettingsManager,
    private val memberManager: MemberBalanceManager,
    private val eventTrackingManager: EventTrackingManager,
    private val swipeCountManager: SwipeCountManager,
    private val notesSpotlightConfigRepository: SpotlightBadgeManager,
    private val surveyRepo: SurveyRepository,
    private val userIdProvider: SessionStore,
    private val swlyAlcRepository: SwlyAlcRepository,
    private val appConfiguration: AppPreferences,
    private val rateCardRepository: RateCardRepository,
    private val currentSearchModeFacade: SearchModeToggleManager,
) : MviViewModel<SwiperState>() {
    private var missedMatchCoolDownCount: Int = 0
    private var missedMatchShownOnce = false
    private var dismissMissedMatchOnNextSwipe = false
    private var isSpotlight = false
    private val swipedUsers = mutableListOf<String>()
    private val surveys = mutableListOf<SurveyContest>()
    private val _isDramerenModeSelected = MutableStateFlow(false)
    private val willCauseMutualMatchList = mutableListOf<User>()

    companion object

    private suspend fun showNotesRateCard(user: User) {
        val rateCard: RateCard? = rateCardRepository.getRateCard(
            SourceEvent.NOTES_SWIPER_BUTTON_TAPPED,
            SourceOrigin.MAIN,
        )
        val rateCardType = rateCard?.type()?.name

        // Tracked whether or not the rate card loads.
        AnalyticsTracker.trackEvent(userIdProvider.userId, "Swiper.Gamepad.NotesButtonRC")

        // Compares by enum name. A null rate card gives a null name and ends in the error command.
        if (rateCardType == RateCardType.Notes.name) {
            dispatchCommand(SwiperCommand.ShowNotesRateCard(rateCard, user))
        } else {
            dispatchCommand(SwiperCommand.ShowNotesRateCardError)
        }
    }

    // Shows the missed-match toast when the passed user would have produced a mutual match.
    suspend fun handleMissedMatch(action: SwiperAction.DecisionFinalized) {
        // Nothing runs unless the feature is on and at least one of the toast or nudge
        // presentations is enabled.
        if (!appConfiguration.isMissedMatchEnabled().value
            || (!appConfiguration.isMissedMatchToastEnabled().value && !appConfiguration.isMissedMatchNudgeEnabled().value)
        ) {
            return
        }
        // A toast from the previous swipe is hidden on this decision before any check below, so it
        // clears even when no new toast follows.
        if (dismissMissedMatchOnNextSwipe) {
            dismissMissedMatchOnNextSwipe = false
            dispatchCommand(SwiperCommand.HideMissedMatchToast)
        }

        // Counts every decision that passes the feature gate, whether or not a toast is shown.
        missedMatchCoolDownCount++

        if (getSelfUser().gender == Gender.FEMALE &&
            missedMatchShownOnce &&
            missedMatchCoolDownCount != appConfiguration.missedMatchCoolDownSwipes().value
        ) {
            return
        }

        // Only users already known to produce a mutual match qualify.
        val user = willCauseMutualMatchList.firstOrNull { user -> user.id == action.user.id } ?: return
        // Shown only to non-paid members, when the swipe-button visibility value is 0, and only
        // for a NO decision.
        if (memberManager.isPaidMember() ||
            getSwipeButtonVisibility() != 0 ||
            action.decision != SwipeDecision.NO
        ) return

        dismissMissedMatchOnNextSwipe = true
        missedMatchCoolDownCount = 0
        missedMatchShownOnce = true

        var imageDrawable = R.drawable.ic_report_match_red
        var buttonTextRes = resources.getString(R.string.basic_missed_match_message_2)

        // A missing interaction history counts as a Dating intent. The dating text and icon need
        // both a Dating intent and the Dating search mode.
        if ((user.interactionHistory?.receivedIntent ?: InteractionIntent.Dating).value == InteractionIntent.Dating.value) {
            if (currentSearchModeFacade.selectedSearchMode().value?.searchMode() == SearchMode.Dating) {
                buttonTextRes = resources.getString(R.string.basic_missed_match_message)
                imageDrawable = R.drawable.ic_dating_missed_match
            }
        }

        dispatchCommand(
            SwiperCommand.ShowMissedMatchToast(
                user,
                buttonTextRes,
                imageDrawable,
            ),
        )
    }

    suspend fun saveSearchMode(newState: SearchModeState?) {
        if (newState == null) return
        // The setting is saved before the comparison, so it persists even when no change event is
        // sent.
        userSettingsManager.saveSetting(
            SettingKey.LastKnowUserSelectedSwiperToggle,
            newState.searchMode().value,
        )
        Logger.log(getTag(), "Save Preferred Search Mode: ${newState.searchMode().name}")
        val existingMode = currentSearchModeFacade.availableSearchModes().value
            .find { currentSearchModeFacade.selectedSearchMode().value?.searchMode() == it.searchMode() }
        // Tracks and dispatches only when a mode is selected and the mode or its enabled flag
        // differs.
        if (existingMode != null &&
            (newState.searchMode() != existingMode.searchMode() || newState.isEnabled() != existingMode.isEnabled())
        ) {
            val event = AnalyticsEventBuilder().eventName(newState.searchMode().onClickEventType.name).build()
            eventTrackingManager.track(event)
            dispatchAction(null, false, newState)
        }
    }

    fun singleUserRefresh() {
        // The version must be bumped before the state reads it.
        updateLayoutVersion()
        updateState(
            SwiperState.SingleUserLoaded(
                getSelfUser(),
                false,
                getLayoutVersion(),
                isSpotlight,
                false,
                notesSpotlightConfigRepository.isNotesSpotlightEnabled(),
                getSwipeButtonVisibility(),
                isNotesFeatureEnabled(),
                shouldShowNoteButton(),
                isContextualMenuEnabled(),
                shouldShowNotes(),
                canShowGamePad(),
                null,
            ),
        )
    }
}
