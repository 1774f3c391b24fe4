/*
 * Holds the immutable UI state that the review screen renders: the photo slots, picker and
 * preprocessing status, and the visibility and counts for the duplicate, undersized and
 * instruction banners plus the disclaimer.
 */
package app.telmelix.review

import app.base.viewmodel.UiState
import app.photogrid.model.ReviewItem
import app.telmelix.defaults.FeedConfig
import com.e2p.feature.telmelix.domain.model.TelmeLixDimensions
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The upload configuration and dimensions have no defaults, so every instance must supply them;
 * all other fields start hidden, empty or zero.
 */
data class TelmeLixReviewState(
	val slots: ImmutableList<ReviewItem> = persistentListOf(),
	val showPhotoPicker: Boolean = false,
	val photoPickerMaxSelectable: Int = 1,
	val isPreprocessing: Boolean = false,
	val preprocessingProgress: Float = 0f,
	val canRemovePhotos: Boolean = false,
	val photoUploadConfiguration: FeedConfig,
	val dimensions: TelmeLixDimensions,
	val undersizedPhotoCount: Int = 0,
	val showDuplicateBanner: Boolean = false,
	val duplicateBannerKey: Int = 0,
	val duplicatePhotoCount: Int = 0,
	val showInstructionBanner: Boolean = false,
	val instructionBannerPhotoCount: Int = 0,
	val showSmartSortDisclaimer: Boolean = false,
) : UiState()
