/*
 * Deferred source of one topic's authenticated events. Each invocation calls authenticatedEvents
 * on the factory's realtime API for the stored topic.
 */
package io.wondrous.sns.api.tmg.realtime

import io.reactivex.Flowable

private class AuthenticatedEventsProvider(
    private val factory: RealtimeMessageMapperFactory,
    private val topic: String
) : () -> Flowable<TopicEvent> {

    override fun invoke(): Flowable<TopicEvent> {
        return factory.realtimeApi.authenticatedEvents(topic)
    }
}
