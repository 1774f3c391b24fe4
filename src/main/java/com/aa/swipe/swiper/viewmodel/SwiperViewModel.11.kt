package com.aa.swipe.swiper.viewmodel

import analytics.AnalyticsEventBuilder
import android.view.View
import androidx.lifecycle.viewModelScope
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.interstitial.InterstitialManager
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberFeature
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.model.MessageOriginType
import com.aa.swipe.network.domains.profile.repo.ProfileRepo
import com.elvodex.network.id.SessionStore
import com.aa.swipe.swiper.facade.SearchModeToggleManager
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.NameFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.DramerenFeatureProvider
import app.featureflags.FeatureFlags
import javax.inject.Inject
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.notes.NoteManager
import app.ratecard.SourceOrigin
import swiperitems.InterstitialCallbacks
import swiperitems.InterstitialType
import swiperitems.UserSwiperItem

@HiltViewModel
class SwiperViewModel
    @Inject
    constructor(
        private val profileRepo: ProfileRepo,
        private val appConfiguration: AppConfiguration,
        private val swipeCountManager: SwipeCountManager,
        private val eventTrackingManager: EventTrackingManager,
        private val userIdProvider: SessionStore,
        private val notesHelper: NoteManager,
        private val prefs: AppPreferences,
        val currentSearchModeFacade: SearchModeToggleManager,
        private val dramerenFeatureProvider: DramerenFeatureProvider,
    ) : MviViewModel<SwiperState>() {
        // region constants
        companion object {
            const val SWIPE_DOUBLE_TAP_TOOLTIP_FREQUENCY = 5
        }

        // endregion
        private var fetchUsersJob: Job? = null
        // Must be set by refreshSelfUser before isVoicePromptsEmpty is called, or the access
        // throws.
        lateinit var selfUser: User
        private val _isDramerenModeSelected = MutableStateFlow(false)

        private var currentSwiperItem: InterstitialCallbacks? = null

        private var modalIsShowing: Boolean = false
        private var hasSentTutorialViewedEvent = false

        private var isSpotlight = false

        // A failed response or an empty body dispatches an error, and the self user stays as it
        // was.
        suspend fun refreshSelfUser() {
            profileRepo
                .fetchSelfUser()
                .takeIf { it.isSuccessful() }
                ?.body()
                ?.let {
                    // The self user is set first because the voice prompt state and the refresh
                    // callback come after it.
                    updateSelfUser(it)
                    updateVoicePromptState()
                    onSelfUserRefreshed()
                } ?: dispatchCommand(SwiperCommand.Error())
        }

        fun showSwlyPopupIfEligible() {
            viewModelScope.launch {
                if (appConfiguration.swlyEnabled.value && appConfiguration.swlyInterstitialsEnabled.value && FeatureFlags.SWLYSwiperInterstitialsEnabled.isEnabled()) {
                    // Members who already have InterestReceived never get the popup.
                    if (memberManager.isFeatureEnabled(MemberFeature.InterestReceived)) return@launch

                    val interval = if (prefs.getSwlyPopupTimeStamp() == 0L) 0 else InterstitialManager.periodsSince(prefs.getSwlyPopupTimeStamp())
                    // Once at least one period has passed since the last popup, the presentation
                    // count restarts at zero, before canShow reads it.
                    if (interval > 0 && prefs.getSwlyPopupTimeStamp() != 0L) prefs.setSwlyPopupPresentationCount(0)
                    val daysInterval = if (prefs.getSwlyPopupTimeStamp() == 0L) 0 else NameFormatter.daysSince(prefs.getSwlyPopupTimeStamp())
                    // Shows only when the swipe count is exactly 8, fewer than 3 popups have been
                    // shown, and either none was ever shown or at least one day has passed since
                    // the last.
                    val canShow =
                        swipeCountManager.getSwipeCount().value == 8 &&
                            prefs.getSwlyPopupPresentationCount() < 3 &&
                            (prefs.getSwlyPopupTimeStamp() == 0L || daysInterval >= 1)
                    if (canShow) {
                        val timestamp =
                            if (prefs.getSwlyPopupTimeStamp() == 0L) {
                                prefs.getSwlyPopupTimeStamp()
                            } else {
                                // For a stored timestamp T, the popular-users query starts at T
                                // minus 48 hours, e.g. T - 172,800,000 ms.
                                val desiredOffset = prefs.getSwlyPopupTimeStamp() - 48.hours.inWholeMilliseconds
                                desiredOffset
                            }
                        val users =
                            interactionsRepo.fetchPopularUsers(
                                filter = "ReceivedPending",
                                earliestTimestamp = timestamp,
                                maxUsers = 3,
                                batch_id = 0,
                                batch_target_size = 3,
                                batch_xlevel = 0,
                            )
                        users.body()?.let { dispatchCommand(SwiperCommand.ShowSWLYPopup(it)) }
                    }
                }
            }
        }

        // region Requests calls follow:
        fun isVoicePromptsEmpty(): Boolean = selfUser.userPrompts?.editUserVoicePromptResponse.isNullOrEmpty()

        suspend fun updateSearchModes(newModes: List<SearchMode>) {
            // Group all modes by their effective search value and stop
            // when no search value belongs to a single mode
            val duplicateCheck =
                (currentSearchModeFacade.getSupportedSearchModes() + newModes).groupBy {
                    it.effectiveSearchValue(
                        dramerenFeatureProvider,
                        _isDramerenModeSelected.value,
                    )
                }
            // Keeps only effective search values claimed by exactly one mode, counting existing
            // and new modes together.
            val modeToDisplay = duplicateCheck.filter { it.value.count() == 1 }
            // If every value is shared, the supported modes stay unchanged and no fetch starts.
            if (modeToDisplay.isEmpty()) {
                return
            }

            // Waits for the previous fetch to finish cancelling before the mode list is cleared
            // and refilled.
            fetchUsersJob?.cancelAndJoin()
            currentSearchModeFacade.getSupportedSearchModes().clear()
            currentSearchModeFacade.getSupportedSearchModes().addAll(newModes)
            fetchUsers()
        }

        fun hideModal() {
            modalIsShowing = false
        }

        private var userHasNote: Boolean = false
        var sourceOriginOverride: SourceOrigin? = null

        fun shouldShowNotes(): Boolean =
            appConfiguration.notesEnabled.value &&
                FeatureFlags.NotesEnabled.isEnabled() &&
                userHasNote

        fun getMessageOriginType(): MessageOriginType =
            when {
                // Comparing with true lets a null eligibility fall through to Swiper.
                dramerenFeatureProvider.isEligible() == true && _isDramerenModeSelected.value == true -> MessageOriginType.SwiperDramerenMode // eligible and in mode
                dramerenFeatureProvider.isEligible() == true -> MessageOriginType.SwiperDramerenForYou // eligible but not in mode ("For You")
                else -> MessageOriginType.Swiper // ineligible
            }

        suspend fun openLockedDatingSettings() {
            eventTrackingManager.trackEvent(AnalyticsEventBuilder().setName("ENABLE_LOCKED_DATING_MODE_TAPPED").build())
            dispatchCommand(SwiperCommand.OpenSwiperSettingsActivity(shouldLaunchLockedDating = true))
        }

        // True on every fifth swipe count, including 0, while the tooltip has been shown fewer
        // than 5 times.
        fun canShowSwipeHint(): Boolean =
            swipeCountManager.getGalteRexTooltipSwipeCount() % SWIPE_DOUBLE_TAP_TOOLTIP_FREQUENCY == 0 &&
                prefs.getGalteRexTooltipCount() < 5 &&
                currentSwiperItem?.type == InterstitialType.UserProfile &&
                getSwipeButtonVisibility() == View.VISIBLE

        fun getSwipeButtonVisibility(): Int =
            when {
                // Branch order matters: any current item with buttons enabled outside spotlight
                // shows buttons before the note check is reached.
                currentSwiperItem != null && appConfiguration.swipeButtonsEnabled.value && !isSpotlight -> {
                    View.VISIBLE
                }

                // With no current item or a non-user item, buttons show when enabled, outside
                // spotlight, and with no note.
                currentSwiperItem !is UserSwiperItem && appConfiguration.swipeButtonsEnabled.value && !isSpotlight && !userHasNote -> {
                    View.VISIBLE
                }

                // Spotlight always shows the buttons, even when they are disabled in the
                // configuration.
                isSpotlight -> {
                    View.VISIBLE
                }

                else -> {
                    View.GONE
                }
            }

        // Social Mode: Reveal swipe tutorial card while user is in social mode
        fun getSocialTutorialVisibility(): Int =
            if (!prefs.isAlreadyShownSwiperSocialTutorial() &&
                appConfiguration.searchModeValue.value == SearchMode.Social.searchValue
            ) {
                // The viewed event is sent at most once per view model, even though this getter
                // may be called many times.
                if (!hasSentTutorialViewedEvent) {
                    eventTrackingManager.trackEventName("SOCIAL_PROFILE_V2_SWIPE_TUTORIAL_VIEWED")
                    hasSentTutorialViewedEvent = true
                }
                View.VISIBLE
            } else {
                View.GONE
            }

        fun onSwiperItemChanged(swiperItem: InterstitialCallbacks?) {
            // Must run before currentSwiperItem is replaced, since it reads the outgoing item and
            // uses the new one only when there was none.
            val isFromAdsOrInterstitial = (currentSwiperItem ?: swiperItem)?.type == InterstitialType.Ad
            currentSwiperItem = swiperItem
            val currentState = getState().value

            val isGamePadVisible = isGamePadVisible()
            userHasNote =
                if (currentSwiperItem?.type == InterstitialType.UserProfile) {
                    // Treats every UserProfile item as a UserSwiperItem; any other class with that
                    // type throws here.
                    val user = (currentSwiperItem as UserSwiperItem).user
                    notesHelper.hasUserNoteReceived(user)
                } else {
                    false
                }
            if (userHasNote) {
                AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), "SwiperNotesDecorationDisplayed")
            }
            val noteVisibility = getNoteVisibility()
            currentState.setSendNoteButtonVisibility(noteVisibility)
            val contextualNotesButtonEnabled = shouldShowNoteButton()
            currentState.setContextualNotesButtonEnabled(contextualNotesButtonEnabled)
            val regularGamepadVisibility = isContextualMenuEnabled()
            currentState.setRegularGamePadVisibility(regularGamepadVisibility)
            val shouldShowNotesDecoration = shouldShowNotes()
            currentState.setUserHasNotes(shouldShowNotesDecoration)

            // The setters above have already changed currentState; the copy is skipped only when
            // gamepad visibility is unchanged and the previous item was not an ad.
            if (currentState.buttonVisibility == isGamePadVisible && !isFromAdsOrInterstitial) {
                return
            } else {
                copyStateWithFlags(
                    swiperState = currentState,
                    isGamepadVisible = isGamePadVisible,
                    previousItemWasAd = isFromAdsOrInterstitial,
                    showAdvancedFilters = getState().value.showAdvancedFilters,
                )
            }
        }

        // endregion
    }
