/*
 * Turns one criterion result into a tile UI model. It picks a drawable for the criterion, derives
 * two selfie-verification flags and copies the remaining fields through unchanged.
 */
package carousel.mapper

import drameren.DramerenCriteriaResult
import app.drameren.DramerenCriteriaTileUiModel
import com.aa.swipe.R

class CarouselItemMapper {
    fun map(result: DramerenCriteriaResult): DramerenCriteriaTileUiModel {
        val icon =
            when (result.criterion) {
                drameren.DramerenCriteria.Photos -> R.drawable.ic_tile_photos
                drameren.DramerenCriteria.PhotoVerified -> R.drawable.ic_tile_verified
                drameren.DramerenCriteria.CoreValues -> R.drawable.ic_tile_core_values
                drameren.DramerenCriteria.Prompts -> R.drawable.ic_tile_prompt
            }

        // True only for a PhotoVerified criterion whose status is FAILED and which is
        // reverification-eligible; isMet is not checked.
        val isRetriableSelfieVerification =
            result.criterion == drameren.DramerenCriteria.PhotoVerified &&
                result.selfieVerificationStatus == com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus.FAILED &&
                result.selfieReverificationEligible

        // Unlike the retriable flag, this one requires isMet to be false. For example,
        // PhotoVerified with PENDING and isMet false gives true, but the same result with isMet
        // true gives false. The status cannot be both FAILED and PENDING, so at most one of the
        // two flags is true.
        val isPendingSelfieVerification =
            result.criterion == drameren.DramerenCriteria.PhotoVerified &&
                !result.isMet &&
                result.selfieVerificationStatus == com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus.PENDING

        return DramerenCriteriaTileUiModel(
            defaultTileIcon = icon,
            criterion = result.criterion,
            title = result.title,
            description = result.description,
            isMet = result.isMet,
            isSelfieCaptureRetriable = isRetriableSelfieVerification,
            isSelfieVerificationPending = isPendingSelfieVerification,
            ctaText = result.ctaText,
        )
    }
}
