/*
 * Forwards each domain event to a registered callback and reports every attempted delivery to the
 * analytics pipeline. The callback state is read from CallbackSource per event, and when no
 * callback is available the method logs and returns without timing or publishing anything.
 * Otherwise the event is copied into a MercuryBrandEvent and the callback is invoked under a
 * duration monitor, then a Performance event tagged "success" or "fail" is published.
 */
package app.events4

import app.model.DomainEvent
import app.model.MercuryBrandEvent
import app.events3.AnalyticsEvent
import app.events3.EventPipeline
import app.callbacks.CallbackSource
import app.callbacks.CallbackSource.CallbackState
import app.repository.BrandEventListener
import app.monitoring.DurationMonitorFactory
import android.util.Log
import java.util.concurrent.CancellationException

internal class BrandEventRepository(
    private val eventCallbackContainer: CallbackSource,
    private val eventBus: EventPipeline,
    private val durationMonitorFactory: DurationMonitorFactory,
) : BrandEventListener {

    override suspend fun onBrandEvent(event: DomainEvent) {
        val callbackState = eventCallbackContainer.getCallbackState()
        if (callbackState !is CallbackState.Available) {
            Log.d(TAG, "No callback available for brand event.")
            return
        }

        // The monitor starts before the copy, so the measured duration covers building the
        // MercuryBrandEvent as well as running the callback.
        val monitor = durationMonitorFactory.create()
        monitor.start()
        val eventResult = try {
            val mercuryEvent = MercuryBrandEvent(
                id = event.id,
                type = event.type,
                generatedAt = event.generatedAt,
                data = event.data
            )

            val callback = callbackState.callback
            callback(mercuryEvent)
            "success"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Failed to deliver brand event: type=${event.type}", e)
            "fail"
        }

        val duration = monitor.elapsedMs()

        eventBus.publish(AnalyticsEvent.Performance("brand_event_delivered", duration, eventResult))
    }

    companion object {
        private const val TAG = "BrandEventRepository"
    }
}
