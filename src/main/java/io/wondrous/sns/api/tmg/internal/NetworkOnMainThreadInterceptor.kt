/*
 * Rejects any request made on the main thread. It logs a tracking event with the request URL, then
 * throws SnsNetworkOnMainThreadException wrapping a platform NetworkOnMainThreadException.
 * Requests from other threads pass through unchanged.
 */
package io.wondrous.sns.api.tmg.internal

import android.os.NetworkOnMainThreadException
import com.meetme.util.android.ThreadUtils
import io.wondrous.sns.logger.SnsLogger
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
internal class NetworkOnMainThreadInterceptor @Inject constructor(private val logger: SnsLogger) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = if (ThreadUtils.isOnMainThread()) {
        logger.track("NetworkOnMainThread") {
            it.putString("request_url", chain.request().url.toString())
        }
        // The throw aborts the call before any network work starts.
        throw SnsNetworkOnMainThreadException("Network on main thread: ${chain.request().url}",
                NetworkOnMainThreadException())
    } else {
        chain.proceed(chain.request())
    }
}
