package createpost.resources

/**
 * Text and icon resource ids for the create-post screen; every member is an Int resource id.
 */
interface CreatePostResources {
    val createPostTitle: Int
    val createPostCta: Int
    val createPostTextFieldHint: Int
    val createPostAddPhoto: Int
    val createPostAddPhotoIcon: Int
    val createPostGuidelinesText: Int
    val createPostGuidelinesTextSpan: Int
    val createPostGroupSheetTitle: Int
    val createPostDefaultGroupName: Int
    val createPostGroupSubtitle: Int
    val cancelPostDialogTitle: Int
    val cancelPostDialogMessage: Int
    val cancelPostDialogPositiveCta: Int
    val cancelPostDialogNegativeCta: Int
    val creatingPostSnackbarMessage: Int
    val postCreatedSnackbarMessage: Int
    val createPostMaxCharLimitMessage: Int
}
