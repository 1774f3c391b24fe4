package com.aa.swipe.auth

/**
 * Result of [Authenticator.authenticate]
 * which indicates we have completed authentication
 * and no additional onboarding is required
 */
class MainAuthenticatorResult : AuthenticatorResult
