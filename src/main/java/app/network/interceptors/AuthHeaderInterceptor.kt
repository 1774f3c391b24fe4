/*
 * Adds an Authorization header from the token store, plus the shared headers from
 * BaseHeaderInterceptor, to each OkHttp request it intercepts; X-Ignore-Auth is the per-request
 * opt-out.
 */
package app.network.interceptors

import com.elvodex.network.id.SessionProvider
import com.aa.swipe.api.NetworkConfig
import okhttp3.Interceptor
import okhttp3.Response
import token.TokenStore

class AuthHeaderInterceptor(
    private val credentialsManager: TokenStore,
    private val networkConfig: NetworkConfig,
    private val appIdProvider: SessionProvider
) : BaseHeaderInterceptor() {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // Requests marked with X-Ignore-Auth get no auth headers; only the marker is stripped.
        if (originalRequest.header("X-Ignore-Auth") == null) {
            // An Authorization header already set by the caller wins, and the stored tag is used
            // only when none is present.
            if (originalRequest.header("Authorization") == null) {
                requestBuilder.header(
                    "Authorization",
                    credentialsManager.tag
                )
            }

            // Because header() replaces values, this overwrites any Accept-Language or User-Agent
            // the caller set, and UMID when the session has one.
            addCommonHeaders(requestBuilder, networkConfig, appIdProvider)
        } else {
            requestBuilder.removeHeader("X-Ignore-Auth")
        }

        return chain.proceed(requestBuilder.build())
    }
}
