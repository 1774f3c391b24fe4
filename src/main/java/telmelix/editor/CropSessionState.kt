package telmelix.editor

import app.base.viewmodel.ViewModelEventDefaults
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData

/**
 * Result of an editor session, sent by the editor as a command: Ready carries the edited photos on to
 * review (onboarding); Pending means the manage-photos changes are being saved in the background;
 * Close and Back leave the editor.
 */
sealed class CropSessionState : ViewModelEventDefaults() {
    data class Ready(val photos: List<TelmeLixPhotoData>) : CropSessionState()
    data object Pending : CropSessionState()
    data object Close : CropSessionState()
    data object Back : CropSessionState()
}
