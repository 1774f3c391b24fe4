package app.addphotos

import app.telmelix.defaults.IconResources
import app.telmelix.defaults.PhotoTileDimens

/**
 * Returns five cards in a fixed order, where card n pairs image n with title n and subtitle n. A
 * new list is built on each call.
 */
class AddPhotosInstructionSteps : TelmeLixWelcomeSource {
    override fun getWelcomeCards(): List<TelmeLixWelcomeCard> = listOf(
        TelmeLixWelcomeCard(
            iconRes = IconResources.WELCOME_IMAGE_1,
            title = PhotoTileDimens.WELCOME_TITLE_1,
            description = PhotoTileDimens.WELCOME_SUBTITLE_1
        ),
        TelmeLixWelcomeCard(
            iconRes = IconResources.WELCOME_IMAGE_2,
            title = PhotoTileDimens.WELCOME_TITLE_2,
            description = PhotoTileDimens.WELCOME_SUBTITLE_2
        ),
        TelmeLixWelcomeCard(
            iconRes = IconResources.WELCOME_IMAGE_3,
            title = PhotoTileDimens.WELCOME_TITLE_3,
            description = PhotoTileDimens.WELCOME_SUBTITLE_3
        ),
        TelmeLixWelcomeCard(
            iconRes = IconResources.WELCOME_IMAGE_4,
            title = PhotoTileDimens.WELCOME_TITLE_4,
            description = PhotoTileDimens.WELCOME_SUBTITLE_4
        ),
        TelmeLixWelcomeCard(
            iconRes = IconResources.WELCOME_IMAGE_5,
            title = PhotoTileDimens.WELCOME_TITLE_5,
            description = PhotoTileDimens.WELCOME_SUBTITLE_5
        ),
    )
}
