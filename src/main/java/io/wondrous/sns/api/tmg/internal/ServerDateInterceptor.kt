/*
 * Estimates the clock skew between device and server from each response that came over the
 * network. Each estimate is passed with its round-trip time to ServerDelayManager. The server's
 * Date header is parsed, moved forward by half the round trip, and subtracted from the local
 * receive time.
 */
package io.wondrous.sns.api.tmg.internal

import io.wondrous.sns.api.tmg.TmgClockSyncData
import io.wondrous.sns.api.tmg.di.ServerDelayManager
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

internal class ServerDateInterceptor(
    private val manager: ServerDelayManager
) : Interceptor {

    /**
     * SimpleDateFormat is not thread-safe, so every parse is synchronized on this instance.
     */
    private val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // A response served only from cache has no networkResponse and yields no sample.
        response.networkResponse?.let {
            val date = it.headers["date"]
            if (date != null) {
                val offset = it.receivedResponseAtMillis
                val parsedServerDate = synchronized(dateFormat) { dateFormat.parse(date) }.time
                // E.g. receivedResponseAtMillis = 1000 and sentRequestAtMillis = 800 give a round
                // trip of 200, so the server stamp is moved forward by 100; integer division drops
                // an odd millisecond.
                val receivedResponseRtt = offset - it.sentRequestAtMillis
                val estimatedServerTimestamp = parsedServerDate + (receivedResponseRtt / 2)
                // A positive skew means the local clock is ahead; e.g. a receive time of 1000 and
                // an estimate of 900 give a skew of 100.
                val skew = offset - estimatedServerTimestamp
                manager.addSample(TmgClockSyncData(skew, receivedResponseRtt))
            }
        }
        return response
    }
}
