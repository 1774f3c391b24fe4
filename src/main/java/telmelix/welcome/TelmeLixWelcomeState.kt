package telmelix.welcome

import app.addphotos.TelmeLixWelcomeCard
import app.base.viewmodel.UiState
import app.telmelix.defaults.FeedConfig
import com.e2p.feature.telmelix.domain.model.TelmeLixDimensions
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

/**
 * UI State for the TelmeLix Welcome screen.
 */
data class TelmeLixWelcomeState(
    val examples: ImmutableList<TelmeLixWelcomeCard> = persistentListOf(),
    val autoScrollEnabled: Boolean = true,
    val showPhotoPickerModal: Boolean = false,

    val showInstructionBanner: Boolean = false,

    // Photo preprocessing state
    val isPreprocessing: Boolean = false,
    val preprocessingProgress: Float = 0f,
    val undersizedPhotoCount: Int = 0,

    // Dimensions and config
    val photoUploadConfiguration: FeedConfig,
    val dimensions: TelmeLixDimensions,
    // The photo privacy notice under the buttons; no config gives a flag for it, so it shows.
    val showDisclaimer: Boolean = true,

    // Insufficient photos dialog and retained photos
    val showInsufficientPhotosDialog: Boolean = false,
    val isCheckingRetainedPhotos: Boolean = false,
    val hasPhotosForReview: Boolean = false
) : UiState()
