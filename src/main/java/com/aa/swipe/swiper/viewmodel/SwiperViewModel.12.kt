package com.aa.swipe.swiper.viewmodel

import app.boost.BoostType
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.advancedfilters.domain.applyfilter.ApplyAdvancedFilterFacade
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.boost.domain.BoostLevelResolver
import com.app.swipe.boost.domain.PowerBoostVisibleFacade
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.app.swipe.main.BoostSource
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.ratecard.repositories.RateCardRepository
import com.aa.swipe.ratecard.repositories.RateCardTimerCache
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.facade.SearchModeToggleManager
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.upwardslowdown.ratelimitcard.model.DatingDetails
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.util.AppPreferences
import analytics.events.AnalyticsEvent
import app.featureflags.DramerenFeatureProvider
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import attribute.value.SettingKey
import tracking.AnalyticsEventBuilder

/**
 * Swiper screen logic: maps each SwiperAction to state updates, commands, analytics and manager
 * calls.
 */
class SwiperViewModel(
    private val prefs: AppPreferences,
    private val swipeCountManager: SwipeCountManager,
    private val memberManager: MemberBalanceManager,
    private val rateCardRepository: RateCardRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val userSettingsManager: UserSettingsManager,
    private val applyAdvancedFilterFacade: ApplyAdvancedFilterFacade,
    private val powerBoostVisibleFacade: PowerBoostVisibleFacade,
    private val getPowerBoostSwiperModel: BoostLevelResolver,
    private val currentSearchModeFacade: SearchModeToggleManager,
    private val rateCardDiscountTimerRepository: RateCardTimerCache,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val _isDramerenModeSelected: MutableStateFlow<Boolean>,
) : MviViewModel<SwiperState>() {
    /**
     * Null until dating details are known; the reset date used by the out-of-users upsell check
     * comes from here.
     */
    private var datingDetails: DatingDetails? = null
    private var invalidateSearchModeResults: Boolean = false
    /**
     * Starts false, so selecting drameren mode opens the hub until this is set true.
     */
    private var isDramerenModeActiveStatus: Boolean = false
    /**
     * Null until a slowdown count is known.
     */
    private var remainingCountSlowdown: Int? = null
    /**
     * Ids of users a note was sent to; repeated notes to one user add duplicate entries.
     */
    private val swipedUsers: MutableList<String> = mutableListOf()

    /**
     * Handles one action. Some branches return early, skipping every step after that point in the
     * branch.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SwiperAction.CloseTapped -> closeSwiper()
            is SwiperAction.BackToTopTapped -> scrollToTop()
            is SwiperAction.PresentSwiperItem -> onSwiperItemChanged(action.swiperItem)

            is SwiperAction.SupportedSearchModesUpdated -> updateSearchModes(
                action.searchModes
            )

            is SwiperAction.Prefetch -> callJ2WithDefaults(action.lastUserId, true)
            is SwiperAction.AddYourOwnPrompt -> showAddYourOwnPrompt()

            is SwiperAction.NoteTapped -> {
                handleModerationAndUser()
            }
            
            is SwiperAction.UnpauseUserTapped -> unpauseAccount()

            is SwiperAction.NoTapped -> callSubmitDecision(SwipeDecision.NO)
            is SwiperAction.YesTapped -> callSubmitDecision(SwipeDecision.YES)
            is SwiperAction.NotesTapped -> {
                // Tracked before the notes flow starts so the click is counted whatever the flow
                // does.
                eventTrackingManager.trackEvent(AnalyticsEventBuilder().withName("NOTES_BUTTON_CLICKED").build())

                startNotesFlow(action.user)
            }
            is SwiperAction.CrossSellModalDismissed -> {
                hideModal()
            }

            // User profile interactions
            is SwiperAction.PhotoTapped -> onProfilePhotoTapped(action.photoUrl)
            is SwiperAction.StickerTapped -> openStickerDetails(
                user = action.user,
                me = getSelfUser(),
            )

            is SwiperAction.PlayPrompt -> playVoicePrompt(SwiperCommand.PlayVoicePrompt(action.source, action.progress, action.onComplete))
            is SwiperAction.PausePrompt -> pauseVoicePrompt()
            is SwiperAction.ResetVoicePrompt -> dispatchCommand(execute = SwiperCommand.ResetVoicePrompt)
            is SwiperAction.BlockTapped -> showBlockConfirmation(action.user)
            is SwiperAction.ConfirmBlockTapped -> blockUserById(action.userId)
            is SwiperAction.ReportTapped -> reportUser(action.user)

            is SwiperAction.ReportConfirmed -> submitReport(
                userId = action.userId,
                trackingId = action.trackingId,
                details = action.details,
                reportType = action.reportType,
            )

            is SwiperAction.BoostTapped -> handleBoostButton(
                isSwipeGranted = false,
                source = BoostSource.SWIPE,
            )
            is SwiperAction.BoostTappedFromPeak -> startBoostFlow(BoostSource.PEAK_TIME)
            is SwiperAction.GrantedBoostTapped -> {
                // Unlike BoostTapped, which always reports SWIPE, a granted boost keeps the source
                // carried by the action.
                handleBoostButton(
                    isSwipeGranted = true,
                    source = action.source,
                )
            }
            is SwiperAction.DecisionFinalized -> onDecisionFinalized(action)
            is SwiperAction.NoteSent -> {
                // A sent note counts as a like, and the user is recorded as swiped.
                swipeCountManager.incrementSwipeLikeCounts()
                swipedUsers.add(action.userId)
            }

            is SwiperAction.OutOfUsers -> {
                // Null slowdown count or null reset date means the upsell gate below never holds,
                // so loading always continues.
                val remainingSlowdowns = remainingCountSlowdown
                val nextUpsellDate = datingDetails?.resetsAtDateTimeOffset
                val currentDate = Calendar.getInstance().time

                // If the remaining slowdowns is <= 2 then don't continue below since we don't
                // want to call into J2 and continue showing the upsell
                val showUpsell = canShowUpsellForNonMembers() &&
                    (remainingSlowdowns != null && remainingSlowdowns <= 2) &&
                    nextUpsellDate != null && !(currentDate.after(nextUpsellDate))

                if (showUpsell) return

                // Loading carries over the current showAdvancedFilters flag so the filter bar does
                // not flicker while the next batch loads.
                updateState(SwiperState.Loading(state.value.showAdvancedFilters))

                // With the drameren feature on, the next batch is fetched without the refresh
                // flag; with it off, the fetch is a refresh.
                if (dramerenFeatureProvider.isAnyDramerenEnabled()) {
                    callJ2WithDefaults(action.lastUserId)
                } else {
                    callJ2WithDefaults(action.lastUserId, isRefresh = true)
                }
            }
            is SwiperAction.SwipeCompleted -> handleSwipeCompleted(action)
            is SwiperAction.RequestPushPermission -> dispatchCommand(execute = SwiperCommand.RequestPushPermission)
            is SwiperAction.RewindTapped -> onRewindClicked()
            is SwiperAction.SuperLikeTapped -> callSubmitDecision(SwipeDecision.SUPER)
            is SwiperAction.SuperLikeTappedWithUser -> handleDecision(
                SwipeDecision.SUPER,
                action.user,
            )

            is SwiperAction.AdvancedFilterSelected -> applyAdvancedFilterFacade.applyFilter(action.selectedIndex)
            is SwiperAction.UpdateSelf -> refreshSelfProfile()

            is SwiperAction.ViewPaused -> cancelBoostChanges()
            is SwiperAction.ViewResumed -> resetSurveyCounters()

            // Rate Card Discount Timer
            is SwiperAction.RateCardDiscountTimerTapped -> {
                eventTrackingManager.trackEvent(AnalyticsEventBuilder().withName("RATE_CARD_DISCOUNT_TIMER_TAPPED").build())

                // The tap is tracked even when no timer is cached; in that case nothing else
                // happens.
                val timerResult = rateCardDiscountTimerRepository.getCachedTimer() ?: return
                // The discount is applied to the rate card before launching it, so the launched
                // card shows the discounted price.
                rateCardRepository.applyDiscountTimer(
                    timerResult.endTimestamp,
                    timerResult.discountPercentage,
                    timerResult.discount,
                )

                dispatchCommand(
                    execute = SwiperCommand.LaunchDiscountRateCard(
                        rateCard = timerResult.discount.rateCard,
                        promoCode = timerResult.discount.promoCode,
                        endTimestamp = timerResult.endTimestamp,
                        discountPercentage = timerResult.discountPercentage,
                    )
                )
            }

            is SwiperAction.RateCardDiscountTimerFinished -> {
                // Cache is cleared before the timer view is removed so a later tap finds no
                // expired timer.
                rateCardDiscountTimerRepository.clearCache()
                dispatchCommand(execute = SwiperCommand.RemoveRateCardDiscountTimer)
            }

            // Social / Interstitial
            is SwiperAction.InterstitialDismissed -> showSocialInterstitial(action.type)
            is SwiperAction.AddCurrentInterestTapped -> {
                // The event name depends on whether the tap came from the blurred view.
                AnalyticsTracker.logEvent("SwipeFragment", if (action.isFromBlurredView) AnalyticsEvent.BLURRED_CURRENTLY_INTO_CTA_TAPPED else AnalyticsEvent.CURRENTLY_INTO_ADD_TAPPED)

                fetchDordaRiaAndLaunch(fromChallenge = action.isFromChallenge, fromBlurredView = action.isFromBlurredView)
            }
            is SwiperAction.BlurredDordaRiaViewed -> {
                AnalyticsTracker.logEvent("SwipeFragment", AnalyticsEvent.BLURRED_CURRENTLY_INTO_VIEWED)
            }
            is SwiperAction.InterstitialShown -> onInterstitialDismissed(action.type)

            is SwiperAction.PersonalizeTooltipTapped -> {
                AnalyticsTracker.logEvent("SwipeFragment", AnalyticsEvent.PERSONALIZE_TOOLTIP_TAPPED)

                // Both the tooltip and the settings button toggle the advanced filters; only the
                // logged event differs.
                toggleAdvancedFilters()
            }

            is SwiperAction.SwiperSettingsTapped -> {
                AnalyticsTracker.logEvent("SwipeFragment", AnalyticsEvent.PREFERENCES_TAPPED)

                toggleAdvancedFilters()
            }

            is SwiperAction.PreferencesTappedFromAdvancedFilter -> {
                // Navigate to Swiper Settings
                AnalyticsTracker.logEvent("SwipeFragment", AnalyticsEvent.ADVANCED_FILTER_PREFERENCES_TAPPED)

                dispatchCommand(execute = SwiperCommand.OpenSwiperSettingsActivity())
            }

            is SwiperAction.SearchPreferencesUpdated -> {
                // Results are marked stale even when no search runs now, so the next load picks up
                // the new preferences.
                invalidateSearchModeResults = true
                if (action.executeSearch) {
                    // State is refreshed before the fetch so the swiper shows loading rather than
                    // stale cards.
                    refreshState(true)
                    callJ2WithDefaults()
                }
            }

            // Search Mode Actions
            is SwiperAction.ToggleStateSelected -> {
                // A type absent from the toggle list yields null, which is passed through as is.
                val toggleState = currentSearchModeFacade.getAllToggleStates().value.firstOrNull {
                    it.type == action.type
                }
                onToggleStateSelected(selectedSearchMode = toggleState)
            }
            is SwiperAction.EnableCurrentToggle -> openLockedDatingSettings()

            // Currently Into Actions
            is SwiperAction.LaunchDordaRiaBottomSheet -> showDordaRiaSheet(action.currentInterest)

            is SwiperAction.OnLaunchInterstitialsFinished -> {
                observeBoostChanges()
            }
            
            is SwiperAction.RevealDatingIntentSelected -> dispatchCommand(SwiperCommand.RevealUserDatingIntents)

            is SwiperAction.RevealDatingIntentTapped -> dispatchCommand(SwiperCommand.ShowDatingIntentPopup)
            is SwiperAction.ReturnedFromNotesInterstitial -> {
                startNotesFlow(action.user)
            }
            is SwiperAction.ProceedToHandleNotes -> proceedToHandleNotes(action.currentUser)
            is SwiperAction.SocialProfileExpandPhotoIconTapped -> {
                onProfilePhotoTapped(
                    url = action.socialProfilePhotoUrl,
                )
            }
            is SwiperAction.DisplayChallengeCompleteBottomSheet -> {
                dispatchCommand(SwiperCommand.DisplayChallengeCompleteBottomSheet(action.challengeCompleteResult))
            }

            // Power Boost Actions
            is SwiperAction.ActivatePowerBoostTapped -> {
                // Only OneBoost and ManyBoost are handled; any other level leaves the card shown
                // and does nothing.
                val boostType = getPowerBoostSwiperModel.getBoostLevel()
                if (boostType == BoostType.OneBoost) {
                    dispatchCommand(execute = SwiperCommand.ShowRateCardFromPowerBoostCard)
                    AnalyticsTracker.logEvent("SwipeFragment", AnalyticsEvent.POWER_BOOST_SWIPER_CARD_SINGLE_BOOST_TAPPED)
                } else if (boostType == BoostType.ManyBoost) {
                    powerBoostVisibleFacade.onPowerBoostActivated()
                    AnalyticsTracker.logEvent("SwipeFragment", AnalyticsEvent.POWER_BOOST_SWIPER_CARD_MANY_BOOST_TAPPED)

                    // Starts POWER_BOOST_LEVEL_2 boosts at once, with MAIN as the source.
                    memberManager.startBoost(
                        source = BoostSource.MAIN,
                        numBoosts = POWER_BOOST_LEVEL_2
                    )
                    dispatchCommand(execute = SwiperCommand.DismissPowerBoostCard)
                }
            }
            
            is SwiperAction.BoostPurchasedFromPowerBoostCard -> {
                // After a purchase the card is activated and dismissed only if the balance now
                // holds at least 2 boosts; with fewer, the card stays.
                val boostCount = memberManager.balancesFlow.value.boost
                if (boostCount >= POWER_BOOST_LEVEL_2) {
                    powerBoostVisibleFacade.onPowerBoostActivated()
                    memberManager.startBoost(
                        source = BoostSource.MAIN,
                        numBoosts = POWER_BOOST_LEVEL_2,
                    )
                    dispatchCommand(execute = SwiperCommand.DismissPowerBoostCard)
                }
            }
            
            is SwiperAction.DismissPowerBoostTapped -> {
                // The card is deferred rather than activated, then dismissed from view.
                powerBoostVisibleFacade.setCardDeferred(defer = true)
                dispatchCommand(execute = SwiperCommand.DismissPowerBoostCard)
            }

            /**
             * Social Profile V2 Swipe Tutorial Actions
             */

            is SwiperAction.SwipeTutorialDismissed -> {
                eventTrackingManager.trackEventName("SOCIAL_PROFILE_V2_SWIPE_TUTORIAL_DISMISSED")
            }

            /**
             * Drameren Mode Events
             */

            is SwiperAction.DramerenModeDropdownTapped -> {
                eventTrackingManager.trackEventName("DRAMEREN_MODE_DROPDOWN_TAPPED")
            }

            is SwiperAction.DramerenModeDrawerDisplayed -> {
                eventTrackingManager.trackEventName("DRAMEREN_MODE_DRAWER_DISPLAYED")
            }

            is SwiperAction.DramerenModeOptionSelected -> {
                //Analytics
                val eventBuilder = AnalyticsEventBuilder()
                    .withName("DRAMEREN_MODE_SEARCH_TOGGLE_TAPPED")
                eventTrackingManager.trackEvent(
                    eventBuilder.withAttributes(
                        mapOf(
                            "searchToggleSelection" to
                                    if (action.isDramerenMode) "dramerenMode" else "forYou"
                        )
                    ).build()
                )

                //Launch the Drameren hub if Drameren Mode is selected while not active
                if (action.isDramerenMode && !isDramerenModeActiveStatus) {
                    // Picking drameren mode while it is not active only opens the hub: the
                    // selection is not stored, persisted or refetched. The analytics event above
                    // has already been sent.
                    dispatchCommand(execute = SwiperCommand.LaunchDramerenHub)
                    return
                }

                //Update ViewModel state
                _isDramerenModeSelected.value = action.isDramerenMode

                //Update Background
                dispatchCommand(
                    execute = SwiperCommand.RefreshDramerenModeBackground(action.isDramerenMode)
                )

                //Persist the selection
                userSettingsManager.updateSetting(
                    SettingKey.LastKnownDramerenModeSelected,
                    action.isDramerenMode,
                )
                // The selection is written both to user settings and to local prefs; changing one
                // store without the other leaves them out of step.
                prefs.lastKnownDramerenModeSelected = action.isDramerenMode

                //Refresh J2 Call
                callJ2WithDefaults(
                    isRefresh = true,
                    shouldRefreshFromDramerenModeUpdate = true,
                )
            }
        }
    }

    /**
     * POWER_BOOST_LEVEL_2 is both the number of boosts started and the minimum balance needed
     * after a purchase.
     */
    companion object {
        /**
         * Number of boosts started from the power boost card
         */
        private const val POWER_BOOST_LEVEL_2: Int = 2
    }
}
