/*
 * Drives a message-compose bottom sheet. handleAction takes each UI event, rewrites
 * MessageBottomSheetState through setState and emits MessageBottomSheetAction commands such as
 * Close, HideIme, Send and the openers for the confirmation, moderation and suggestion screens.
 * OnStart builds the state from a ProfileSuggestion plus up to three suggestion chips. Send and
 * reaction taps pass a shared debouncer and a consent check before the sent animation starts.
 * Keyboard, drag and outside-tap events choose between a dismiss confirmation and closing, and
 * handleDismiss emits any pending Send before Close. The analytics helpers read the current state,
 * so they report whatever setState last wrote.
 */
package com.aa.swipe.v3.messagebottomsheet.presentation

import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import analytics.events.logEvent
import androidx.lifecycle.viewModelScope
import app.discovery.suggestion.FlowType
import app.discovery.suggestion.toSheetState
import app.discovery.suggestion.ProfileSuggestion
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.v3.aisuggestions.optout.domain.AiSuggestionsOptOutController
import com.elvodex.v3.design.components.sheet.SuggestionChip
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import messaging.MessageContentType
import messaging.MessageDrawerType
import com.aa.swipe.v3.messagemoderation.domain.usecase.ConsentCheckResult
import com.aa.swipe.v3.messagemoderation.domain.usecase.ConsentRequirementUseCase
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import com.app.swipe.main.AppPreferences
import com.elvodex.util.ClickDebouncer
import app.featureflags.FeatureFlags
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds the consent check, app preferences, the event tracker and the AI-suggestion opt-out
 * controller, and starts from an empty MessageBottomSheetState routed through
 * GlobalExternalStateChangeRouter.
 */
class MessageBottomSheetViewModel(
    private val isMessageModerationRequired: ConsentRequirementUseCase,
    private val appConfiguration: AppPreferences,
    private val eventTrackingManager: EventTrackingManager,
    private val aiSuggestionsOptOutFacade: AiSuggestionsOptOutController,
) : BaseViewModel<MessageBottomSheetState, GlobalExternalStateChangeRouter>(
        GlobalExternalStateChangeRouter,
        MessageBottomSheetState()
    ) {

    companion object {
        /**
         * Send, reaction, drag and the keyboard-closed confirmation path all use this one
         * debouncer key, so a pass on one of them counts against the others under whatever window
         * ClickDebouncer applies.
         */
        private const val DOUBLE_CLICK_SEND_DRAG_PREVENTION = "DOUBLE_CLICK_SEND_DRAG_PREVENTION"
        /**
         * Upper bound on chips kept from a suggestion, applied after blank entries are dropped.
         */
        private const val MAX_SUGGESTION_CHIPS = 3
    }

    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is MessageBottomSheetEvent.OnStart -> {
                val profileSuggestion = action.model

                if (profileSuggestion == null) {
                    // No model: close the sheet
                    sendCommand(MessageBottomSheetAction.Close)
                } else {
                    // Chips are computed first because toSheetState takes them as input. They can
                    // come back empty when suggestions are turned off or the opt-out state is
                    // unknown.
                    val chips = loadSuggestions(profileSuggestion)
                    val sheetDataState = profileSuggestion.toSheetState(chips)
                    // Keep the current sheet visibility across the new state
                    setState(sheetDataState.copy(suggestionsPageStatus = state.value.suggestionsPageStatus))
                    // Runs after setState so the drawer-viewed event reads the new chips,
                    // entryPrompt and origin fields rather than the previous sheet's values.
                    trackDrawerViewed()
                    if (chips.isNotEmpty()) {
                        // The suggestions-viewed event is logged only when at least one chip
                        // survived loadSuggestions.
                        trackSuggestionsViewed()
                    }
                }
            }

            is MessageBottomSheetEvent.SendTapped -> {
                if (ClickDebouncer.isClickAllowed(DOUBLE_CLICK_SEND_DRAG_PREVENTION)) {
                    // A required consent opens the moderation modal and stops here. Nothing is
                    // tracked or sent, and the draft stays in place.
                    val isModerationRequired = checkMessageModeration()
                    if (isModerationRequired) return

                    trackSendCtaTapped(action.message)
                    // Setting playMessageSentAnimation makes OnImeChanged ignore keyboard events.
                    // It also makes the later handleDismiss, triggered when the animation
                    // finishes, send the stored message.
                    setState(state.value.copy(playMessageSentAnimation = true, message = action.message))
                    sendCommand(MessageBottomSheetAction.HideIme)
                }
            }

            is MessageBottomSheetEvent.ReactionTapped -> {
                if (ClickDebouncer.isClickAllowed(DOUBLE_CLICK_SEND_DRAG_PREVENTION)) {
                    val isModerationRequired = checkMessageModeration()
                    if (isModerationRequired) return

                    // The reaction is written into the message field, so the Send that
                    // handleDismiss emits carries the reaction text. The consent check still looks
                    // only at whether the typed draft is populated.
                    trackReactionSent(action.reaction)
                    setState(state.value.copy(playMessageSentAnimation = true, message = action.reaction))
                    sendCommand(MessageBottomSheetAction.HideIme)
                }
            }

            is MessageBottomSheetEvent.OnMessageChanged -> {
                // Populated means non-blank, so a draft of "  " is stored but leaves
                // isMessagePopulated false. An empty or whitespace draft therefore closes the
                // sheet instead of asking for confirmation.
                val newHasText = action.message.isNotBlank()
                // State is rewritten only when the text or the populated flag actually changes,
                // which avoids redundant emissions for identical input.
                if (action.message != state.value.message || state.value.isMessagePopulated != newHasText) {
                    setState(state.value.copy(message = action.message, isMessagePopulated = newHasText))
                }
            }

            is MessageBottomSheetEvent.OnImeChanged -> {
                // IME changes are ignored while a message is being sent
                if (!state.value.playMessageSentAnimation) {
                    // Status drives how keyboard events are read: RestoringKeyboard waits for the
                    // keyboard, Showing ignores it, and Hidden treats a closing keyboard as a
                    // dismiss attempt.
                    when (state.value.suggestionsPageStatus) {
                        SheetVisibility.RestoringKeyboard -> {
                            // Keyboard-closed events during restoration are ignored. Only the
                            // reopened keyboard completes the restore and returns the status to
                            // Hidden.
                            if (action.isImeOpened) {
                                setState(state.value.copy(suggestionsPageStatus = SheetVisibility.Hidden))
                            }
                        }
                        SheetVisibility.Showing -> Unit
                        SheetVisibility.Hidden -> {
                            // Keyboard closed with an empty draft dismisses the sheet. Keyboard
                            // closed with text asks for confirmation. Keyboard opened falls
                            // through to the moderation reset below.
                            if (action.isImeOpened || state.value.isMessagePopulated) {
                                // No new confirmation is opened when one is already showing or the
                                // debouncer rejects it. In that case nothing happens, because the
                                // else branch needs the keyboard to be open.
                                if (!action.isImeOpened && state.value.isMessagePopulated && !state.value.isDismissConfirmationShowing &&
                                    ClickDebouncer.isClickAllowed(DOUBLE_CLICK_SEND_DRAG_PREVENTION)
                                ) {
                                    requestFocus()
                                } else if (action.isImeOpened) {
                                    // The reopened keyboard clears the moderation flag, so
                                    // requestFocus can open the dismiss confirmation again
                                    // afterwards.
                                    setState(state.value.copy(isMessageModerationShowing = false))
                                }
                            } else {
                                handleDismiss()
                            }
                        }
                    }
                }
            }

            is MessageBottomSheetEvent.OnTappedOutside -> {
                // Unlike a drag, an outside tap is not debounced.
                if (state.value.isMessagePopulated) {
                    requestFocus()
                } else {
                    sendCommand(MessageBottomSheetAction.Close)
                }
            }

            is MessageBottomSheetEvent.OnDragged -> {
                if (ClickDebouncer.isClickAllowed(DOUBLE_CLICK_SEND_DRAG_PREVENTION)) {
                    if (state.value.isMessagePopulated) {
                        requestFocus()
                    } else {
                        sendCommand(MessageBottomSheetAction.Close)
                    }
                }
            }

            is MessageBottomSheetEvent.OnKeepEditing -> {
                // Clears the confirmation flag so a later keyboard-close in the Hidden state can
                // open the confirmation again.
                setState(state.value.copy(isDismissConfirmationShowing = false))
                sendCommand(MessageBottomSheetAction.KeepEditing)
            }

            is MessageBottomSheetEvent.OnDismissMessage -> {
                // A confirmed dismissal and the finished send animation both end in handleDismiss,
                // which decides from the state flags whether a Send precedes Close.
                handleDismiss()
            }

            is MessageBottomSheetEvent.OnPlayMessageSentAnimationFinished -> {
                handleDismiss()
            }

            is MessageBottomSheetEvent.SuggestionChipTapped -> {
                val count = state.value.suggestionChips.size
                // Out-of-range indexes are dropped silently. Position is reported one-based, so
                // with 3 chips a tap at index 0 logs position "1" and count "3".
                if (action.index in 0..<count) {
                    trackEvent(
                        AnalyticsEvent.MESSAGE_DRAWER_SUGGESTION_TAPPED,
                        mapOf(
                            "suggestionPosition" to (action.index + 1).toString(),
                            "suggestionCount" to count.toString()
                        )
                    )
                }
            }

            is MessageBottomSheetEvent.SuggestionChipsScrolled -> {
                if (!state.value.hasSentChipsScrolledEvent) {
                    // The flag is set before tracking so only the first scroll in this state logs
                    // the event.
                    setState(state.value.copy(hasSentChipsScrolledEvent = true))
                    trackProfileEvent(
                        AnalyticsEvent.AI_SUGGESTION_CHIPS_SCROLLED,
                        mapOf("aiSuggestionCount" to state.value.suggestionChips.size.toString())
                    )
                }
            }

            is MessageBottomSheetEvent.SuggestionInfoTapped -> {
                // Moving to Showing makes OnImeChanged ignore the keyboard hiding that HideIme
                // causes, so the sheet is not dismissed while the menu is open.
                setState(state.value.copy(isSuggestionMenuShowing = true, suggestionsPageStatus = SheetVisibility.Showing))
                sendCommand(MessageBottomSheetAction.HideIme)
                trackProfileEvent(AnalyticsEvent.AI_SUGGESTION_INFO_TAPPED)
            }

            is MessageBottomSheetEvent.SuggestionMenuDismissed -> {
                // The guard skips the cancel event and the keyboard restore when Learn More or
                // Give Feedback has already closed the menu.
                if (state.value.isSuggestionMenuShowing) {
                    trackAiSuggestionOption("cancel")
                    setState(state.value.copy(isSuggestionMenuShowing = false))
                    restoreKeyboard()
                }
            }

            is MessageBottomSheetEvent.SuggestionLearnMoreTapped -> {
                trackAiSuggestionOption("learnMore")
                // Status stays Showing so that closing the info page later passes the
                // SuggestionsPageDismissed check and restores the keyboard.
                setState(state.value.copy(isSuggestionMenuShowing = false, suggestionsPageStatus = SheetVisibility.Showing))
                sendCommand(MessageBottomSheetAction.OpenSuggestionsInfo)
            }

            is MessageBottomSheetEvent.SuggestionGiveFeedbackTapped -> {
                trackAiSuggestionOption("giveFeedback")
                // The context is read before setState, although the copy keeps it unchanged either
                // way. With a context the status is left as Showing, so dismissing the feedback
                // page restores the keyboard.
                val feedbackContext = state.value.suggestionFeedbackContext
                setState(state.value.copy(isSuggestionMenuShowing = false))
                if (feedbackContext == null) {
                    // No feedback context: restore the keyboard instead
                    restoreKeyboard()
                } else {
                    sendCommand(MessageBottomSheetAction.OpenSuggestionsFeedback(feedbackContext))
                }
            }

            is MessageBottomSheetEvent.SuggestionsPageDismissed -> {
                // Only restore the keyboard while the page is showing
                if (state.value.suggestionsPageStatus == SheetVisibility.Showing) restoreKeyboard()
            }

            is MessageBottomSheetEvent.SuggestionsFeedbackSubmitted -> {
                // Only a toast command is emitted. Sheet state and keyboard status are left as
                // they are.
                sendCommand(MessageBottomSheetAction.ShowSuggestionsFeedbackToast)
            }

            else -> Unit
        }
    }

    private fun loadSuggestions(profileSuggestion: ProfileSuggestion): kotlinx.collections.immutable.ImmutableList<SuggestionChip> {
        // Both the user preference and the feature flag must be on, and either one off yields an
        // empty list.
        if (!appConfiguration.aiSuggestionsEnabled.value || !FeatureFlags.AiSuggestionsEnabled.isEnabled()) {
            return kotlinx.collections.immutable.persistentListOf()
        }
        // When the opt-out state is not loaded yet, a background read is launched and this call
        // treats suggestions as disabled.
        val enabled = aiSuggestionsOptOutFacade.isEnabled.value
            ?: run {
                // Opt-out state not loaded yet: load it in the background
                viewModelScope.launch { aiSuggestionsOptOutFacade.readEnabledLocked() }
                null
            }
        // Only an explicit true enables chips, so false and an unknown state both return an empty
        // list.
        if (enabled != true) return kotlinx.collections.immutable.persistentListOf()
        // Blank entries are removed before the cap, so ["a", " ", "b", "c", "d"] yields chips a,
        // b, c.
        return profileSuggestion.suggestions
                .filter { it.isNotBlank() }
                .take(MAX_SUGGESTION_CHIPS)
                .map { SuggestionChip(text = it) }.toImmutableList()
    }

    fun trackSendCtaTapped(message: String) {
        // Picks the super-like or regular like event from the current state. The parameters
        // describe the typed message, and reactionValue is always empty here.
        val eventType = if (state.value.isSuperLike) {
            AnalyticsEvent.MESSAGE_DRAWER_SEND_SUPER_LIKE_CTA_TAPPED
        } else {
            AnalyticsEvent.MESSAGE_DRAWER_SEND_LIKE_CTA_TAPPED
        }

        logEvent(
            eventType,
            mapOf(
                "originVariant" to getDrawerType().value,
                "messageContentType" to if (message.isNotEmpty()) MessageContentType.Text.value else MessageContentType.None.value,
                "message_character_length" to message.length.toString(),
                "hasMessage" to (message.isNotEmpty()).toString(),
                "reactionValue" to "",
            ) + buildAiSuggestionMetadata()
        )
    }

    /**
     * Prefixes the drawer-type origin. Entries in extraMetadata with the same key replace it.
     */
    private fun trackEvent(eventType: AnalyticsEvent, extraMetadata: Map<String, String>) {
        logEvent(eventType, mapOf("originVariant" to getDrawerType().value) + extraMetadata)
    }

    private fun trackDrawerViewed() = logEvent(
        AnalyticsEvent.MESSAGE_DRAWER_VIEWED,
        buildMap {
            put("originVariant", getDrawerType().value)
            putAll(buildAiSuggestionMetadata())
            // entryPrompt is attached only when the state has one.
            state.value.entryPrompt?.let { put("entryPrompt", it) }
        }
    )

    private fun trackSuggestionsViewed() = trackEvent(
        AnalyticsEvent.MESSAGE_DRAWER_SUGGESTIONS_VIEWED,
        mapOf("suggestionCount" to state.value.suggestionChips.size.toString())
    )

    /**
     * draftState follows isMessagePopulated, so a whitespace-only draft reports "empty" while its
     * character length is still counted. The chip count is omitted.
     */
    private fun trackDismissed() = logEvent(
        AnalyticsEvent.MESSAGE_DRAWER_DISMISSED,
        mapOf(
            "originVariant" to getDrawerType().value,
            "draftState" to if (state.value.isMessagePopulated) "text" else "empty",
            "message_character_length" to state.value.message.length.toString(),
        ) + buildAiSuggestionMetadata(includeCount = false)
    )

    fun trackReactionSent(reaction: String) {
        // Origin is fixed to ReactionQuickTap instead of getDrawerType, and the length is always
        // "0".
        logEvent(
            AnalyticsEvent.MESSAGE_DRAWER_REACTION_SENT,
            mapOf(
                "originVariant" to MessageDrawerType.ReactionQuickTap.value,
                "messageContentType" to MessageContentType.Reaction.value,
                "message_character_length" to "0",
                "reactionValue" to reaction,
            ) + buildAiSuggestionMetadata(includeCount = false)
        )
    }

    /**
     * hasAISuggestions is always included. The count is added only when includeCount is true,
     * which is the default.
     */
    private fun buildAiSuggestionMetadata(includeCount: Boolean = true): Map<String, String> = buildMap {
        put("hasAISuggestions", state.value.suggestionChips.isNotEmpty().toString())
        if (includeCount) put("aiSuggestionCount", state.value.suggestionChips.size.toString())
    }

    private fun logEvent(eventType: AnalyticsEvent, extraMetadata: Map<String, String>) {
        // Every event sent through here carries source origin, badge count and a comma-joined list
        // of badge types. profileElement is added only when non-empty.
        val trackingMetadata = buildMap {
            put("sourceOrigin", state.value.sourceOrigin)
            val profileElement = state.value.profileElement
            if (profileElement.isNotEmpty()) put("profileElement", profileElement)
            put("badgeCount", state.value.badgeCount.toString())
            put("badgeTypesDisplayed", state.value.badgeTypesDisplayed.joinToString(","))
            // Extra metadata goes in last, so its keys override the common fields of the same
            // name.
            putAll(extraMetadata)
        }
        eventTrackingManager.track(
            AnalyticsEventBuilder().setName(eventType.name).setParams(trackingMetadata).build()
        )
    }

    /**
     * Profile-level events skip the source and badge fields and go through the tracker's own
     * logEvent, carrying only profileElement and the extras.
     */
    private fun trackProfileEvent(
        eventType: AnalyticsEvent,
        extraMetadata: Map<String, String> = emptyMap()
    ) {
        val metadata = buildMap {
            val profileElement = state.value.profileElement
            if (profileElement.isNotEmpty()) put("profileElement", profileElement)
            putAll(extraMetadata)
        }
        eventTrackingManager.logEvent(eventType, metadata)
    }

    /**
     * Records which option was chosen from the suggestion info menu, with the option name as its
     * only parameter.
     */
    private fun trackAiSuggestionOption(option: String) {
        eventTrackingManager.logEvent(
            AnalyticsEvent.AI_SUGGESTION_INFO_OPTION_SELECTED,
            mapOf("option" to option)
        )
    }

    private suspend fun handleDismiss() {
        // Three cases: with the animation flag, the draft is sent and no dismiss is tracked; with
        // only sendLikeOnDismiss, an empty Send goes out and the dismiss is tracked; with neither,
        // only the dismiss is tracked. Close follows in every case.
        if (state.value.sendLikeOnDismiss || state.value.playMessageSentAnimation) {
            sendCommand(MessageBottomSheetAction.Send(if (state.value.playMessageSentAnimation) state.value.message else ""))
            if (!state.value.playMessageSentAnimation) trackDismissed()
        } else trackDismissed()

        sendCommand(MessageBottomSheetAction.Close)
    }

    private suspend fun requestFocus() {
        // While the moderation modal is up, the dismiss confirmation is suppressed so the two
        // dialogs do not stack.
        if (state.value.isMessageModerationShowing) return
        setState(state.value.copy(isDismissConfirmationShowing = true))
        sendCommand(MessageBottomSheetAction.OpenDismissConfirmation)
    }

    private suspend fun restoreKeyboard() {
        // RestoringKeyboard makes OnImeChanged wait until the keyboard reports open, then switch
        // to Hidden. KeepEditing asks the view to return to editing.
        setState(state.value.copy(suggestionsPageStatus = SheetVisibility.RestoringKeyboard))
        sendCommand(MessageBottomSheetAction.KeepEditing)
    }

    private suspend fun checkMessageModeration(): Boolean {
        // Empty drafts skip the consent check entirely, so a like or reaction with no typed text
        // is never blocked here.
        if (!state.value.isMessagePopulated) return false

        if (isMessageModerationRequired.checkConsentRequirement() ==
            ConsentCheckResult.Required
        ) {
            // The moderation flag stays set until a reopened keyboard clears it in OnImeChanged,
            // and until then requestFocus does nothing.
            setState(state.value.copy(isMessageModerationShowing = true))
            sendCommand(MessageBottomSheetAction.OpenMessageModerationModal)
            return true
        }

        return false
    }

    /**
     * The app went to the background: the fragment has already handed off any pending like, so
     * nothing is left to send when the sheet then closes.
     */
    fun onAppBackgrounded() {
        // With both flags cleared, a following handleDismiss emits no Send and only tracks the
        // dismissal before Close.
        setState(state.value.copy(sendLikeOnDismiss = false, playMessageSentAnimation = false))
    }

    fun getDrawerType(): MessageDrawerType {
        // Super-like takes precedence over the like flow type, and every other state maps to the
        // plain message drawer.
        return when {
            state.value.isSuperLike -> MessageDrawerType.SuperLikeDrawer
            state.value.flowType == FlowType.Like -> MessageDrawerType.ContextualLikeMessageDrawer
            else -> MessageDrawerType.MessageDrawer
        }
    }
}
