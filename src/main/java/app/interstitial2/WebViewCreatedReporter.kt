/*
 * Sink that publishes a "web_view_created" lifecycle event carrying the message id for every
 * message it accepts.
 */
package app.interstitial2

import app.events3.AnalyticsEvent
import app.events3.EventPipeline
import app.mercury2.MercuryMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

internal class WebViewCreatedReporter(
    private val eventBus: EventPipeline,
) : MessageEventSink {
    private val payloadAdapter: JsonAdapter<Map<String, Any?>> = Moshi.Builder()
        .c()
        .d(MAP_TYPE)

    override fun accept(message: MercuryMessage) {
        eventBus.publish(
            AnalyticsEvent.LifecycleEvent(
                "web_view_created",
                mapOf(
                    "message_id" to message.id,
                ),
            ),
        )
    }

    private companion object {
        /**
         * Reflection type for MutableMap<String, Any>, passed into the builder chain that produces
         * payloadAdapter.
         */
        private val MAP_TYPE: Type = Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java,
        )
    }
}
