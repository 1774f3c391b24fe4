package io.wondrous.sns.api.tmg.realtime

import ig.JsonElement

import nj.c_2

/**
 * Pairs an application and message type with a source of topic events and a JSON-to-T mapping.
 */
class RealtimeMessageMapper<out T>(
    private val application: String,
    private val messageType: String,
    private val topicProvider: () -> c_2<TopicEvent>,
    private val mapper: (JsonElement) -> T
)
