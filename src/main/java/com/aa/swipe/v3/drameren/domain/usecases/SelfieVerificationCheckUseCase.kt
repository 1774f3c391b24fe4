package com.aa.swipe.v3.drameren.domain.usecases

import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import drameren.DramerenCriteria
import drameren.DramerenHubEligibility

/**
 * Use case to determine if a failed selfie verification is re-attemptable.
 * Checks if `isSelfieReverificationEligible` is true for the photo verification criterion.
 */
class SelfieVerificationCheckUseCase {

    fun hasFailedSelfieVerification(eligibility: DramerenHubEligibility): Boolean {
        // No PhotoVerified criterion counts as no failure; if several match, only the first is
        // checked.
        val photoVerification = eligibility.criteria
            .firstOrNull { it.criterion == DramerenCriteria.PhotoVerified }
            ?: return false

        // Both must hold: a FAILED status that cannot be re-attempted still returns false.
        return photoVerification.selfieVerificationStatus == SelfieVerificationStatus.FAILED &&
                photoVerification.selfieReverificationEligible
    }
}
