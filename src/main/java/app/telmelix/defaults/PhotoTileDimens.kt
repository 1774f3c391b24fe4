/*
 * Keeps R.string ids for the photo studio screens as plain Int values, so screens pass an id
 * around and turn it into text only where it is drawn, as NorvaRelInstructionText does with
 * stringResource. No member holds text, a count or a size. Each resolves against the current
 * locale and configuration at the moment it is read.
 */
package app.telmelix.defaults

import com.aa.swipe.R

/**
 * String resources of the photo studio screens (editor, welcome, review, manage photos, filter
 * banner). The tile policies hand the *_TILE_COUNT and min/maxTileSize ids on as the editor's
 * completion button text and header body text.
 */
object PhotoTileDimens {
    val Close: Int = R.string.btn_close

    // Onboarding: the editor state's own defaults
    val DEFAULT_SOFT_TILE_COUNT: Int = R.string.ps_keep_these_photos
    /**
     * These two, like minTileSize and maxTileSize below, hold R.string ids, the same kind of value
     * as every other member here.
     */
    val DEFAULT_HARD_TILE_COUNT: Int = R.string.telmelix_next_design

    // Manage photos
    val minTileSize: Int = R.string.photo_studio_manage_done
    val maxTileSize: Int = R.string.photo_studio_manage_header_body

    /**
     * The five titles and the five subtitles share the numbering 1 to 5 with
     * IconResources.WELCOME_IMAGE_1 to WELCOME_IMAGE_5.
     */
    val WELCOME_TITLE_1: Int = R.string.photo_studio_welcome_card_title_1
    val WELCOME_TITLE_2: Int = R.string.photo_studio_welcome_card_title_2
    val WELCOME_TITLE_3: Int = R.string.photo_studio_welcome_card_title_3
    val WELCOME_TITLE_4: Int = R.string.photo_studio_welcome_card_title_4
    val WELCOME_TITLE_5: Int = R.string.photo_studio_welcome_card_title_5
    val WELCOME_SUBTITLE_1: Int = R.string.photo_studio_welcome_card_subtitle_1
    val WELCOME_SUBTITLE_2: Int = R.string.photo_studio_welcome_card_subtitle_2
    val WELCOME_SUBTITLE_3: Int = R.string.photo_studio_welcome_card_subtitle_3
    val WELCOME_SUBTITLE_4: Int = R.string.photo_studio_welcome_card_subtitle_4
    val WELCOME_SUBTITLE_5: Int = R.string.photo_studio_welcome_card_subtitle_5
    val welcomeHeaderTitle: Int = R.string.photo_studio_welcome_title
    val addPhotosButtonText: Int = R.string.photo_studio_welcome_add_photos
    val insufficientPhotosChooseButton: Int = R.string.photo_studio_welcome_insufficient_photos_choose

    val titleRes: Int = R.string.photo_studio_editor_title
    val defaultBodyRes: Int = R.string.photo_studio_editor_body
    val selectedBodyRes: Int = R.string.photo_studio_editor_body_selected
    val pendingLabel: Int = R.string.photo_studio_editor_pending

    val reviewTitle: Int = R.string.photo_studio_review_title
    val reviewBody: Int = R.string.photo_studio_review_body

    val photoTitle: Int = R.string.photo_studio_manage_title
    val photoGuidelinesText: Int = R.string.photo_studio_manage_guidelines_text
    /**
     * This string holds the guidelines address. NorvaRelInstructionText resolves it and passes it
     * unchanged to its onLinkClick callback when the link is tapped.
     */
    val photoGuidelinesUrl: Int = R.string.photo_studio_photo_guidelines_url
    val defaultInstruction: Int = R.string.photo_studio_manage_instruction

    val duplicateText: Int = R.string.photo_studio_banner_duplicate
    val undersizedText: Int = R.string.photo_studio_banner_undersized
    val duplicateAndUndersizedText: Int = R.string.photo_studio_banner_duplicate_and_undersized
}
