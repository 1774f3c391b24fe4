/*
 * Connects the review route's state to the system photo picker and to screen events. The route
 * lambda passes a state holder and action sink to a private composable. That composable registers
 * two picker launchers and opens one when showPhotoPicker turns true, reporting each pick as a
 * PhotoPickerResult of URI strings. It then renders TelmeLixReviewScreen with the current state
 * value.
 */
package app.telmelix.review

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.telmelix.navigation.ActionSink

/**
 * UI-side wiring for the photo studio review route: the picker launchers and the
 * [LaunchedEffect] dispatches.
 */
object TelmeLixReviewComposables {

    val reviewRouteLambda: @Composable (State<TelmeLixReviewState>, ActionSink) -> Unit =
        { state, dispatcher ->
            ReviewRouteContent(state, dispatcher)
        }

    @Composable
    private fun ReviewRouteContent(
        state: State<TelmeLixReviewState>,
        dispatcher: ActionSink,
    ) {
        // A single remaining slot uses the single-photo picker, more slots use the
        // multi-photo picker. The multi-select contract needs a limit of at least 2.
        val remainingSlots = state.value.photoPickerMaxSelectable.coerceAtLeast(2)
        val multiPhotoLauncher = rememberLauncherForActivityResult(
            contract = PickMultipleVisualMedia(maxItems = remainingSlots),
            onResult = remember(dispatcher) {
                { uris: List<android.net.Uri> ->
                    dispatcher.onAction(
                        TelmeLixReviewEvent.PhotoPickerResult(
                            uris.map { it.toString() },
                        ),
                    )
                }
            },
        )
        // A cancelled single pick returns a null URI, which is sent as an empty list, so a result
        // event follows either way.
        val singlePhotoLauncher = rememberLauncherForActivityResult(
            contract = PickVisualMedia(),
            onResult = remember(dispatcher) {
                { uri: android.net.Uri? ->
                    dispatcher.onAction(
                        TelmeLixReviewEvent.PhotoPickerResult(
                            uri?.let { listOf(it.toString()) } ?: emptyList(),
                        ),
                    )
                }
            },
        )

        val showPhotoPicker = state.value.showPhotoPicker
        // Keyed on the flag, this effect runs again only when showPhotoPicker changes, so while it
        // stays true no second picker opens.
        LaunchedEffect(showPhotoPicker) {
            if (showPhotoPicker) {
                // Launch with the remaining slot count so the picker can't exceed it.
                val maxSelectable = state.value.photoPickerMaxSelectable
                // This is sent before the slot check, so it still goes out when no picker opens
                // because maxSelectable is 0 or less.
                dispatcher.onAction(TelmeLixReviewEvent.PhotoPickerDisplayed)
                when {
                    maxSelectable <= 0 -> { /* no slots left — no picker */ }
                    // For example, 1 slot opens the single picker, 3 slots open the multi picker
                    // capped at 3, and 0 opens nothing.
                    maxSelectable == 1 -> singlePhotoLauncher.launch(
                        PickVisualMediaRequest(PickVisualMedia.ImageOnly),
                    )
                    else -> multiPhotoLauncher.launch(
                        PickVisualMediaRequest(PickVisualMedia.ImageOnly),
                    )
                }
            }
        }

        // The Unit key means recomposition and state changes don't resend this; only a fresh entry
        // into composition does.
        LaunchedEffect(Unit) {
            dispatcher.onAction(TelmeLixReviewEvent.ScreenViewed)
        }

        TelmeLixReviewScreen(
            state = state.value,
            dispatcher = dispatcher,
        )
    }
}
