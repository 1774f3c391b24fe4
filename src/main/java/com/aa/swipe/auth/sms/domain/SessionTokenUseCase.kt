package com.aa.swipe.auth.sms.domain

/**
 * Gives the session token the sign-in calls send: the stored access token, or a new anonymous one
 * when no credentials are stored (SwipeSessionTokenUseCase). An empty result means it failed.
 */
interface SessionTokenUseCase {
    suspend fun fetchAnonymousToken(): String

    suspend fun getSessionToken(): String
}
