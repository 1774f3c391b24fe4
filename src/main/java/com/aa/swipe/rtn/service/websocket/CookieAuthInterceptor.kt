package com.aa.swipe.rtn.service.websocket

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import app.network.interceptors.BaseHeaderInterceptor

import com.elvodex.network.id.SessionStore
import com.elvodex.network.id.SessionProvider

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import token.TokenStore
import com.aa.swipe.api.NetworkConfig

/**
 * Interceptor to attach auth, user, and app tokens to WebSocket connections.
 *
 * @property credentialsManager Manages user authentication credentials.
 * @property userIdProvider Provides the current user's ID.
 * @property appIdProvider Provides the current application's ID.
 */
class CookieAuthInterceptor(
    private val credentialsManager: TokenStore,
    private val userIdProvider: SessionStore,
    private val appIdProvider: SessionProvider,
    private val networkConfig: NetworkConfig,
) : BaseHeaderInterceptor() {

    /**
     * Interceptor to attach auth, user, and app tokens to WebSocket connections.
     *
     * @param chain The interceptor chain.
     * @return The response from the server.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Get the needed pieces
        val encodedToken = URLEncoder.encode(credentialsManager.tag, StandardCharsets.UTF_8.toString())
            .replace("+", "%20")

        // With a blank uid the original request goes out unchanged: no cookies and no common
        // headers are added.
        val uid = userIdProvider.getAuthFlow().value.id.ifBlank {
            return chain.proceed(chain.request())
        }

        // The token was form-encoded above, which turns spaces into "+". The replace makes them
        // "%20" (e.g. "a b" becomes "a%20b"), while a literal "+" was already encoded as "%2B".
        val request = chain.request().newBuilder()
            // Add the auth cookie
            .addCookie(KEY_AUTH_TOKEN, encodedToken)
            // Add the user cookie
            .addCookie(KEY_UID, uid)
            // Add the common headers
            .also { addCommonHeaders(it, networkConfig, appIdProvider) }
            .build()

        return chain.proceed(request)
    }

    /**
     * addHeader appends, so each call adds its own Cookie header entry instead of joining the
     * pairs into one header.
     */
    fun Request.Builder.addCookie(key: String, value: String) = addHeader(HEADER_COOKIE, "$key=$value")

    companion object {
        private const val HEADER_COOKIE = "Cookie"
        private const val KEY_AUTH_TOKEN = "AuthToken"
        private const val KEY_UID = "uid"
    }
}
