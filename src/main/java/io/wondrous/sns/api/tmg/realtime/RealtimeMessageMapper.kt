/*
 * Bundles an application and message type with an event source and a JSON-to-T mapper.
 */
package io.wondrous.sns.api.tmg.realtime

import com.google.gson.JsonElement

import io.reactivex.Flowable

class RealtimeMessageMapper<out T>(
    private val application: String,
    private val messageType: String,
    private val topicProvider: () -> Flowable<TopicEvent>,
    private val mapper: (JsonElement) -> T
)
