package com.aa.swipe.auth

/**
 * Base type for any result of [Authenticator.authenticate]
 * which is published through [Authenticator.authResult]
 *
 *
 * Consumers interested in the result of on-boarding processes
 * should subscribe to any concrete instances of this type
 */
interface AuthenticatorResult
