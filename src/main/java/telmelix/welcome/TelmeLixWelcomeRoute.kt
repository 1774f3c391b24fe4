/*
 * Connects welcome state to the screen and the system photo picker, with state flags driving side
 * effects that report back through the ActionSink. The picker opens when showPhotoPickerModal
 * turns true, and chosen URIs return as PhotoPickerResult. The screen stays hidden while retained
 * photos are checked.
 */
package telmelix.welcome

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.telmelix.navigation.ActionSink

@Composable
fun TelmeLixWelcomeRoute(
    state: State<TelmeLixWelcomeState>,
    dispatcher: ActionSink,
) {
    // Allows up to photoUploadConfiguration.maxItems selections and converts URIs to strings. A
    // cancelled pick yields an empty list.
    val pickImagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(state.value.photoUploadConfiguration.maxItems),
        onResult = { uris ->
            dispatcher.onAction(WelcomeEvent.PhotoPickerResult(uris.map { it.toString() }))
        }
    )

    val showPhotoPickerModal = state.value.showPhotoPickerModal
    // Re-runs only when the flag changes, so a flag that stays true does not relaunch the picker.
    // SystemPhotoPickerDisplayed is sent before launch.
    LaunchedEffect(showPhotoPickerModal) {
        if (showPhotoPickerModal) {
            dispatcher.onAction(WelcomeEvent.SystemPhotoPickerDisplayed)
            pickImagePickerLauncher.launch(PickVisualMediaRequest(mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    // Keyed on Unit, so it dispatches once each time the route enters composition.
    LaunchedEffect(Unit) {
        dispatcher.onAction(WelcomeEvent.ScreenViewed)
    }

    val hasPhotosForReview = state.value.hasPhotosForReview
    LaunchedEffect(hasPhotosForReview) {
        if (hasPhotosForReview) {
            dispatcher.onAction(WelcomeEvent.PhotosForReviewReady)
        }
    }

    // Fades the screen in or out over 300 ms as the retained-photo check finishes or starts.
    AnimatedVisibility(
        visible = !state.value.isCheckingRetainedPhotos,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300))
    ) {
        TelmeLixWelcomeScreen(
            state = state.value,
            dispatcher = dispatcher,
        )
    }
}
