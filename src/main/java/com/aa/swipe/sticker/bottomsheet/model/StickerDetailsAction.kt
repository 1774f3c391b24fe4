package com.aa.swipe.sticker.bottomsheet.model

import com.aa.swipe.model.User
import com.aa.swipe.swipe.SwipeDecision

/**
 * Base class for actions within the Sticker bottom sheet.
 *
 * These actions represent user interactions with UI elements within the bottom sheet.
 */
sealed class StickerDetailsAction : StickerBottomSheetAction() {
    /**
     * Action to close the bottom sheet.
     */
    object CloseAction : StickerDetailsAction()

    /**
     * Action triggered when the user taps on a user's profile.
     *
     * @property user The user whose profile was tapped.
     */
    class UserProfileTapped(val user: User) : StickerDetailsAction()

    /**
     * Action triggered when a user profile card is removed.
     *
     * @property userId The ID of the user that was removed.
     * @property decision The swipe decision made for the profile.
     * @property reactionTypeId Optional ID of the reaction type selected.
     * @property contextTrackingId Optional tracking ID for the context.
     */
    class UserProfileRemoved(
        val userId: String,
        val decision: SwipeDecision,
        val reactionTypeId: Int?,
        val contextTrackingId: String?,
    ) : StickerDetailsAction()

    /**
     * Action to navigate to the search screen.
     */
    object GoToSearchAction : StickerDetailsAction()
    /**
     * Carries no data. It shares its simple name with StickerDetailsCommand.ShowCelebrationToast,
     * so code that handles both types must use the qualified names.
     */
    object ShowCelebrationToast : StickerDetailsAction()
}
