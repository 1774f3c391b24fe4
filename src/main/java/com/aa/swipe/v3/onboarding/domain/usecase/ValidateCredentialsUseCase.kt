/*
 * Checks an email in three stages: a local format check, then validation by the server, and, only
 * for a valid address, sending a verification email. Every failure maps to Invalid, except when
 * the server's first error code is AlreadyExists.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import com.aa.swipe.network.domains.onboarding.model.CredentialErrorCodes
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo

import app.onboarding2.OnboardingRepository

class ValidateCredentialsUseCase(
    private val createUserRepo: OnboardingRepository,
    private val affinityProfileRepo: AffinityProfileRepo,
) {
    @Suppress("ReturnCount")
    suspend fun validateCredentials(email: String): CredentialResult {
        val trimmedEmail = email.trim()
        // This only requires an @ and a dot somewhere in the trimmed text, in any order, so
        // "a.b@c" passes here.
        if (!trimmedEmail.contains("@") || !trimmedEmail.contains(".")) {
            return CredentialResult.Invalid
        }

        val response = createUserRepo.validateCredentials(trimmedEmail)
        val credentialStatus = response.data?.email

        return when {
            !response.isSuccessful || credentialStatus == null -> CredentialResult.Invalid

            !credentialStatus.isValid -> {
                // Only the first error code counts, so an AlreadyExists code later in the list
                // still yields Invalid.
                val firstError = credentialStatus.errorCodes.firstOrNull()
                if (firstError == CredentialErrorCodes.AlreadyExists) {
                    CredentialResult.AlreadyExists
                } else {
                    CredentialResult.Invalid
                }
            }

            else -> {
                // This is only reached when the server marks the email valid. If the send fails,
                // the result is Invalid.
                val emailVerificationResponse = affinityProfileRepo.sendEmailVerification(trimmedEmail)
                if (emailVerificationResponse.isSuccessful) {
                    CredentialResult.Success
                } else {
                    CredentialResult.Invalid
                }
            }
        }
    }
}
