/*
 * Declares the fixed set of events the post-creation screen emits, each a UiAction subtype:
 * display with an optional group, a tap-dismiss-confirm cancel flow, photo picking, cropping and
 * removal, text edits and submission, guidelines, and group choice.
 */
package app.createpost.events

import android.content.ContentResolver
import android.net.Uri
import app.ui.action.UiAction
import androidx.compose.ui.graphics.ImageBitmap

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed class PostCreateEvent : UiAction() {
    data class CreatePostDisplayed(val groupId: Int?, val canChangeGroup: Boolean) : PostCreateEvent()

    /**
     * Events with no payload are data objects: one shared instance each, with a readable toString.
     */
    data object CancelPostTapped : PostCreateEvent()

    data object CancelPostDismissed : PostCreateEvent()

    data object CancelPostConfirmed : PostCreateEvent()

    data object AddPhotoTapped : PostCreateEvent()

    data class PhotoSelected(val photoUri: Uri) : PostCreateEvent()

    data class PhotoCropDoneTapped(
        val width: Int,
        val height: Int,
        val contentResolver: ContentResolver,
        val imageBitmap: ImageBitmap,
    ) : PostCreateEvent()

    data class PhotoCropUpdated(val cropValues: CropValues) : PostCreateEvent()

    data object PhotoSelectionCanceled : PostCreateEvent()

    data object RemovePhotoTapped : PostCreateEvent()

    data object PostTapped : PostCreateEvent()

    data class PostTextFieldUpdated(val postText: String) : PostCreateEvent()

    data object PostTextFieldFocused : PostCreateEvent()

    data object ShowGuidelines : PostCreateEvent()

    data class PostLengthExceeded(val postText: String) : PostCreateEvent()

    data class GroupSelected(val groupId: Int) : PostCreateEvent()
}
