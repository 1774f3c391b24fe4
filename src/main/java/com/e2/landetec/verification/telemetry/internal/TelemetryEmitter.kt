/*
 * Turns each log call into an SdkEventRequest and hands it to client.sendSdkEvent in a coroutine
 * launched on scope, so the caller never waits for delivery. Both log overloads turn empty data
 * into null before building the request. The default scope runs on Dispatchers.Default with a
 * SupervisorJob, so one failed send does not cancel the sends still pending. Events can arrive in
 * any order, and cancelling the scope drops any that have not yet been sent.
 */
package com.e2.landetec.verification.telemetry.internal

import app.landetec.verification.LandeTecApi
import com.e2.landetec.verification.core.internal.api.SdkEventRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import verification.support.LogSink

/**
 * Fire-and-forget SDK telemetry emitter.
 *
 * Each event is dispatched in its own coroutine: the call returns immediately
 * and errors are silently swallowed.
 *
 * @param client      The client used to deliver events.
 * @param sdkVersion  SDK version string sent with each event.
 */
internal class TelemetryEmitter(
    private val client: LandeTecApi,
    private val sdkVersion: String,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : LogSink {

    /**
     * A non-empty map is wrapped in a JsonObject, and an empty map becomes null, so the request
     * carries no data.
     */
    override fun log(
        trigger: String,
        sessionId: String?,
        attemptId: String?,
        ruleId: String?,
        method: String?,
        data: Map<String, JsonPrimitive>,
    ) = sendEvent(
        trigger = trigger,
        sessionId = sessionId,
        attemptId = attemptId,
        ruleId = ruleId,
        method = method,
        data = data.takeIf { it.isNotEmpty() }?.let { JsonObject(it) },
    )

    /**
     * An empty JsonObject is sent as null, the same as an empty map in the other overload.
     */
    override fun log(
        trigger: String,
        sessionId: String?,
        attemptId: String?,
        ruleId: String?,
        method: String?,
        data: JsonObject,
    ) = sendEvent(
        trigger = trigger,
        sessionId = sessionId,
        attemptId = attemptId,
        ruleId = ruleId,
        method = method,
        data = data.takeIf { it.isNotEmpty() },
    )

    /**
     * The request is built on the caller's thread, so timestamp and eventId record when log was
     * called, not when the event was sent.
     */
    private fun sendEvent(
        trigger: String,
        sessionId: String?,
        attemptId: String?,
        ruleId: String?,
        method: String?,
        data: JsonObject?,
    ) {
        // Every event gets a fresh random UUID, and sdkType is fixed to "android".
        val request = SdkEventRequest(
            eventTrigger = trigger,
            timestamp = timestamp(),
            eventId = UUID.randomUUID().toString(),
            attemptId = attemptId,
            ruleId = ruleId,
            method = method,
            sdkVersion = sdkVersion,
            sdkType = "android",
            sessionId = sessionId,
            data = data,
        )
        scope.launch {
            runCatching { client.sendSdkEvent(request) }
            // Errors are intentionally ignored — telemetry is best-effort.
        }
    }

    /**
     * A new formatter is made on each call because SimpleDateFormat is not thread-safe, and sends
     * run concurrently on Dispatchers.Default.
     */
    private fun timestamp(): String {
        val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // The 'Z' in the pattern is a literal, so it is only correct in UTC; a UTC time of
        // 14:05:09.007 prints as "T14:05:09.007Z".
        fmt.timeZone = TimeZone.getTimeZone("UTC")
        return fmt.format(Date())
    }

    private companion object
}
