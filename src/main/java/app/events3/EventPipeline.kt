package app.events3

import app.model.DomainEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * EventPipeline manages the flow of events through the system. It provides
 * methods to publish events and retrieve streams of events for specific
 * destinations, such as the API or Brand Callback.
 *
 * The pipeline is responsible for broadcasting events in a way that allows
 * filtering based on their intended destinations.
 */
interface EventPipeline {
    /**
     * Publishes an event to the pipeline for processing.
     *
     * @param input The event to be published.
     */
    fun publish(input: AnalyticsEvent)

    /**
     * Retrieves a Flow of Events for the BrandFeature.API.
     *
     * @param scope The CoroutineScope to which the returned Flow is associated.
     * @return A Flow of DomainEvent objects intended for the API.
     */
    fun apiEvents(scope: CoroutineScope): SharedFlow<DomainEvent>

    /**
     * Retrieves a Flow of Events for the BrandFeature.BRAND_CALLBACK.
     *
     * @param scope The CoroutineScope to which the returned Flow is associated.
     * @return A Flow of DomainEvent objects intended for the Brand Callback.
     */
    fun brandCallbackEvents(scope: CoroutineScope): SharedFlow<DomainEvent>
}
