/*
 * Stateless RxJava function that pulls the raw JSON message out of a TopicEvent.
 */
package io.wondrous.sns.api.tmg.realtime

import com.google.gson.JsonElement

import io.reactivex.functions.Function

private object MessageSelector : Function<TopicEvent, JsonElement> {

    override fun apply(it: TopicEvent): JsonElement {
        return it.message
    }
}
