package io.wondrous.sns.api.tmg.internal

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(userAgent: String): Interceptor {

    companion object {
        private const val HEADER = "User-Agent"
    }

    /**
     * Built once on first use, so the Build values and OkHttp's agent are read a single time.
     */
    private val snsUserAgent: String by lazy { buildUserAgent(userAgent) }

    /**
     * The merged User-Agent most recently sent; each request merges its own User-Agent value.
     */
    private lateinit var mergedUserAgent: String

    private fun buildUserAgent(userAgent: String): String {
        var string = "$userAgent android/${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE})"
        string += " sns/5.7.2 (release)"
        string += " ${OkHttpInternal.userAgent}"
        return string
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Computed for each request: the SNS user agent, followed by any user agent already set
        val existing = request.header(HEADER)
        val merged = when (existing) {
            null -> snsUserAgent
            else -> "$snsUserAgent $existing"
        }
        mergedUserAgent = merged
        // header() replaces any existing User-Agent rather than adding a second one.
        val builder = request.newBuilder()
            .header(HEADER, merged)
        return chain.proceed(builder.build())
    }

}
