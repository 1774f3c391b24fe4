package io.wondrous.sns.api.tmg.realtime

import io.reactivex.Flowable

/**
 * The live module's realtime socket: a stream of the events published on a topic, on the public
 * connection or on the connection authenticated as the signed-in user.
 */
interface RealtimeApi {
    fun events(topic: String): Flowable<TopicEvent>

    fun authenticatedEvents(topic: String): Flowable<TopicEvent>

    fun topic(topic: String): Flowable<TopicEvent>

    fun authenticatedTopic(topic: String): Flowable<TopicEvent>
}
