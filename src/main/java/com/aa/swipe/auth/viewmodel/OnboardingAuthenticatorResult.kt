package com.aa.swipe.auth.viewmodel

import com.aa.swipe.model.User

/**
 * User has completed authentication but is in the onboarding stage.
 */
data class OnboardingAuthenticatorResult(val isNewUser: Boolean, val user: User) : AuthenticatorResult
