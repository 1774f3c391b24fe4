package auth2

import com.aa.swipe.network.domains.auth.model.VerificationRequirement

private const val LIVENESS_VERIFICATION_TYPE = 0
private const val REQUIRED_VERIFICATION_STATUS = 1

/**
 * Check if any of the verification requirements is a liveness verification
 * with the required status (status == 1)
 */
fun List<VerificationRequirement>?.hasLivenessVerification(): Boolean {
    // A null list is treated as empty, so it gives false.
    return (this ?: emptyList()).any { requirement ->
        requirement.type == LIVENESS_VERIFICATION_TYPE &&
        requirement.status == REQUIRED_VERIFICATION_STATUS
    }
}

object VerificationRequirementChecker {
    fun hasLivenessVerification(verifications: List<VerificationRequirement>?): Boolean =
        verifications.hasLivenessVerification()
}
