/*
 * Logs every realtime socket callback under the given tag and does nothing else: info for open and
 * closed, debug for closing, verbose for messages, warning for failures.
 */
package io.wondrous.sns.api.tmg.realtime.internal

import android.util.Log
import okhttp3.Response
import okio.ByteString

/**
 * Simple implementation of [RealtimeSocketListener] which only logs everything.
 */
internal class LoggingRealtimeListener(private val tag: String) : RealtimeSocketListener {

    override fun onOpen(response: Response) {
        Log.i(tag, "onOpen: $response")
    }

    override fun onMessage(bytes: ByteString) {
        // Binary payloads are logged by size only, never by content.
        Log.v(tag, "onMessage: [${bytes.size} bytes]")
    }

    override fun onMessage(text: String) {
        Log.v(tag, "onMessage $text")
    }

    override fun onClosed(code: Int, reason: String) {
        Log.i(tag, "onClosed: $code $reason")
    }

    override fun onFailure(t: Throwable, response: Response?) {
        // The throwable goes in as the third argument, so its stack trace is logged too.
        Log.w(tag, "onFailure: $response", t)
    }

    override fun onClosing(code: Int, reason: String) {
        Log.d(tag, "onClosing $code $reason")
    }
}
