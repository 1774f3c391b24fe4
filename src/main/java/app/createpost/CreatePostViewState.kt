/*
 * Holds the immutable create-post screen state as a UiState: Int resource values taken from
 * CreatePostResources, then defaulted fields for the draft text, photo, crop, groups and
 * visibility flags. The secondary constructor fills only the resource values. A fresh state
 * therefore starts with empty text, no photo, a default crop and no groups. Content is hidden, the
 * post button is disabled, group changes are allowed and the add-photo button is shown. Because
 * this is a data class, a changed state can be made with copy, which keeps the resource values as
 * they are.
 */
package app.createpost

import androidx.compose.ui.graphics.ImageBitmap
import android.net.Uri
import app.base.viewmodel.UiState
import app.community2.GroupItem
import app.createpostresources.CreatePostResources

/**
 * The first seventeen parameters are Int resource values with no defaults, so the primary
 * constructor needs all of them; photoUri, photoPreview, croppedPhoto and profileImageUrl default
 * to null.
 */
data class CreatePostViewState(
    val createPostTitle: Int,
    val createPostCta: Int,
    val createPostTextFieldHint: Int,
    val createPostAddPhoto: Int,
    val createPostAddPhotoIcon: Int,
    val createPostGuidelinesText: Int,
    val createPostGuidelinesTextSpan: Int,
    val createPostGroupSheetTitle: Int,
    val createPostDefaultGroupName: Int,
    val createPostGroupsPlaceholder: Int,
    val createPostSubtitle: Int,
    val cancelPostDialogTitle: Int,
    val cancelPostDialogMessage: Int,
    val cancelPostDialogPositiveCta: Int,
    val cancelPostDialogNegativeCta: Int,
    val creatingPostSnackbarMessage: Int,
    val postCreatedSnackbarMessage: Int,
    val postText: String = "",
    val showPhotoSelection: Boolean = false,
    val photoUri: Uri? = null,
    val photoPreview: ImageBitmap? = null,
    val cropValues: CropValues = CropValues(),
    val croppedPhoto: CroppedPhoto? = null,
    val profileImageUrl: String? = null,
    val groups: List<GroupItem> = listOf(),
    val contentVisible: Boolean = false,
    val postCTAEnabled: Boolean = false,
    val canChangeGroup: Boolean = true,
    val addPhotoCtaVisible: Boolean = true,
    val addPhotoContainerVisible: Boolean = false,
    val cancelDialogVisible: Boolean = false
) : UiState() {

    /**
     * Copies each of the seventeen resource fields one-to-one by name and leaves every other field
     * at its default. A new resource field must be added both here and to the primary constructor.
     */
    constructor(createPostResources: CreatePostResources) : this(
        createPostTitle = createPostResources.createPostTitle,
        createPostCta = createPostResources.createPostCta,
        createPostTextFieldHint = createPostResources.createPostTextFieldHint,
        createPostAddPhoto = createPostResources.createPostAddPhoto,
        createPostAddPhotoIcon = createPostResources.createPostAddPhotoIcon,
        createPostGuidelinesText = createPostResources.createPostGuidelinesText,
        createPostGuidelinesTextSpan = createPostResources.createPostGuidelinesTextSpan,
        createPostGroupSheetTitle = createPostResources.createPostGroupSheetTitle,
        createPostDefaultGroupName = createPostResources.createPostDefaultGroupName,
        createPostGroupsPlaceholder = createPostResources.createPostGroupsPlaceholder,
        createPostSubtitle = createPostResources.createPostSubtitle,
        cancelPostDialogTitle = createPostResources.cancelPostDialogTitle,
        cancelPostDialogMessage = createPostResources.cancelPostDialogMessage,
        cancelPostDialogPositiveCta = createPostResources.cancelPostDialogPositiveCta,
        cancelPostDialogNegativeCta = createPostResources.cancelPostDialogNegativeCta,
        creatingPostSnackbarMessage = createPostResources.creatingPostSnackbarMessage,
        postCreatedSnackbarMessage = createPostResources.postCreatedSnackbarMessage,
    )
}
