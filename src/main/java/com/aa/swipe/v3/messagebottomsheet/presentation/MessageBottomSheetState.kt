package com.aa.swipe.v3.messagebottomsheet.presentation

import com.elvodex.v3.design.components.sheet.SheetContent
import com.elvodex.v3.design.components.sheet.SuggestionChip
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import feedback.AiSuggestionFeedbackContext
import app.discovery.suggestion.FlowType
import app.base.viewmodel.UiState

/**
 * [UiState] model containing all UI state of the message bottom sheet.
 */
data class MessageBottomSheetState(
    val shouldShowHintPill: Boolean = false,
    val isMessagePopulated: Boolean = false,
    val isMessageModerationShowing: Boolean = false,
    val isDismissConfirmationShowing: Boolean = false,
    val playMessageSentAnimation: Boolean = false,
    val sendLikeOnDismiss: Boolean = true,
    val isSuperLike: Boolean = false,
    val flowType: FlowType = FlowType.Message,
    val profileElement: String = "",
    val sourceOrigin: String = "",

    val userName: String = "",
    val contentType: SheetContent = SheetContent.Photo(""),
    // Quick-reply emojis offered in the sheet
    val emojis: ImmutableList<String> = persistentListOf("👋", "😍", "❤️", "😉"),
    val message: String = "",
    val suggestionChips: ImmutableList<SuggestionChip> = persistentListOf(),
    val suggestionFeedbackContext: AiSuggestionFeedbackContext? = null,
    val isSuggestionMenuShowing: Boolean = false,
    val hasSentChipsScrolledEvent: Boolean = false,
    val entryPrompt: String? = null,

    val suggestionsPageStatus: SheetVisibility = SheetVisibility.Hidden,
    val badgeCount: Int = 0,
    val badgeTypesDisplayed: ImmutableList<String> = persistentListOf(),
) : UiState()
