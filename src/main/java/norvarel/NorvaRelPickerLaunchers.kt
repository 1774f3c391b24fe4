/*
 * Registers a single-select and a multi-select image picker and launches one when the view state's
 * showPhotoPicker flag turns true. Which picker is used depends on photoPickerMaxSelectable.
 * Before any launch, RequestPicker is sent to the dispatcher. Picked URIs are turned into strings
 * and sent as ImagesPicked, the same action for both pickers.
 */
package norvarel

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.telmelix.navigation.ActionSink

@Composable
internal fun NorvaRelPickerLaunchers(
    state: State<NorvaRelViewState>,
    dispatcher: ActionSink,
) {
    // The multi-select contract needs a limit of at least 2
    val maxSelection = state.value.photoPickerMaxSelectable.coerceAtLeast(2)

    /* Multi-select photo picker */
    val multiImportLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(maxSelection),
        onResult = { uris -> onImagesPicked(dispatcher, uris) },
    )

    /* Single-select photo picker */
    val singleImportLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri -> onSingleImagePicked(dispatcher, uri) },
    )

    val launchPhotoPicker = state.value.showPhotoPicker
    // The effect restarts only when the flag changes, so a flag that stays true does not open the
    // picker again.
    LaunchedEffect(launchPhotoPicker) {
        if (launchPhotoPicker) {
            val maxSelectable = state.value.photoPickerMaxSelectable
            // RequestPicker is sent even when maxSelectable is zero or less and no picker opens.
            dispatcher.onAction(PhotoPickerAction.RequestPicker)
            if (maxSelectable > 0) {
                val request = PickVisualMediaRequest(
                    mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly,
                )

                // For example, a limit of 1 opens the single picker, and a limit of 3 opens the
                // multi picker capped at 3.
                if (maxSelectable == 1) {
                    singleImportLauncher.launch(request)
                } else {
                    multiImportLauncher.launch(request)
                }
            }
        }
    }
}

private fun onImagesPicked(
    dispatcher: ActionSink,
    imageUris: List<Uri>,
) {
    // A cancelled multi-pick yields an empty list, which is still dispatched.
    val mappedUris = imageUris.map { it.toString() }
    dispatcher.onAction(PhotoPickerAction.ImagesPicked(mappedUris))
}

private fun onSingleImagePicked(
    dispatcher: ActionSink,
    imageUri: Uri?,
) {
    // A null URI from a cancelled single pick becomes an empty list, so both pickers report
    // results in the same shape.
    val mappedUris = imageUri?.let { listOf(it.toString()) } ?: emptyList()
    dispatcher.onAction(PhotoPickerAction.ImagesPicked(mappedUris))
}
