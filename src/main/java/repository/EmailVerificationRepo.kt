package repository

import com.aa.swipe.network.domains.emailVerification.api.EmailVerificationRepository
import com.aa.swipe.network.domains.emailVerification.model.EmailVerificationType

/**
 * The email verification calls of the onboarding code screen, passed to the network repository.
 */
class EmailVerificationRepo(
    private val emailVerificationService: EmailVerificationRepository,
) {
    suspend fun initiate(type: EmailVerificationType) =
        emailVerificationService.initiateEmailVerification(type)

    suspend fun validate(code: String, type: EmailVerificationType) =
        emailVerificationService.validateEmailVerification(code, type)
}
