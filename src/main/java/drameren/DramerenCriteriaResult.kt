package drameren

import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import verification.SelfieVerificationErrorReason

/**
 * Status of an individual drameren eligibility criterion.
 *
 * @property criterion The criterion this result describes.
 * @property isMet Whether this criterion has been satisfied.
 * @property title Localized title.
 * @property description Localized description.
 * @property selfieVerificationStatus Selfie verification status, if known.
 * @property selfieVerificationErrorReason Reason the selfie verification failed, if any.
 * @property selfieReverificationEligible Whether the user may retry the selfie verification.
 * @property ctaText Call-to-action text, if any.
 */
data class DramerenCriteriaResult(
    val criterion: DramerenCriteria,
    val isMet: Boolean,
    val title: String,
    val description: String,
    val selfieVerificationStatus: SelfieVerificationStatus? = null,
    val selfieVerificationErrorReason: SelfieVerificationErrorReason? = null,
    val selfieReverificationEligible: Boolean = false,
    val ctaText: String? = null,
)
