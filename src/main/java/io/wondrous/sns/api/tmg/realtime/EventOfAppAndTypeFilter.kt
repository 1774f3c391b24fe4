/*
 * RxJava predicate that keeps events whose JSON message has matching "application" and "type"
 * strings.
 */
package io.wondrous.sns.api.tmg.realtime

import io.reactivex.functions.Predicate

private class EventOfAppAndTypeFilter(
    private val application: String,
    private val type: String
) : Predicate<TopicEvent> {

    override fun test(it: TopicEvent): Boolean {
        // A non-object message makes asJsonObject throw. A missing field makes payload[...] null,
        // so asString then fails.
        val payload = it.message.asJsonObject
        return application == payload["application"].asString &&
            type == payload["type"].asString
    }
}
