package com.aa.swipe.rtn.service.websocket

import kotlinx.serialization.json.Json

/**
 * The Json that reads websocket frames into RtnEventTypeDto; fields the app does not know are skipped.
 */
object DefaultRtnMapper {
    val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }
}
