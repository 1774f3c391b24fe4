/*
 * Turns a ProfileSuggestion into the state for the message bottom sheet. toSheetState picks the
 * sheet content from the suggestion's subtype. It then adds profile fields, the given chips, a
 * feedback payload from buildPayload and an entry tag from suggestionTag. It has no state of its
 * own and no call order.
 */
package app.discovery.suggestion

import com.aa.swipe.v3.messagebottomsheet.presentation.MessageBottomSheetState
import com.elvodex.v3.design.components.sheet.SheetContent
import com.elvodex.v3.design.components.sheet.SuggestionChip
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

/**
 * Gives a tag only for the Message flow, and null for every other flow. For example, a Message
 * flow whose pill showed a suggestion gives "aiSuggestion", and one whose pill did not gives
 * "default".
 */
fun ProfileSuggestion.suggestionTag(): String? =
    when (flowType) {
        FlowType.Message ->
            when {
                didPillShowSuggestion -> "aiSuggestion"
                else -> "default"
            }
        else -> null
    }

/**
 * For example, a Message flow whose pill showed a suggestion gets a state with shouldShowHintPill
 * false and entryPrompt "aiSuggestion".
 */
fun ProfileSuggestion.toSheetState(suggestionChips: ImmutableList<SuggestionChip>): MessageBottomSheetState {
    // The when has no else branch, so every subtype of ProfileSuggestion needs its own branch
    // here.
    val content: SheetContent =
        when (this) {
            is ProfileSuggestion.Photo ->
                SheetContent.Photo(
                    url = photoUrl,
                )

            is ProfileSuggestion.DordaRia ->
                SheetContent.DordaRia(
                    photoUrl = interestUrl,
                    title = interestCategory,
                    name = interestName,
                )

            is ProfileSuggestion.Prompt ->
                SheetContent.Prompt(
                    question = promptQuestion,
                    answer = promptAnswer,
                )

            is ProfileSuggestion.FutureVision ->
                SheetContent.FutureVision(
                    values = values,
                )
        }
    // The hint pill shows for every flow except Message. With no additional data or no ids,
    // badgeCount is 0 and badgeIds falls back to ExtensionsKt.persistentListOf(). The payload is null when there are no
    // chips.
    return MessageBottomSheetState(
        shouldShowHintPill = flowType != FlowType.Message,
        isSuperLike = isSuperLike,
        flowType = flowType,
        profileElement = analyticEventElement,
        sourceOrigin = sourceOrigin,
        userName = name,
        contentType = content,
        suggestionChips = suggestionChips,
        suggestionFeedbackContext = buildPayload(suggestionChips),
        entryPrompt = suggestionTag(),
        badgeCount = profile.additionalUserData?.activeBadgeTrackingIds?.size ?: 0,
        badgeTypesDisplayed = profile.additionalUserData?.activeBadgeTrackingIds ?: persistentListOf(),
    )
}
