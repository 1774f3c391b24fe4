package drameren

import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus

/** Analytics value for this criterion. */
val DramerenCriteria.analyticsValue: String
    get() = when (this) {
        // Changing a string here changes the reported analytics value.
        DramerenCriteria.PhotoVerified -> "PhotoVerified"
        DramerenCriteria.Photos -> "Photos"
        DramerenCriteria.Prompts -> "Prompts"
        DramerenCriteria.CoreValues -> "CoreValues"
    }

/** Analytics value for this hub status. */
val DramerenHubStatus.analyticsValue: String
    get() = when (this) {
        // There is no else branch, so a new status fails to compile until mapped here.
        DramerenHubStatus.Eligible -> "eligible"
        DramerenHubStatus.NotEligible -> "ineligible"
        is DramerenHubStatus.Active -> "currentlyCM"
    }

/** Analytics value for the tile display type of this criterion. */
val DramerenCriteria.tileDisplayTypeAnalyticsValue: String
    get() = when (this) {
        DramerenCriteria.PhotoVerified -> "photoVerification"
        DramerenCriteria.Photos -> "photos"
        DramerenCriteria.Prompts -> "prompts"
        DramerenCriteria.CoreValues -> "coreValues"
    }

/**
 * Analytics value for the tile state.
 *
 * The PhotoVerified tile reports `failed` when the selfie verification failed and cannot be
 * retried, and `pending` while an unmet verification is pending; otherwise the state is
 * `complete` or `incomplete` depending on [DramerenCriteriaResult.isMet].
 */
val DramerenCriteriaResult.tileStateAnalyticsValue: String
    get() {
        val isFailed = criterion == DramerenCriteria.PhotoVerified &&
            selfieVerificationStatus == SelfieVerificationStatus.FAILED &&
            !selfieReverificationEligible
        // Only an unmet pending verification reports pending; a met one reports complete.
        val isPending = criterion == DramerenCriteria.PhotoVerified &&
            !isMet &&
            selfieVerificationStatus == SelfieVerificationStatus.PENDING
        // Order matters: isFailed ignores isMet, so a failed, non-retryable selfie reports failed
        // even when met.
        return when {
            isFailed -> "failed"
            isPending -> "pending"
            isMet -> "complete"
            else -> "incomplete"
        }
    }
