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
     * Set only from the first request, so User-Agent values on later requests are replaced, not
     * merged.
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
        // Computed once from the first request: the SNS user agent, followed by any user agent already set
        if (!::mergedUserAgent.isInitialized) {
            val existing = request.header(HEADER)
            mergedUserAgent = when (existing) {
                null -> snsUserAgent
                else -> "$snsUserAgent $existing"
            }
        }
        // header() replaces any existing User-Agent rather than adding a second one.
        val builder = request.newBuilder()
            .header(HEADER, mergedUserAgent)
        return chain.proceed(builder.build())
    }

}
