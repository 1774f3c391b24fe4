/*
 * Holds the create-post screen's UI state. It pairs a set of Int string-resource ids with the
 * post's editable values: text, photo pick and crop, groups, and visibility flags. The secondary
 * constructor copies the ids from a CreatePostResources object and leaves every other field at its
 * default. The selected-group properties each search groups for the first item flagged isSelected,
 * so they stay consistent with one another.
 */
package app.createpost.events

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringResources
import com.aa.swipe.evvetra.feature.presentation.createpost.domain.GroupItem
import createpost.resources.CreatePostResources
import app.base.viewmodel.UiState
import androidx.compose.ui.graphics.ImageBitmap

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
    val createPostSubtitle: Int,
    val cancelPostDialogTitle: Int,
    val cancelPostDialogMessage: Int,
    val cancelPostDialogPositiveCta: Int,
    val cancelPostDialogNegativeCta: Int,
    val creatingPostSnackbarMessage: Int,
    val postCreatedSnackbarMessage: Int,

    val postText: String = "",
    val showPhotoSelection: Boolean =  false,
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
     * Each positional argument fills the primary constructor's parameters in order, so reordering
     * either list silently mismatches ids; createPostSubtitle here takes createPostGroupSubtitle.
     */
    constructor(createPostResources: CreatePostResources) : this(
        createPostResources.createPostTitle,
        createPostResources.createPostCta,
        createPostResources.createPostTextFieldHint,
        createPostResources.createPostAddPhoto,
        createPostResources.createPostAddPhotoIcon,
        createPostResources.createPostGuidelinesText,
        createPostResources.createPostGuidelinesTextSpan,
        createPostResources.createPostGroupSheetTitle,
        createPostResources.createPostDefaultGroupName,
        createPostResources.createPostGroupSubtitle,
        createPostResources.cancelPostDialogTitle,
        createPostResources.cancelPostDialogMessage,
        createPostResources.cancelPostDialogPositiveCta,
        createPostResources.cancelPostDialogNegativeCta,
        createPostResources.creatingPostSnackbarMessage,
        createPostResources.postCreatedSnackbarMessage
    )

    /**
     * Yields -1 when groups is empty or none is selected; if several are flagged, find returns the
     * first.
     */
    val selectedGroupId: Int get() = groups.find { it.isSelected }?.groupId ?: -1

    /**
     * Null when no group is selected.
     */
    val selectedGroupKey: String? get() = groups.find { it.isSelected }?.imageUrl

    val selectedGroupName: String
        @Composable
        get() {
            // orEmpty turns a missing selection or null title into a non-null String before the
            // comparison.
            val name = groups.find { it.isSelected }?.title.orEmpty()
            // The default group is shown under its display name
            return if (name == stringResource(StringResources.evvetra_default_group)) {
                stringResource(StringResources.evvetra_default_group_name)
            } else {
                name
            }
        }
}
