package io.wondrous.sns.api.tmg.realtime

import nj.c_2

/**
 * Each invoke calls authenticatedEvents again for the stored topic.
 */
private class AuthenticatedEventsProvider(
    private val factory: RealtimeMessageMapperFactory,
    private val topic: String
) : () -> c_2<TopicEvent> {

    override fun invoke(): c_2<TopicEvent> {
        return factory.realtimeApi.authenticatedEvents(topic)
    }
}
