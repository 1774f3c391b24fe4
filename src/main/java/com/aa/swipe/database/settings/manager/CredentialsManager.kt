/*
 * Declares saving, clearing and suspending retrieval of an AuthToken.
 */
package com.aa.swipe.database.settings.manager

import com.aa.swipe.core.auth.AuthToken

interface CredentialsManager {
    fun clearCredentials()

    suspend fun getCredentials(): AuthToken

    fun saveCredentials(token: AuthToken)
}
