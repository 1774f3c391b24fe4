/*
 * Drives the attention modal where the user likes, super likes or matches with another profile,
 * optionally with a message. UI actions enter through handleAction, which tracks analytics, checks
 * message moderation consent and the popular-user upsell, then calls performLike to record the
 * swipe. The outcome is staged in state as pendingAttentionResponse and pendingInteractionsResult,
 * and handleLikeError later turns those into a close command or a rate card launch once sending
 * progress completes or the like will cause a mutual match. A process lifecycle observer,
 * registered on Start and removed on clear or before a rate card opens, sends a plain like when
 * the app stops in the discovery like variant.
 */
package com.aa.swipe.v3.attention.presentation

import analytics.events.AnalyticsEvent
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.attention.AttentionProvider
import app.coroutine.scope.CoroutineScopeProvider
import attention.response.AttentionErrorType
import attention.response.AttentionResponse
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.v3.attention.domain.usecases.InteractionsResult
import com.aa.swipe.v3.attention.domain.usecases.LikeAnalytic
import com.aa.swipe.v3.attention.domain.usecases.OriginEligibility
import com.aa.swipe.v3.attention.domain.usecases.SendLikeUseCase
import com.aa.swipe.v3.attention.domain.usecases.SwipeActionResult
import com.aa.swipe.v3.attention.domain.usecases.SwipeActionUseCase
import com.aa.swipe.v3.common.profile.domain.usecase.WillCauseMutualUseCase
import com.app.swipe.v3.common.usecases.SuperLikeUpsellCopyProvider
import com.aa.swipe.v3.discovery.domain.facade.SwipeSessionController
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.messagemoderation.domain.usecase.ConsentCheckResult
import com.aa.swipe.v3.messagemoderation.domain.usecase.ConsentRequirementUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import profileview.ProfileViewTimestampRepo
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction

/**
 * State lives in AttentionState and is replaced through setState copies; one-off effects such as
 * closing or launching rate cards go out through sendCommand as AttentionEvent values.
 */
class AttentionViewModel(
    private val context: Context,
    private val attentionRepo: AttentionProvider,
    private val memberManager: MemberBalanceManager,
    private val appConfiguration: AppPreferences,
    private val sendInteractions: SendLikeUseCase,
    private val isMessageModerationRequired: ConsentRequirementUseCase,
    private val profileRepo: AffinityProfileRepo,
    private val isSuperLikeUpsellWithinThreshold: OriginEligibility,
    private val scope: CoroutineScopeProvider,
    private val profileViewTimestampRepo: ProfileViewTimestampRepo,
    private val processLifecycleOwner: LifecycleOwner,
    private val likeInteractionFacade: SwipeSessionController,
    private val sendLikeAnalytic: LikeAnalytic,
    private val sendAttentionLike: SwipeActionUseCase,
    private val getLiveWillCauseMutual: WillCauseMutualUseCase,
    private val getSuperLikeUpsellCopyUseCase: SuperLikeUpsellCopyProvider,
) : BaseViewModel<AttentionState, GlobalExternalStateChangeRouter>(
    GlobalExternalStateChangeRouter,
    AttentionState(),
) {
    // Sends the pending like when the app goes to the background
    private val lifecycleObserver =
        object : DefaultLifecycleObserver {
            // Runs on the process lifecycle, not the screen's, so it fires when the whole app goes
            // to the background while this view model's observer is registered.
            override fun onStop(owner: LifecycleOwner) {
                // Only the discovery like variant with a visible like button auto-sends; in every
                // other state stopping the app does nothing here.
                if (state.value.isDiscoveryLikeVariant && state.value.showLikeButton) {
                    // Launched on the compute scope from the provider rather than awaited, because
                    // onStop is not a suspend function.
                    scope.computeScope.launch {
                        val likeOrigin = state.value.sourceOrigin.value
                        // Always a plain like with an empty message, using the current state's ids
                        // and tracking values.
                        val likeResult =
                            sendInteractions.sendLike(
                                state.value.userId,
                                likeOrigin,
                                false,
                                "",
                                state.value.trackingId,
                                state.value.contextTrackingId,
                            )
                        // Analytics go out only for a successful send; any other result skips
                        // tracking.
                        if (likeResult == InteractionsResult.Success) {
                            sendLikeAnalytic.trackLike(
                                sourceOrigin = state.value.sourceOrigin,
                                isSuperLike = false,
                                trackingId = state.value.trackingId,
                                contextTrackingId = state.value.contextTrackingId,
                                itemsPresented = state.value.itemsPresented,
                                itemsSeen = state.value.itemsSeen,
                                analyticEventOrigin = state.value.analyticEventOrigin,
                                analyticEventElement = state.value.analyticEventElement,
                                userId = state.value.userId,
                                isPopularUser = state.value.isPopularUser,
                                stickerName = state.value.stickerName,
                                isNewHere = state.value.isNewHere,
                                isSelfieVerified = state.value.isSelfieVerified,
                                willCauseMutual = state.value.willCauseMutual,
                                likesYouTagDisplay = state.value.likesYouTagDisplay,
                                isSuperLikeReveal = state.value.isSuperLikeReveal,
                                hasMessage = state.value.isSenderMessage,
                                badgeCount = state.value.badgeCount,
                                badgeTypesDisplayed = state.value.badgeTypesDisplayed,
                            )
                        }
                        // The pending response is staged whatever the send result was, with the
                        // mutual flag taken from a fresh checkWillCauseMutual call.
                        showLikeResult(
                            isSuperLike = false,
                            hasMessage = false,
                            willCauseMutual = checkWillCauseMutual(),
                        )
                        // Marks in state that the like already went out through the background
                        // path.
                        setState(state.value.copy(likeSentOnStop = true))
                    }
                }
            }
        }

    /**
     * Single entry point for every UI action; unknown actions fall through to the no-op branch.
     */
    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is AttentionAction.Start -> {
                // Each Start registers the same observer instance again.
                registerLifecycleObserver()

                // A state that is not loading means the card was already built, so only transient
                // send and animation fields are reset; the super like counter is refreshed from
                // the current balances and the pending response survives only when
                // retainPendingAttentionResponse is set.
                if (!state.value.isLoading) {
                    setState(
                        state.value.copy(
                            showError = false,
                            sendingProgressCompleted = false,
                            superLikeCounter = memberManager.balancesFlow.value.superLike,
                            animResId = 0,
                            pendingInteractionsResult = null,
                            pendingAttentionResponse =
                                if (state.value.retainPendingAttentionResponse) state.value.pendingAttentionResponse else null,
                        ),
                    )
                } else {
                    // First load: build the card from the fetched attention item and then start
                    // observing the provider.
                    val attentionItem = attentionRepo.fetch()
                    if (attentionItem != null) {
                        attentionRepo.observe()
                        setState(
                            attentionItem.buildCardState(
                                context,
                                memberManager,
                                appConfiguration,
                                profileViewTimestampRepo),
                        )
                        trackAttentionEvent(AnalyticsEvent.ATTN_MODAL_SCREEN_VIEWED)
                    } else {
                        // With nothing to show, the modal waits one second (1000 ms) and then
                        // closes without a response.
                        delay(1000)
                        sendCommand(
                            AttentionEvent.Close(),
                        )
                    }
                }
            }

            is AttentionAction.Stop -> {
                // Hides the popular user modal when the screen stops so it is not shown again on
                // return.
                if (state.value.showPopularUserModal) {
                    setState(state.value.copy(showPopularUserModal = false))
                }
            }

            is AttentionAction.LikeTapped -> {
                trackAttentionEvent(
                    analyticsEvent = AnalyticsEvent.ATTN_MODAL_SEND_LIKE_CTA_TAPPED,
                    attentionType = state.value.analyticEventElement,
                    doesMessageExist = action.message.isNotEmpty(),
                    messageLength = action.message.length,
                    sendTimeSpentOnProfileInMilli = true,
                )

                // A message that needs moderation consent opens the consent modal and ends the
                // action before any like is sent.
                if (checkMessageModeration(action.message)) return
                // The upsell drawer shows only for popular users whose source origin passes the
                // threshold check, and never when the action asks to ignore it.
                if (!action.ignoreSuperLikeUpsell &&
                    state.value.isPopularUser &&
                    isSuperLikeUpsellWithinThreshold.checkOriginAllowed(state.value.sourceOrigin)
                ) {
                    trackAttentionEvent(AnalyticsEvent.SUPER_LIKE_UPSELL_DRAWER_VIEWED)

                    // The copy may be null, in which case the modal title and description are
                    // stored as null.
                    val upsellCopy = getSuperLikeUpsellCopyUseCase.getSuperLikeUpsellCopy(action.username)

                    setState(
                        state.value.copy(
                            showPopularUserModal = true,
                            popularUserModalTitle = upsellCopy?.title,
                            popularUserModalDescription = upsellCopy?.description,
                        ),
                    )
                } else {
                    // incrementLike is the inverse of ignoreSuperLikeUpsell, so a like sent after
                    // skipping the upsell does not increment the like count.
                    performLike(isSuperLike = false, animResId = 2131886081, message = action.message, incrementLike = !action.ignoreSuperLikeUpsell)
                }
            }

            is AttentionAction.ConfirmedLikeTapped -> {
                trackAttentionEvent(AnalyticsEvent.SUPER_LIKE_UPSELL_LIKE_CTA_TAPPED)
                // Confirming a plain like from the upsell drawer always increments and flags the
                // swipe as coming from the upsell.
                performLike(isSuperLike = false, animResId = 2131886081, message = action.message, incrementLike = true, isFromSuperLikeUpsell = true)
            }

            is AttentionAction.SuperLikeTapped -> {
                trackAttentionEvent(
                    analyticsEvent = AnalyticsEvent.ATTN_MODAL_SEND_SUPER_LIKE_CTA_TAPPED,
                    attentionType = state.value.analyticEventElement,
                    doesMessageExist = action.message.isNotEmpty(),
                    messageLength = action.message.length,
                    sendTimeSpentOnProfileInMilli = true,
                )

                if (checkMessageModeration(action.message)) return
                // Goes through startSuperLikeFlow so a zero super like balance opens a rate card
                // instead of sending.
                startSuperLikeFlow(action.message)
            }

            is AttentionAction.ConfirmedSuperLikeTapped -> {
                trackAttentionEvent(AnalyticsEvent.SUPER_LIKE_UPSELL_CTA_TAPPED)
                startSuperLikeFlow(action.message, isFromUpsell = true)
            }

            is AttentionAction.MatchTapped -> {
                trackAttentionEvent(
                    analyticsEvent = AnalyticsEvent.ATTN_MODAL_MATCH_CTA_TAPPED,
                    attentionType = state.value.analyticEventElement,
                    doesMessageExist = action.message.isNotEmpty(),
                    messageLength = action.message.length,
                    sendTimeSpentOnProfileInMilli = true,
                )

                // A match uses the same plain like path without incrementing, after the moderation
                // gate and the match animation event.
                if (checkMessageModeration(action.message)) return
                trackAttentionEvent(AnalyticsEvent.MATCH_ANIMATION_VIEWED)
                performLike(isSuperLike = false, animResId = 2131886081, message = action.message, incrementLike = false)
            }

            is AttentionAction.Cancel -> {
                trackAttentionEvent(AnalyticsEvent.ATTN_MODAL_CANCEL_CTA_TAPPED)
                sendCommand(
                    AttentionEvent.Close(),
                )
            }

            is AttentionAction.ForceClose -> {
                // Closes with the staged response when one exists; otherwise it reports an error
                // during like for the current user.
                sendCommand(
                    AttentionEvent.Close(
                        state.value.pendingAttentionResponse ?: AttentionResponse(userId = state.value.userId, status = AttentionErrorType.ErrorDuringLike),
                    ),
                )
            }

            is AttentionAction.PopularUserModalDismissed -> {
                setState(state.value.copy(showPopularUserModal = false))
            }

            is AttentionAction.FocusHandled -> {
                setState(state.value.copy(focused = false))
            }

            is AttentionAction.MessageReachedCharacterLimit -> {
                trackAttentionEvent(analyticsEvent = AnalyticsEvent.ATTN_MODAL_MSG_CHAR_LIMIT_VIEWED)
            }

            is AttentionAction.KeyboardClosed -> {
                trackAttentionEvent(analyticsEvent = AnalyticsEvent.ATTN_MODAL_MSG_DONE_CTA_TAPPED)
            }

            is AttentionAction.SendingProgressCompleted -> {
                setState(state.value.copy(sendingProgressCompleted = true))
                // The sending progress finishing is one of the two conditions that lets
                // handleLikeError act on staged results.
                handleLikeError()
            }

            else -> {
                // no-op
            }
        }
    }

    /**
     * Removes the process lifecycle observer so no background like is sent after this view model
     * is cleared.
     */
    override fun onCleared() {
        unregisterLifecycleObserver()
    }

    private fun defaultRateCard(): RateCardType2 = RateCardType2.SuperLike

    /**
     * Acts only when sending progress has completed or the staged response will cause a mutual.
     * Example: a successful non-mutual like right after Start has both false, so this returns and
     * runs again from SendingProgressCompleted; a mutual like passes at once and, with no pending
     * interaction result, closes with the staged response.
     */
    private suspend fun handleLikeError() {
        if (!state.value.sendingProgressCompleted && state.value.pendingAttentionResponse?.willCauseMutual != true) {
            return
        }

        val result = state.value.pendingInteractionsResult
        val response = state.value.pendingAttentionResponse

        when (result) {
            InteractionsResult.SuperLikeNotAvailable -> {
                showLikeRateCard()
            }

            InteractionsResult.LikeLimitReached -> {
                // The like limit always uses the MAIN origin and picks its rate card type from
                // resolveRateCardType.
                showRateCardModal(SourceOrigin.MAIN, SourceEvent.LIKE_LIMIT) { resolveRateCardType() }
            }

            else -> {
                // With no staged response nothing is sent, so the modal stays open.
                if (response != null) {
                    sendCommand(
                        AttentionEvent.Close(response),
                    )
                }
            }
        }
    }

    /**
     * Tier one wins when both flags are on; with neither on the null result makes
     * showRateCardModal show an error dialog.
     */
    private fun resolveRateCardType(): RateCardType2? {
        if (appConfiguration.isTierOneEnabled.value) {
            return RateCardType2.TierOne
        }

        if (appConfiguration.isTierTwoEnabled.value) {
            return RateCardType2.TierTwo
        }

        return null
    }

    /**
     * Records the swipe, maps a blocked or unexpected outcome to a close, and otherwise stages the
     * result for handleLikeError.
     */
    private suspend fun performLike(isSuperLike: Boolean, animResId: Int, message: String, incrementLike: Boolean, isFromSuperLikeUpsell: Boolean = false) {
        // The discovery like variant is what allows the pending interaction delay to be cancelled
        // below.
        val stopInteractionDelay = state.value.isDiscoveryLikeVariant
        // Resolved before recording the swipe and used to decide whether sending progress is shown
        // and what the staged response reports.
        val willCauseMutual = checkWillCauseMutual()

        val swipeOutcome = sendAttentionLike.recordSwipe(
            isDiscoveryLike = stopInteractionDelay,
            isSuperLike = isSuperLike,
            userId = state.value.userId,
            sourceOrigin = state.value.sourceOrigin,
            trackingId = state.value.trackingId,
            contextTrackingId = state.value.contextTrackingId,
            incrementLike = incrementLike,
            message = message,
            itemsPresented = state.value.itemsPresented,
            itemsSeen = state.value.itemsSeen,
            analyticEventOrigin = state.value.analyticEventOrigin,
            analyticEventElement = state.value.analyticEventElement,
            isPopularUser = state.value.isPopularUser,
            stickerName = state.value.stickerName,
            isNewHere = state.value.isNewHere,
            isSelfieVerified = state.value.isSelfieVerified,
            willCauseMutual = state.value.willCauseMutual,
            likesYouTagDisplay = state.value.likesYouTagDisplay,
            isSuperLikeReveal = state.value.isSuperLikeReveal,
            hasMessage = state.value.isSenderMessage,
            isFromSuperLikeUpsell = isFromSuperLikeUpsell,
            badgeCount = state.value.badgeCount,
            badgeTypesDisplayed = state.value.badgeTypesDisplayed,
        )

        // A profile quality block closes the modal with the step ids the caller needs to continue.
        if (swipeOutcome is SwipeActionResult.ProfileQualityRequired) {
            sendCommand(
                AttentionEvent.Close(
                    AttentionResponse(
                        userId = state.value.userId,
                        status = AttentionErrorType.ProfileQualityBlocked,
                        profileQualityStepIds = swipeOutcome.profileQualityStepIds,
                    ),
                ),
            )
            return
        }

        // Any outcome that is neither a quality block nor a swipe outcome closes with an error
        // during like.
        if (swipeOutcome !is SwipeActionResult.SwipeOutcome) {
            sendCommand(
                AttentionEvent.Close(
                    AttentionResponse(userId = state.value.userId, status = AttentionErrorType.ErrorDuringLike),
                ),
            )
            return
        }

        // Super likes never cancel the pending interaction, even in the discovery variant.
        val shouldStopInteractionDelay = !isSuperLike && stopInteractionDelay
        // Progress is shown only for a successful like that will cause a mutual.
        val shouldShowSendingProgress = willCauseMutual && swipeOutcome.result == InteractionsResult.Success

        if (shouldStopInteractionDelay) {
            likeInteractionFacade.cancel()
        }

        // Example: a non-mutual plain like in the discovery variant takes its value from
        // likeAnimationResId; a super like or a mutual success keeps the animResId passed in.
        val updatedAnimResId = if (!shouldShowSendingProgress && shouldStopInteractionDelay) likeAnimationResId() else animResId

        // Without sending progress, state gets showError set to true together with the chosen
        // animation id; a mutual success leaves both fields untouched.
        if (!shouldShowSendingProgress) {
            setState(state.value.copy(showError = true, animResId = updatedAnimResId))
        }

        when (swipeOutcome.result) {
            InteractionsResult.Success -> {
                showLikeResult(
                    isSuperLike = isSuperLike,
                    hasMessage = message.isNotBlankMessage(),
                    willCauseMutual = willCauseMutual,
                )
                // Called right after staging the response, so a mutual like closes immediately
                // while other likes wait for the progress to complete.
                handleLikeError()
            }

            // An error shows a dialog instead of closing, leaving the modal open.
            InteractionsResult.Error -> {
                sendCommand(
                    AttentionEvent.ShowErrorDialog(
                        AttentionResponse(
                            userId = state.value.userId,
                            status = AttentionErrorType.ErrorDuringLike,
                        ),
                    ),
                )
            }

            // The result is stored first because handleLikeError reads it from state to choose
            // which rate card to launch.
            InteractionsResult.LikeLimitReached,
            InteractionsResult.SuperLikeNotAvailable,
            -> {
                setState(
                    state.value.copy(pendingInteractionsResult = swipeOutcome.result),
                )

                handleLikeError()
            }
        }
    }

    /**
     * Only stages the response in state; closing happens later in handleLikeError.
     */
    private fun showLikeResult(
        isSuperLike: Boolean,
        hasMessage: Boolean,
        willCauseMutual: Boolean,
    ) {
        val response =
            if (isSuperLike) {
                AttentionResponse(
                    userId = state.value.userId,
                    status = AttentionErrorType.UserSuperLiked,
                    hasMessage = hasMessage,
                    willCauseMutual = willCauseMutual,
                )
            } else {
                AttentionResponse(
                    userId = state.value.userId,
                    status = AttentionErrorType.UserLiked,
                    hasMessage = hasMessage,
                    willCauseMutual = willCauseMutual,
                )
            }
        setState(
            state.value.copy(
                pendingAttentionResponse = response,
            ),
        )
    }

    private suspend fun startSuperLikeFlow(message: String, isFromUpsell: Boolean = false) {
        // The counter comes from the balances read on Start, so a zero balance opens the super
        // like rate card instead of sending.
        if (state.value.superLikeCounter == 0) {
            showLikeRateCard(isFromUpsell)
        } else {
            trackAttentionEvent(AnalyticsEvent.SUPER_LIKE_ANIMATION_VIEWED)
            performLike(isSuperLike = true, animResId = 2131886083, message = message, incrementLike = true)
        }
    }

    private fun registerLifecycleObserver() {
        processLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private fun unregisterLifecycleObserver() {
        processLifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }

    /**
     * Treats null, empty and whitespace-only messages alike as no message.
     */
    private fun String?.isNotBlankMessage(): Boolean = !isNullOrBlank()

    /**
     * Reads whether the interaction facade is still active and also tracks the like animation
     * event when it is.
     */
    private fun likeAnimationResId(): Int =
        if (likeInteractionFacade.isActive) {
            trackAttentionEvent(AnalyticsEvent.LIKE_ANIMATION_VIEWED)
            2131886082
        } else {
            2131886081
        }

    /**
     * Empty messages skip the consent check entirely; true means the moderation modal was opened
     * and the caller must stop.
     */
    private suspend fun checkMessageModeration(message: String): Boolean {
        if (message.isNotEmpty()) {
            if (isMessageModerationRequired.checkConsentRequirement() == ConsentCheckResult.Required) {
                sendCommand(AttentionEvent.OpenMessageModerationModal)
                return true
            }
        }
        return false
    }

    private suspend fun showLikeRateCard(isFromUpsell: Boolean = false) {
        // The upsell drawer origin wins; an unknown state origin falls back to MAIN, any other is
        // passed through unchanged.
        val origin = when {
            isFromUpsell -> SourceOrigin.UPSELL_DRAWER
            state.value.sourceOrigin == SourceOrigin.UNKNOWN -> SourceOrigin.MAIN
            else -> state.value.sourceOrigin
        }
        val event = if (isFromUpsell) SourceEvent.SUPER_LIKE_UPSELL_MODAL else SourceEvent.LIKE_CTA
        showRateCardModal(origin, event) { defaultRateCard() }
    }

    /**
     * Resolves the rate card type lazily, shows an error dialog when none applies, otherwise loads
     * the profile and launches the matching rate card command.
     */
    private suspend fun showRateCardModal(
        origin: SourceOrigin,
        event: SourceEvent,
        onRateCardType: () -> RateCardType2?,
    ) {
        val rateCardType = onRateCardType()
        if (rateCardType == null) {
            sendCommand(AttentionEvent.ShowErrorDialog(AttentionResponse(userId = state.value.userId, status = AttentionErrorType.ErrorDuringLike)))
            return
        }

        // Removed before the rate card opens so the background like in onStop no longer fires from
        // this point.
        unregisterLifecycleObserver()

        val response = profileRepo.fetchUser(state.value.userId)
        val user = response.data
        // Only the like limit event uses the like limit command; every other event launches the
        // super like rate card.
        if (event == SourceEvent.LIKE_LIMIT) {
            sendCommand(AttentionEvent.LaunchLikeLimitRateCard(rateCardType, origin, event, user))
        } else {
            sendCommand(AttentionEvent.LaunchSuperLikeReachedRateCard(rateCardType, origin, event, user))
        }
    }

    /**
     * A cached true in state skips the live lookup; a live result other than true, including null,
     * counts as no mutual.
     */
    private suspend fun checkWillCauseMutual(): Boolean =
        state.value.willCauseMutual ||
            getLiveWillCauseMutual.checkWillCauseMutual(state.value.userId) == true

    /**
     * Builds the extra map from the arguments plus state fields that every event carries, then
     * sends it with the state's analytics origin.
     */
    private fun trackAttentionEvent(
        analyticsEvent: AnalyticsEvent,
        attentionType: String? = null,
        doesMessageExist: Boolean? = null,
        messageLength: Int? = null,
        sendTimeSpentOnProfileInMilli: Boolean = false,
    ) {
        val extraInfo =
            mutableMapOf<String, String>().apply {
                attentionType?.let { put(PROFILE_ELEMENT, it) }
                // When no message flag is passed, the sender message flag from state is reported
                // instead.
                put(HAS_MESSAGE, (doesMessageExist ?: state.value.isSenderMessage).toString())
                put("isSuperLikeReveal", state.value.isSuperLikeReveal.toString())
                messageLength?.let { put(MESSAGE_LENGTH, it.toString()) }

                // Time on profile is added only when requested and positive, so zero or negative
                // values are left out.
                if (sendTimeSpentOnProfileInMilli && state.value.spentInProfileInMs > 0) {
                    put(TIME_SPENT_ON_PROFILE, state.value.spentInProfileInMs.toString())
                }

                put("LikesYouTagDisplay", state.value.likesYouTagDisplay.toString())
                put("badgeCount", state.value.badgeCount.toString())
                put("badgeTypesDisplayed", state.value.badgeTypesDisplayed.joinToString(","))
            }

        // The character limit event alone is sent without an origin.
        AnalyticsTracker.sendEventWithOrigin(
            if (analyticsEvent == AnalyticsEvent.ATTN_MODAL_MSG_CHAR_LIMIT_VIEWED) null else state.value.analyticEventOrigin,
            analyticsEvent,
            extraInfo,
        )
    }

    /**
     * Keys for the extra map built in trackAttentionEvent.
     */
    companion object {
        private const val PROFILE_ELEMENT = "profileElement"
        private const val HAS_MESSAGE = "hasMessage"
        private const val MESSAGE_LENGTH = "message_character_length"
        private const val TIME_SPENT_ON_PROFILE = "time_spent_on_profile_ms"
    }
}
