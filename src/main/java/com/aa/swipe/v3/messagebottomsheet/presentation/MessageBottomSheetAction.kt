/*
 * Sealed set of command types for the message bottom sheet, each a subclass of MviCommand; only
 * Send and OpenSuggestionsFeedback carry data, and the rest are payload-free singletons.
 */
package com.aa.swipe.v3.messagebottomsheet.presentation

import feedback.AiSuggestionFeedbackContext
import com.aa.swipe.mvi.vm.MviCommand

public sealed class MessageBottomSheetAction : MviCommand() {
    public data object HideIme : MessageBottomSheetAction()

    public data object OpenDismissConfirmation : MessageBottomSheetAction()

    public data object KeepEditing : MessageBottomSheetAction()

    public data object Close : MessageBottomSheetAction()

    /**
     * Carries the message text as a String, and data class equality compares it by value.
     */
    public data class Send(public val message: String) : MessageBottomSheetAction()

    public data object OpenSuggestionsInfo : MessageBottomSheetAction()

    public data class OpenSuggestionsFeedback(
        public val context: AiSuggestionFeedbackContext,
    ) : MessageBottomSheetAction()

    public data object ShowSuggestionsFeedbackToast : MessageBottomSheetAction()

    public data object OpenMessageModerationModal : MessageBottomSheetAction()
}
