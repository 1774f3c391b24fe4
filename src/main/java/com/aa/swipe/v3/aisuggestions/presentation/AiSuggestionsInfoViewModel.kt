/*
 * Backs the AI Suggestions info screen. It reads a source tag from the saved-state arguments, logs
 * a viewed event on creation, and turns panel-link, close and CTA taps into analytics events plus
 * OpenSettings or NavigateBack commands for the hosting view. Every dismissal path goes through
 * markDismissed, which uses the isDismissReported flag in state so the dismissed event is logged
 * at most once. That includes the "swipe" report made in onCleared.
 */
package com.aa.swipe.v3.aisuggestions.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import analytics.events.AnalyticsEvent
import analytics.events.logEvent
import app.ai.suggestions.AiSuggestionsInfoPanelModel
import app.ai.suggestions.getAiSuggestionsInfoPanels
import app.ai.suggestions.PanelType
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction
import app.base.viewmodel.UiState
import kotlinx.collections.immutable.ImmutableList

class AiSuggestionsInfoViewModel(
    savedStateHandle: SavedStateHandle,
    private val eventTrackingManager: EventTrackingManager,
) : BaseViewModel<
    AiSuggestionsInfoViewModel.AiSuggestionsInfoState,
    GlobalExternalStateChangeRouter,
    >(
    GlobalExternalStateChangeRouter,
    AiSuggestionsInfoState(panels = getAiSuggestionsInfoPanels()),
) {

    /**
     * This is the key that createArguments writes. When the argument is absent it falls back to
     * "launchCard", so the viewed, settings and dismissed events always carry a non-null source.
     */
    private val source: String = savedStateHandle.get<String>(SOURCE_ARGUMENT) ?: "launchCard"

    init {
        // Placed in init, so the viewed event fires once per ViewModel instance rather than once
        // per recomposition or view recreation.
        eventTrackingManager.logEvent(
            eventType = AnalyticsEvent.AI_SUGGESTION_LEARN_MORE_VIEWED,
            customData = mapOf("source" to source),
        )
    }

    /**
     * isDismissReported is the only guard against double reporting. It starts false and is only
     * ever set to true.
     */
    data class AiSuggestionsInfoState(
        val panels: ImmutableList<AiSuggestionsInfoPanelModel>,
        val isDismissReported: Boolean = false,
    ) : UiState()

    sealed class Command : com.aa.swipe.mvi.vm.MviCommand() {
        data object OpenSettings : Command()

        data object NavigateBack : Command()
    }

    sealed class Action : UiAction() {
        data class LinkTapped(val type: PanelType) : Action()

        data object CloseTapped : Action()

        data object CtaTapped : Action()
    }

    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is Action.LinkTapped -> {
                when (action.type) {
                    // The tap is logged with the source before the command is sent, so the event
                    // is recorded even if opening settings fails in the view.
                    PanelType.SETTINGS -> {
                        eventTrackingManager.logEvent(
                            eventType = AnalyticsEvent.AI_SUGGESTION_LEARN_MORE_SETTINGS_TAPPED,
                            customData = mapOf("source" to source),
                        )
                        sendCommand(Command.OpenSettings)
                    }
                }
            }

            // The method string tells the events apart: "close" here, "okGotIt" for the CTA and
            // "swipe" from onCleared.
            Action.CloseTapped -> dismiss("close")

            Action.CtaTapped -> dismiss("okGotIt")
        }
    }

    suspend fun dismiss(method: String) {
        // Returning early also skips NavigateBack. For example, two quick CTA taps: the first logs
        // "okGotIt" and navigates, and the second does nothing.
        if (state.value.isDismissReported) return
        markDismissed(method)
        sendCommand(Command.NavigateBack)
    }

    // Reports the dismissal at most once per screen.
    fun markDismissed(method: String) {
        if (state.value.isDismissReported) return
        // The flag is set before logging, so a later call from dismiss or onCleared sees it and
        // stops. For example, close then clear logs only "close".
        setState(state.value.copy(isDismissReported = true))
        eventTrackingManager.logEvent(
            eventType = AnalyticsEvent.AI_SUGGESTION_LEARN_MORE_DISMISSED,
            customData = mapOf(
                "method" to method,
                "source" to source,
            ),
        )
    }

    override fun onCleared() {
        // "swipe" is reported only when the screen is cleared without an earlier close or CTA
        // dismissal, since markDismissed returns early otherwise.
        markDismissed("swipe")
        super.onCleared()
    }

    companion object {
        private const val SOURCE_ARGUMENT = "aiSuggestionsInfoSource"

        /**
         * Both hosting fragments pass their own source through here, under the same key the
         * constructor reads.
         */
        fun createArguments(source: String): Bundle {
            return bundleOf(SOURCE_ARGUMENT to source)
        }
    }
}
