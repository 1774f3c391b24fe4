/*
 * The outcomes ValidateCredentialsUseCase can return for an email check.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

sealed class CredentialResult {
    data object Success : CredentialResult()
    data object Invalid : CredentialResult()
    data object AlreadyExists : CredentialResult()
}
