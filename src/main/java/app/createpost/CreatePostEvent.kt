/*
 * Defines the closed set of create-post screen actions as UiAction subclasses, so a when over them
 * can be exhaustive; each subclass carries only the values its own step supplies.
 */
package app.createpost

import androidx.compose.ui.graphics.ImageBitmap
import android.content.ContentResolver
import android.net.Uri
import app.ui.action.UiAction

sealed class CreatePostEvent : UiAction() {
    data class PostTextFieldUpdated(val postText: String) : CreatePostEvent()
    data class GroupSelected(val groupId: Int) : CreatePostEvent()
    data class PhotoSelected(val photoUri: Uri) : CreatePostEvent()
    data class PhotoCropUpdated(val cropValues: CropValues) : CreatePostEvent()
    data class PhotoCropDoneTapped(
        val width: Int,
        val height: Int,
        val contentResolver: ContentResolver,
        val imageBitmap: ImageBitmap,
    ) : CreatePostEvent()
    /**
     * groupId is nullable, so the screen can be opened with no preset group.
     */
    data class CreatePostDisplayed(
        val groupId: Int?,
        val canChangeGroup: Boolean,
    ) : CreatePostEvent()
}
