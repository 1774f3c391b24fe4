package io.wondrous.sns.oauth

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Signs the live module's API requests with an OAuth access token. The token comes from the OAuth
 * service at [OAuthConfig.oAuthBaseUrl]: the host app's session ([OAuthSessionProvider]) is exchanged
 * there (POST `token`, form `grant_type=session&session=...`, the client secret as Basic credentials).
 * The token is kept until a request answers 401; then the session is invalidated and exchanged once
 * more. Every exchange publishes its outcome on [oAuthStatus] (Unknown until the first one).
 */
class OAuthInterceptor(
    private val config: OAuthConfig,
    private val sessionProvider: OAuthSessionProvider
) : Interceptor {

    private val gson = Gson()
    private val client = OkHttpClient()
    private val status = BehaviorSubject.createDefault<TmgOAuthStatus>(TmgOAuthStatus.Unknown)

    val oAuthStatus: Observable<TmgOAuthStatus> = status.hide()

    /** The current access token, null while signed out or not yet exchanged. */
    val token: String?
        get() = (status.value as? TmgOAuthStatus.LoggedIn)?.getAccessToken()

    fun getAccessToken(): String? = token

    fun userId(): String? = (status.value as? TmgOAuthStatus.LoggedIn)?.getUserId()

    fun logout() = status.onNext(TmgOAuthStatus.createLoggedOut())

    @Synchronized
    private fun exchange(): String? {
        val session = sessionProvider.getSession()
        if (session == null) {
            status.onNext(TmgOAuthStatus.createLoggedOut())
            return null
        }
        val url = config.oAuthBaseUrl.trimEnd('/') + "/token"
        val request = Request.Builder().url(url)
            .header("Authorization", "Basic ${config.oAuthSecret}")
            .post(FormBody.Builder().add("grant_type", "session").add("session", session).build())
            .build()
        val next = client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (response.isSuccessful) {
                TmgOAuthStatus.createLoggedIn(gson.fromJson(text, OAuthResponse::class.java))
            } else {
                val error = runCatching { gson.fromJson(text, OAuthErrorResponse::class.java) }.getOrNull()
                TmgOAuthStatus.createError(response.code, error ?: OAuthErrorResponse())
            }
        }
        status.onNext(next)
        return (next as? TmgOAuthStatus.LoggedIn)?.getAccessToken()
    }

    private fun Request.signed(token: String?) =
        if (token == null) this else newBuilder().header("Authorization", "Bearer $token").build()

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = token ?: exchange()
        val response = chain.proceed(chain.request().signed(token))
        if (response.code != 401 || token == null) {
            return response
        }
        response.close()
        sessionProvider.invalidateSessionToken()
        return chain.proceed(chain.request().signed(exchange()))
    }
}
