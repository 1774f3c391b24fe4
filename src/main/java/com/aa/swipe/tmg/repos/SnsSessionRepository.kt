/*
 * Extends the OAuth session provider with reading the session user and refreshing the session.
 */
package com.aa.swipe.tmg.repos

import com.aa.swipe.tmg.models.SnsSessionUser
import io.wondrous.sns.oauth.OAuthSessionProvider

interface SnsSessionRepository : OAuthSessionProvider {

    fun getUser(): SnsSessionUser?

    suspend fun resetSession()
}
