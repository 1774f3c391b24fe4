/*
 * Reports realtime and live-query failures to the Tracker: each method first hands the exception
 * to trackException, then tracks a named event whose Bundle carries the exception message under
 * "error", which is null when the exception has no message.
 */
package io.wondrous.sns.broadcast

import android.os.Bundle
import io.wondrous.sns.data.model.ChatEvent
import io.wondrous.sns.data.realtime.RealtimeMessage
import javax.inject.Inject
import tracking.Tracker

class BroadcastSocketLogger @Inject constructor(
    private val tracker: Tracker
) {

    fun <T : Any> logLiveQueryEventError(event: ChatEvent<T>, exc: Exception) {
        tracker.trackException(exc)
        val payload = event.`object`
        tracker.track(
            "LiveQuery Event Error",
            Bundle().apply {
                // A null payload is recorded as the text "null"; otherwise the payload's class
                // simple name is used, which is null for anonymous classes.
                putString("event.type", if (payload == null) "null" else payload::class.simpleName)
                putString("error", exc.message)
            }
        )
    }

    fun logRealtimeError(throwable: Throwable) {
        tracker.trackException(throwable)
        tracker.track(
            "Realtime Error",
            Bundle().apply {
                putString("error", throwable.message)
            }
        )
    }

    fun logRealtimeEventError(event: RealtimeMessage, exc: Exception) {
        tracker.trackException(exc)
        tracker.track(
            "RealtimeEventError",
            Bundle().apply {
                putString("event.type", event.type.toString())
                putString("error", exc.message)
            }
        )
    }
}
