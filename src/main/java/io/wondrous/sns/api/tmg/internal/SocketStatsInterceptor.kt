package io.wondrous.sns.api.tmg.internal

import android.net.TrafficStats
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Wrapper interceptor around OkHttp3 that allows for per-thread statistics about socket counts,
 * receive/send bytes. See [android.net.TrafficStats] for more details.
 */
internal class SocketStatsInterceptor(private val statsTag: Int) : Interceptor {

    /**
     * The tag is set before proceeding so this call's socket traffic is counted under it; it stays
     * set on the thread afterwards.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        TrafficStats.setThreadStatsTag(statsTag)
        return chain.proceed(chain.request())
    }
}
