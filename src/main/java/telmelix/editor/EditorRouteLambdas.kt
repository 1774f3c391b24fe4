package telmelix.editor

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.telmelix.navigation.ActionSink
import norvarel.PhotoPickerAction
import kotlin.ranges.coerceAtLeast

//
// Route content lambda for the editor screen. Held in an object so it keeps a
// stable identity across recompositions.
//
internal object EditorRouteLambdas {


    /**
     * PickMultipleVisualMedia rejects a limit below 2, so the limit is raised to 2. With n of 0 or
     * 1 this launcher is built but never launched.
     */
    val routeContent: @Composable (State<TelmeLixEditorState>, ActionSink) -> Unit = { state, dispatcher ->
        val n = state.value.photoPickerMaxSelectable
        val multiLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(n.coerceAtLeast(2))) { uris ->
            onImagesPicked(dispatcher, uris)
        }
        val singleLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            onImagePicked(dispatcher, uri)
        }
        // When the picker flag is set, consume it and launch the single or
        // multi picker depending on the selection limit.
        LaunchedEffect(state.value.showPhotoPicker) {
            if (!state.value.showPhotoPicker) return@LaunchedEffect
            // A limit of zero or less still dispatches the action, but it opens no picker.
            if (n <= 0) {
                dispatcher.onAction(PhotoPickerAction.RequestPicker)
                return@LaunchedEffect
            }
            dispatcher.onAction(PhotoPickerAction.RequestPicker)
            val pdgRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            // An n of 1 opens the single picker, and an n of 5 opens the multi picker capped at 5.
            if (n == 1) singleLauncher.launch(pdgRequest) else multiLauncher.launch(pdgRequest)
        }
        // Dispatched once when the route enters composition.
        LaunchedEffect(Unit) { dispatcher.onAction(TelmeLixEditorAction.ScreenViewed) }
        TelmeLixEditorScreen(
            state = state.value,
            dispatcher  = dispatcher,
        )
    }

    private fun onImagesPicked(dispatcher: ActionSink, uris: List<Uri>) {
        dispatcher.onAction(PhotoPickerAction.ImagesPicked(uris.map { it.toString() }))
    }

    private fun onImagePicked(dispatcher: ActionSink, uri: Uri?) {
        // A cancelled single pick gives null, which is dispatched as an empty list.
        dispatcher.onAction(PhotoPickerAction.ImagesPicked(listOfNotNull(uri?.toString())))
    }
}
