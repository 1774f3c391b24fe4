/*
 * Applies primary-photo rules driven by FeedConfig. When isAnimated is false, the move check,
 * promotion, state update and hasPrimaryPhoto return permissive results at once. State lives in
 * one private MutableStateFlow that updateState and clear replace wholesale. The open helpers feed
 * updateState and promotePrimaryPhoto.
 */
package app.consent.state

import com.e2p.network._openapigen.profile._enum.UserPhotoApprovalStatus
import app.telmelix.defaults.FeedConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.telmelix.upload.ManagePhoto
import app.telmelix.upload.PhotoSource
import app.telmelix.upload.UploadStatus

/**
 * Maintains a primary photo.
 */
open class PrimaryPhotoManagerImpl(
    private val configuration: FeedConfig,
) : PrimaryPhotoManager {
    private val mutableState = MutableStateFlow(
        value = PrimaryPhotoState(),
    )
    override val state: StateFlow<PrimaryPhotoState> = mutableState.asStateFlow()

    override fun resolveAddPhotosAction(
        fromIndex: Int,
        toIndex: Int,
        photos: List<ManagePhoto>,
    ): ConsentState2 {
        if (!configuration.isAnimated) return ConsentState2.Allowed

        // Picks the photo that would end up first: the moved photo when it goes to index 0, or the
        // second photo when the first moves away. Out-of-range indices give null, which allows the
        // move.
        val displacedPhoto = when {
            toIndex == 0 -> photos.getOrNull(fromIndex)
            fromIndex == 0 -> photos.getOrNull(1)
            else -> null
        }

        if (displacedPhoto != null) {
            if (displacedPhoto.source == PhotoSource.ENGINE) return ConsentState2.Blocked
            // A non-capable photo may take the front only when the current first photo is also not
            // capable. For example, if photos[2] is non-capable and photos[0] is capable, moving 2
            // to 0 is Blocked.
            if (!displacedPhoto.isPrimaryCapable) {
                val photo = photos.firstOrNull()
                if (photo == null || photo.isPrimaryCapable) return ConsentState2.Blocked
            }
        }

        return ConsentState2.Allowed
    }

    override fun promotePrimaryPhoto(photos: List<ManagePhoto>): List<ManagePhoto> {
        if (!configuration.isAnimated) return photos
        if (photos.isEmpty() || photos.first().isPrimaryCapable) return photos

        // The helper returns the index of the first photo whose isPrimaryCapable is true; if there
        // is none, the list is returned unchanged.
        val candidateIndex = indexOfFirstNonPrimary(photos) ?: return photos
        val updated = photos.toMutableList()
        val candidate = updated.removeAt(candidateIndex)
        updated.add(0, candidate)

        // Renumbers sortOrder only after a move: [A, B, C(capable), D] becomes [C, A, B, D] with
        // sortOrder 0 to 3.
        return updated.mapIndexed { index, photo ->
            photo.copy(sortOrder = index)
        }
    }

    override fun updateState(photos: List<ManagePhoto>) {
        if (!configuration.isAnimated) {
            mutableState.update {
                PrimaryPhotoState(
                    hasPrimaryPhoto = true,
                    showErrorBanner = false,
                    errorType = null,
                )
            }
            return
        }
        val hasPrimaryPhoto = hasPrimaryPhoto(photos)
        // Engine photos count as processing unless their upload failed, and server photos count
        // while their approval is Pending.
        val hasProcessing = photos.any {
            it.source == PhotoSource.ENGINE && it.uploadStatus != UploadStatus.FAILED
        }
        val hasPendingReview = photos
            .filter { it.source == PhotoSource.SERVER }
            .any { it.approvalStatus == UserPhotoApprovalStatus.Pending }

        // The error type is set exactly when the banner shows. For example, with maxItems 6 and
        // four photos that are neither primary nor pending, it is UNDER_SIX; with six photos it is
        // ALL_SIX.
        val errorType = when {
            hasPrimaryPhoto || hasProcessing || hasPendingReview -> null
            photos.size < configuration.maxItems -> NorvaRelFlowType.UNDER_SIX
            else -> NorvaRelFlowType.ALL_SIX
        }
        mutableState.update {
            PrimaryPhotoState(
                hasPrimaryPhoto = hasPrimaryPhoto,
                showErrorBanner = !hasPrimaryPhoto && !hasProcessing && !hasPendingReview,
                errorType = errorType,
            )
        }
    }

    override fun clear() {
        mutableState.update {
            PrimaryPhotoState()
        }
    }

    open fun indexOfFirstNonPrimary(photos: List<ManagePhoto>): Int? {
        val index = photos.indexOfFirst { it.isPrimaryCapable }
        return if (index >= 0) index else null
    }

    open fun hasPrimaryPhoto(photos: List<ManagePhoto>): Boolean {
        if (!configuration.isAnimated) return true
        // An empty list has no primary photo. Otherwise a capable first photo is enough, and
        // failing that, any photo flagged isPrimary.
        return when {
            photos.isEmpty() -> false
            photos.first().isPrimaryCapable -> true
            else -> photos.any { it.isPrimary }
        }
    }
}
