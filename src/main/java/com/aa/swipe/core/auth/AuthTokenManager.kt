package com.aa.swipe.core.auth

import com.aa.swipe.core.SwipeApplication
import token.TokenStore
import logging.Logger
import java.util.Date

/**
 * Manager used for the storing of credentials in the app.
 */
class AuthTokenManager(private val credentialsManager: TokenStore) {
    /**
     * The currently loaded auth token if we have one
     */
    private var currentAuthToken: AuthToken? = null

    /**
     * Cache the authToken to rehydrate our stored state.
     *
     * @param token the token to cache
     */
    fun cacheToken(token: AuthToken?) {
        Logger.debug("Cache AuthToken")
        // A null token returns early and leaves any stored token untouched.
        token ?: return
        try {
            // Serializing first means a failure stores nothing. The in-memory token changes only
            // after the cache write succeeds.
            val authString = SwipeApplication.getInstance().moshi.adapter(AuthToken::class.java).toJson(token)
            SwipeApplication.getInstance().userCache.put(AUTH_TOKEN, authString)
            saveToCredentials(token)
            currentAuthToken = token
        } catch (e: Exception) {
            Logger.error(e, "Unable to save AuthToken")
        }
    }

    /**
     * Clear the authentication context from the cache.
     */
    fun clearAuthToken() {
        // Steps run in order inside one try, so an exception skips the remaining ones.
        try {
            SwipeApplication.getInstance().userCache.remove(AUTH_TOKEN)
            credentialsManager.clear()
            currentAuthToken = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isTokenValid(token: AuthToken?): Boolean {
        // A token with no expiration, or one already past it, counts as invalid.
        return token != null && token.expirationTime > 0 && Date().time < token.expirationTime
    }

    /**
     * Get the current cached authentication context.
     *
     * @return the current cached auth context
     */
    val authToken: AuthToken?
        get() {
            var authToken = currentAuthToken
            // Memory is checked first. On a miss the token is read back from userCache and also
            // pushed to the credentials store.
            if (authToken == null) {
                try {
                    val objectString = SwipeApplication.getInstance().userCache[AUTH_TOKEN]
                    objectString?.let {
                        val token = SwipeApplication.getInstance().moshi.adapter(AuthToken::class.java).fromJson(objectString)
                        token?.let {
                            currentAuthToken = token
                            credentialsManager.setToken(auth2.AuthToken(token.token))
                            authToken = token
                        }

                    }
                } catch (e: Exception) {
                    // Read or parse failures leave the result null instead of throwing.
                    Logger.warn(e, "Could not retrieve AuthContext from cache")
                }
            }

            // A session signed in through SessionManager keeps its token in the token store only
            return authToken ?: credentialsManager.observeTokens().value?.let { AuthToken(it.token) }
        }

    fun saveToCredentials(token: AuthToken) {
        try {
            credentialsManager.setToken(auth2.AuthToken(token.token))
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    companion object {
        private const val AUTH_TOKEN = "AUTH_TOKEN"
    }
}
