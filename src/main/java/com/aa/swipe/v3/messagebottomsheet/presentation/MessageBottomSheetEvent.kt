/*
 * Sealed set of UI events for the message bottom sheet, each a subclass of UiAction, so a when
 * expression over the sealed type can cover every case exhaustively. Events that carry a value are
 * data classes compared by that value, while payload-free events are data objects.
 */
package com.aa.swipe.v3.messagebottomsheet.presentation

import app.discovery.suggestion.ProfileSuggestion
import app.ui.action.UiAction

public sealed class MessageBottomSheetEvent : UiAction() {
    public data class OnImeChanged(public val isImeOpened: Boolean) : MessageBottomSheetEvent()
    public data object OnPlayMessageSentAnimationFinished : MessageBottomSheetEvent()
    public data object OnDragged : MessageBottomSheetEvent()
    public data object OnTappedOutside : MessageBottomSheetEvent()
    public data class OnMessageChanged(public val message: String) : MessageBottomSheetEvent()
    /**
     * model is nullable, so OnStart can arrive with no ProfileSuggestion.
     */
    public data class OnStart(public val model: ProfileSuggestion?) : MessageBottomSheetEvent()
    public data class SendTapped(val message: String) : MessageBottomSheetEvent()
    public data class ReactionTapped(val reaction: String) : MessageBottomSheetEvent()
    /**
     * index is a plain Int, and nothing here limits it to the range of shown chips.
     */
    public data class SuggestionChipTapped(val index: Int) : MessageBottomSheetEvent()
    public data object OnKeepEditing : MessageBottomSheetEvent()
    public data object OnDismissMessage : MessageBottomSheetEvent()
    public data object SuggestionInfoTapped : MessageBottomSheetEvent()
    public data object SuggestionsPageDismissed : MessageBottomSheetEvent()
    public data object SuggestionGiveFeedbackTapped : MessageBottomSheetEvent()
    public data object SuggestionMenuDismissed : MessageBottomSheetEvent()
    public data object SuggestionsFeedbackSubmitted : MessageBottomSheetEvent()
    public data object SuggestionLearnMoreTapped : MessageBottomSheetEvent()
    public data object SuggestionChipsScrolled : MessageBottomSheetEvent()
}
