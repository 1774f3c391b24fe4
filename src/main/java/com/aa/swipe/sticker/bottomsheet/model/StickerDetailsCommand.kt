package com.aa.swipe.sticker.bottomsheet.model

import com.aa.swipe.model.User
import com.aa.swipe.swiper.toggle.model.SearchMode

/**
 * Base class for commands in the Sticker bottom sheet.
 *
 * These commands represent side effects or navigation actions that should be executed
 * in response to user interactions with the UI.
 */
sealed class StickerDetailsCommand : StickerBottomSheetCommand() {
    /**
     * Command to navigate to the stickers screen.
     */
    object GoToStickersCommand : StickerDetailsCommand()

    /**
     * Command to close the bottom sheet.
     */
    object CloseCommand : StickerDetailsCommand()

    /**
     * Command to navigate to a user's profile.
     *
     * @property user The user whose profile should be displayed.
     */
    class GoToUserProfileCommand(val user: User) : StickerDetailsCommand()
    /**
     * Carries no data. This is a different object from StickerDetailsAction.ShowCelebrationToast,
     * so a branch matching one never matches the other. Unlike UserProfileRemoved, the match
     * command below takes non-null reaction ids, so callers must supply a value.
     */
    object ShowCelebrationToast : StickerDetailsCommand()

    /**
     * Command to show the super like rate card.
     *
     * @property user The user the rate card relates to.
     */
    class ShowSuperlikeRateCardCommand(
        val user: User,
    ) : StickerDetailsCommand()

    /**
     * Command to show the premium rate card.
     *
     * @property user The user the rate card relates to.
     */
    class ShowPremiumRateCardCommand(
        val user: User,
    ) : StickerDetailsCommand()

    /**
     * Command to show the user matched dialog.
     *
     * @property user The user who matched.
     * @property mySearchMode My search mode.
     * @property theirSearchMode My match search mode.
     * @property sentReactionTypeId The sent reaction type id.
     * @property receivedReactionTypeId The received reaction type id.
     */
    class ShowUserMatchedCommand(
        val user: User,
        val mySearchMode: SearchMode,
        val theirSearchMode: SearchMode,
        val sentReactionTypeId: Int,
        val receivedReactionTypeId: Int,
    ) : StickerDetailsCommand()
}
