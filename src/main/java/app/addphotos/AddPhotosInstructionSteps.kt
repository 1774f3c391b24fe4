/*
 * Supplies the welcome cards for the add-photos screen as five fixed entries. Each entry pairs an
 * image id from IconResources with a title and subtitle id from PhotoTileDimens. The entries keep
 * their order, numbered one to five. Nothing here has state, so every caller gets the same
 * sequence of cards.
 */
package app.addphotos

import app.telmelix.defaults.IconResources
import app.telmelix.defaults.PhotoTileDimens

class AddPhotosInstructionSteps : TelmeLixWelcomeSource {
    /**
     * The getter builds a new list on every read rather than caching one. Callers that hold on to
     * the list get a separate instance each time.
     */
    override val welcomeCards: List<TelmeLixWelcomeCard> get() = listOf(
        TelmeLixWelcomeCard(
            imageResId = IconResources.WELCOME_IMAGE_1,
            titleResId = PhotoTileDimens.WELCOME_TITLE_1,
            subtitleResId = PhotoTileDimens.WELCOME_SUBTITLE_1
        ),
        TelmeLixWelcomeCard(
            imageResId = IconResources.WELCOME_IMAGE_2,
            titleResId = PhotoTileDimens.WELCOME_TITLE_2,
            subtitleResId = PhotoTileDimens.WELCOME_SUBTITLE_2
        ),
        TelmeLixWelcomeCard(
            imageResId = IconResources.WELCOME_IMAGE_3,
            titleResId = PhotoTileDimens.WELCOME_TITLE_3,
            subtitleResId = PhotoTileDimens.WELCOME_SUBTITLE_3
        ),
        TelmeLixWelcomeCard(
            imageResId = IconResources.WELCOME_IMAGE_4,
            titleResId = PhotoTileDimens.WELCOME_TITLE_4,
            subtitleResId = PhotoTileDimens.WELCOME_SUBTITLE_4
        ),
        TelmeLixWelcomeCard(
            imageResId = IconResources.WELCOME_IMAGE_5,
            titleResId = PhotoTileDimens.WELCOME_TITLE_5,
            subtitleResId = PhotoTileDimens.WELCOME_SUBTITLE_5
        ),
    )
}
