package com.e2p.network.rtn

import kotlinx.serialization.json.Json
import realtime.events.RealTimeEventParser

/**
 * Decodes one socket message into its RealTimeEvent subtype with the given Json.
 */
class JsonRealTimeEventParser(private val json: Json) : RealTimeEventParser {
    override suspend fun parse(jsonText: String): RealTimeEvent =
        json.decodeFromString(RealTimeEvent.serializer(), jsonText)
}
