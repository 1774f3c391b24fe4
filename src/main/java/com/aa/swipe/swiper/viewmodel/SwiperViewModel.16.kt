package com.aa.swipe.swiper.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.aa.swipe.api.dto.EventInfoDTO
import com.app.swipe.boost.domain.RiveBoostChecker
import com.aa.swipe.interstitial.InterstitialType
import com.app.swipe.main.MemberFeature
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.toggle.model.SearchMode
import kotlinx.coroutines.launch
import logging.Logger
import ratecard.RateCardType
import app.ratecard.SourceEvent
import app.ratecard.SourceOrigin

class SwiperViewModel(
    private val isRiveBoostEnabled: RiveBoostChecker,
) : MviViewModel<SwiperState>() {

    private var pushNotificationUserId: String? = null
    private var pushNotificationUserSearchMode: SearchMode? = null
    private var pushNotificationUserUpdated: Boolean = false
    private var superLikedUser: User? = null
    private val swipedUsers: MutableList<String> = ArrayList()

    /**
     * Only the swiped-id bookkeeping runs before this returns. The network call is launched in
     * viewModelScope, so the caller does not wait for the decision to register.
     */
    suspend fun onDecisionFinalized(data: SwiperAction.DecisionFinalized): Unit = with(data) {
        val user = data.user
        // The id is recorded before the request, so failed decisions stay in the list too.
        swipedUsers.add(user.id)
        if (user.id == superLikedUser?.id) {
            superLikedUser = null
        }

        viewModelScope.launch {
            // Precedence: any override wins, then Social mode gives MAIN_SOCIAL, then drameren
            // with learningModeStatus3 gives DRAMEREN_SEARCH, drameren alone gives
            // DRAMEREN_FOR_YOU, otherwise MAIN.
            val sourceOrigin = when {
                sourceOriginOverride == SourceOrigin.SWIPER_CURRENTLY_INTO_BOTTOM_SHEET -> {
                    SourceOrigin.SWIPER_CURRENTLY_INTO_BOTTOM_SHEET
                }

                else -> {
                    val overrideSource = sourceOriginOverride
                    if (overrideSource == null) {
                        when {
                            currentSearchModeFacade.currentSearchMode.value?.type ==
                                SearchMode.Social -> {
                                SourceOrigin.MAIN_SOCIAL
                            }

                            else -> {
                                when {
                                    dramerenFeatureProvider.isEnabled &&
                                        learningModeStatus3.value -> {
                                        SourceOrigin.DRAMEREN_SEARCH
                                    }

                                    dramerenFeatureProvider.isEnabled -> {
                                        SourceOrigin.DRAMEREN_FOR_YOU
                                    }

                                    else -> {
                                        SourceOrigin.MAIN
                                    }
                                }
                            }
                        }
                    } else {
                        overrideSource
                    }
                }
            }.also {
                // The override is cleared once it is read, so it applies to a single decision
                // only.
                sourceOriginOverride = null
            }

            // displayRewardedAd is true when the premium flow is on or the member lacks AdFree. It
            // is false only for an AdFree member with the premium flow off.
            val eventData = EventInfoDTO(
                distance = user.distance,
                layoutId = currentLayoutId.value.toString(),
                layoutPresented = layoutPresented,
                layoutDisplayed = layoutSeen,
                sourceEvent = sourceEvent,
                sourceOrigin = sourceOrigin,
                slowdownCount = remainingCountSlowdown,
                clockSource = clockSource.now(),
                displayRewardedAd = appConfiguration.isPremiumFlowEnabled.value ||
                    !memberManager.hasFeature(MemberFeature.AdFree),
            )
            val decisionResponse = interactionsRepo.registerDecision(
                user = user,
                decision = decision,
                eventData = eventData,
                reactionTypeId = data.reactionTypeId,
                contextTrackingId = data.contextTrackingId,
            )
            val decisionResult = decisionResponse.body
            if (decisionResponse.isSuccessful) {
                // The stored push-notification user is forgotten only after a successful decision
                // on that same user.
                if (
                    user.id == pushNotificationUserId
                ) {
                    pushNotificationUserId = null
                    pushNotificationUserSearchMode = null
                }
                // A super like is consumed before the decision is submitted. It is marked as sent
                // only after finishDecision further down.
                if (decision == SwipeDecision.SUPER) {
                    memberManager.consumeSuperLike()
                }

                callSubmitDecision(decision)

                if (decisionResult?.causedMutualMatch == true) {
                    // let's attempt to find the mode that we matched on
                    val initialSearchMode: SearchMode = SearchMode.fromInteractionIntent(
                        decisionResult.sentInteractionIntent,
                    )
                    // a mixed mutual intent matches on the other search mode
                    val mutualSearchMode: SearchMode = if (decisionResult.mutualIntent == InteractionIntent.Mixed) {
                        // With a Mixed mutual intent the match lands on the opposite mode. A sent
                        // Social intent gives Dating; any other sent mode gives Social.
                        if (initialSearchMode == SearchMode.Social) SearchMode.Dating else SearchMode.Social
                    } else {
                        initialSearchMode
                    }

                    // Missing reaction type ids are sent as 0.
                    dispatchCommand(
                        SwiperCommand.ShowUserMatched(
                            user = user,
                            initialSearchMode = initialSearchMode,
                            mutualSearchMode = mutualSearchMode,
                            sentReactionTypeId = decisionResult.sentReactionTypeId ?: 0,
                            receivedReactionTypeId = decisionResult.receivedReactionTypeId ?: 0,
                        ),
                    )
                    // Membership is re-synced only when the decision caused a mutual match.
                    memberManager.syncMembership()
                }
                when (
                    finishDecision(this@with)
                ) {
                    else -> {}
                }

                // This check compares by key, not by the decision value used for consumeSuperLike
                // above.
                if (decision.key == SwipeDecision.SUPER.key) {
                    memberManager.markSuperLikeSent()
                }
            } else if (decisionResponse.code == 402) {
                // payment required
                dispatchCommand(SwiperCommand.ResetSwipe(user))
                // A 402 returns the card first, then opens the SuperLike rate card. MAIN is always
                // the origin here, not the one computed above.
                dispatchCommand(
                    SwiperCommand.ShowRateCard(
                        rateCardType = RateCardType.SuperLike,
                        sourceOrigin = SourceOrigin.MAIN,
                        sourceEvent = SourceEvent.LIKE_CTA,
                        user = user,
                    ),
                )
            } else if (decisionResponse.code == 429) {
                // too many requests
                val availablePlan = listOfNotNull(
                    RateCardType.TierOne.takeIf { appConfiguration.tierOneEnabled.value },
                    RateCardType.TierTwo.takeIf { appConfiguration.tierTwoEnabled.value },
                ).firstOrNull() as RateCardType.TierBase?
                dispatchCommand(SwiperCommand.ResetSwipe(user))
                // TierOne wins when both tiers are enabled. The cast assumes both types are
                // TierBase. With neither tier enabled, the swipe is only reset and no sheet is
                // shown.
                if (availablePlan != null) {
                    dispatchCommand(
                        SwiperCommand.ShowSubscriptions(
                            rateCardType = availablePlan,
                            sourceOrigin = SourceOrigin.MAIN,
                            sourceEvent = SourceEvent.LIKE_LIMIT,
                            user = user,
                        ),
                    )
                }
            } else {
                // Other failures are only logged. The swipe is not reset and no command is
                // dispatched.
                val exception = Exception("Decision Failed: ${decisionResponse.code}")
                Logger.error(
                    "SwipeApplication",
                    exception,
                    exception.message ?: "",
                )
            }
        }
    }

    suspend fun showBoostActiveSheet() {
        // An active Rive boost gets the bottom sheet; otherwise the dialog is shown.
        if (isRiveBoostEnabled.isRiveBoostActive()) {
            dispatchCommand(SwiperCommand.ShowBoostActiveBottomSheet)
        } else {
            dispatchCommand(SwiperCommand.ShowBoostActiveDialog)
        }
    }

    /**
     * Nothing changes when consumeSuperLikeFromUser gives null. On a new id the search mode is
     * cleared and the updated flag is set.
     */
    fun storePushNotificationUser(intent: Intent?) {
        consumeSuperLikeFromUser(intent)?.let {
            pushNotificationUserId = it
            pushNotificationUserUpdated = true
            pushNotificationUserSearchMode = null
        }
    }

    fun onInterstitialDismissed(type: InterstitialType) {
    }

    /**
     * Selects the first unlocked Dating search mode when the interstitial type is Social.
     */
    suspend fun showSocialInterstitial(type: InterstitialType) {
        if (type == InterstitialType.Social) {
            // If no unlocked Dating item exists, no mode is selected and no sheet is shown.
            currentSearchItems.value.filter { !it.isLocked }.firstOrNull { it.type == SearchMode.Dating }
                ?.let {
                    selectSearchMode(modeState = it, showSheet = true)
                }
        }
    }

    /**
     * Rebuilds the current state with fresh gamepad and filter flags. Loading and PausedUser keep
     * only the filter flag; all other fields are reset to their defaults.
     */
    fun copyStateWithFlags(
        swiperState: SwiperState,
        isGamepadVisible: Boolean,
        previousItemWasAd: Boolean,
        showAdvancedFilters: Boolean,
    ) {
        val newState = when (swiperState) {
            is SwiperState.Loading -> {
                SwiperState.Loading(
                    showFilters = showAdvancedFilters,
                )
            }

            is SwiperState.EmptyUsers -> {
                SwiperState.EmptyUsers(
                    boostVisibility = swiperState.boostVisibility,
                    boostActive = swiperState.boostActive,
                    boostTime = swiperState.boostDuration,
                    remainingBoostTime = swiperState.remainingBoostTime,
                    showAdvancedFilters = showAdvancedFilters,
                    showEmptyStateAdvancedFiltersText = swiperState.showEmptyStateAdvancedFiltersText,
                )
            }

            is SwiperState.RateLimitReached -> {
                SwiperState.RateLimitReached(
                    datingDetails = swiperState.datingDetails,
                    showAdvancedFilters = showAdvancedFilters,
                )
            }

            is SwiperState.PausedUser -> {
                SwiperState.PausedUser(
                    showAdvancedFilters = showAdvancedFilters,
                )
            }

            is SwiperState.SwiperItemsLoaded -> {
                SwiperState.SwiperItemsLoaded(
                    superLikeVisibility = swiperState.superLikeVisibility,
                    superLikeTooltipVisibility = swiperState.superLikeTooltipVisibility,
                    swiperTutorialVisible = swiperState.swiperTutorialVisible,
                    rewindEnabled = if (previousItemWasAd) hasStoredPreference() else swiperState.rewindEnabled,
                    rewindVisibility = if (previousItemWasAd) tutorialVisibility else swiperState.rewindVisibility,
                    boostActive = swiperState.boostActive,
                    boostVisibility = swiperState.boostVisibility,
                    persistentGamePadVisibility = isGamepadVisible,
                    boostDuration = swiperState.boostDuration,
                    remainingBoostTime = swiperState.remainingBoostTime,
                    selfAddPromptBannerVisibility = swiperState.selfAddPromptBannerVisibility,
                    sendNoteButtonVisibility = swiperState.sendNoteButtonVisibility,
                    notesEnabled = swiperState.notesEnabled,
                    contextualNotesLayoutVisible = swiperState.contextualNotesLayoutVisible,
                    contextualNotesButtonEnabled = swiperState.contextualNotesButtonEnabled,
                    regularGamePadVisibility = swiperState.regularGamePadVisibility,
                    showAdvancedFilters = showAdvancedFilters,
                    userHasNotes = swiperState.userHasNotes,
                    reactionsEnabled = swiperState.reactionsEnabled,
                    yesMode = swiperState.yesMode,
                )
            }

            is SwiperState.LockedToggleType -> {
                SwiperState.LockedToggleType(
                    searchMode = swiperState.searchMode,
                    boostVisibility = swiperState.boostVisibility,
                    boostActive = swiperState.boostActive,
                    boostDuration = swiperState.boostDuration,
                    remainingBoostTime = swiperState.remainingBoostTime,
                    showAdvancedFilters = showAdvancedFilters,
                )
            }

            is SwiperState.UpdateRewindBoostState -> {
                // This state always recomputes rewind, social rewind and persistent gamepad
                // visibility, whatever the previous-ad flag says.
                SwiperState.UpdateRewindBoostState(
                    rewindVisibility = tutorialVisibility,
                    rewindEnabled = hasStoredPreference(),
                    socialRewindVisibility = socialTutorialVisibility,
                    superLikeVisibility = swiperState.superLikeVisibility,
                    superLikeTooltipVisibility = swiperState.superLikeTooltipVisibility,
                    boostActive = swiperState.boostActive,
                    boostVisibility = swiperState.boostVisibility,
                    persistentGamePadVisibility = isGamepadVisible,
                    boostDuration = swiperState.boostDuration,
                    remainingBoostTime = swiperState.remainingBoostTime,
                    selfAddPromptBannerVisibility = swiperState.selfAddPromptBannerVisibility,
                    sendNoteButtonVisibility = swiperState.sendNoteButtonVisibility,
                    notesEnabled = swiperState.notesEnabled,
                    contextualNotesButtonEnabled = swiperState.contextualNotesButtonEnabled,
                    regularGamePadVisibility = swiperState.regularGamePadVisibility,
                    showAdvancedFilters = showAdvancedFilters,
                    userHasNotes = swiperState.userHasNotes,
                    showPersistentGamePad = canShowGamePad(),
                    yesMode = swiperState.yesMode,
                )
            }

            else -> null
        }

        // State types not listed above leave the current state untouched.
        if (newState == null) {
            return
        }

        updateState(newState)
    }

    companion object
}
