/*
 * Applies per-endpoint timeouts. When the Retrofit interface method behind a request carries a
 * Timeout annotation, its duration and unit set the read, connect and write timeouts. Otherwise
 * the client's defaults apply.
 */
package io.wondrous.sns.api.tmg.internal

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

internal class TimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.tag(Invocation::class.java)?.method()
        val timeout = method?.getAnnotation(Timeout::class.java)

        return timeout?.let {
            chain.withReadTimeout(timeout.duration, timeout.timeUnit)
                    .withConnectTimeout(timeout.duration, timeout.timeUnit)
                    .withWriteTimeout(timeout.duration, timeout.timeUnit)
                    .proceed(request)

        } ?: chain.proceed(request)
    }
}
