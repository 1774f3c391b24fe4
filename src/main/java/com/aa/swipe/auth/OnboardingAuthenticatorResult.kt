package com.aa.swipe.auth

import com.aa.swipe.model.User

/**
 * Result of [Authenticator.authenticate]
 * which indicates the user still needs to go through onboarding
 */
data class OnboardingAuthenticatorResult(val isNewUser: Boolean, val user: User) : AuthenticatorResult
