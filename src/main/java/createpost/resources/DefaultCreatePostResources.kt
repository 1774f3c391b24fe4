/*
 * Supplies the default text and icon for the create-post screen, its cancel dialog, snackbars and
 * group sheet by pointing each CreatePostResources slot at a shared resource constant. As a data
 * object it is a single instance.
 */
package createpost.resources

import app.resources.DrawableIds
import app.resources.StringIds
import app.resources.StringResources

data object DefaultCreatePostResources : CreatePostResources {
    override val createPostTitle = StringResources.evvetra_create_post_title
    override val createPostCta = StringResources.evvetra_create_post_cta
    override val createPostTextFieldHint = StringResources.evvetra_create_post_text_field_hint
    override val createPostAddPhoto = StringResources.evvetra_create_post_add_photo
    override val createPostAddPhotoIcon = DrawableIds.ic_add_photo_icon
    override val createPostGuidelinesText = StringResources.evvetra_create_post_guidelines
    /**
     * The guidelines span reuses a social_playbook string instead of an evvetra one.
     */
    override val createPostGuidelinesTextSpan = StringResources.social_playbook_create_post_span
    override val createPostGroupSheetTitle = StringResources.evvetra_create_post_group_sheet_title
    override val createPostDefaultGroupName = StringResources.evvetra_default_group
    /**
     * Unlike its neighbours this subtitle comes from StringIds rather than StringResources, so its
     * type may differ from the other strings.
     */
    override val createPostGroupSubtitle = StringIds.evvetra_create_post_members
    override val cancelPostDialogTitle = StringResources.evvetra_cancel_post_title
    override val cancelPostDialogMessage = StringResources.evvetra_cancel_post_message
    override val cancelPostDialogPositiveCta = StringResources.evvetra_cancel_post_positive_cta
    override val cancelPostDialogNegativeCta = StringResources.evvetra_cancel_post_negative_cta
    override val creatingPostSnackbarMessage = StringResources.evvetra_creating_post
    override val postCreatedSnackbarMessage = StringResources.evvetra_post_is_live
    override val createPostMaxCharLimitMessage = StringResources.evvetra_create_post_max_char_limit_toast
}
