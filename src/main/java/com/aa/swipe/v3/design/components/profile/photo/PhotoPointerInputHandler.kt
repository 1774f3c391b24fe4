package com.aa.swipe.v3.design.components.profile.photo

import androidx.compose.ui.input.pointer.PointerInputEventHandler

// Consumes every pointer event so none reaches the content underneath.
internal val PhotoPointerInputHandler = PointerInputEventHandler {
    // The loop runs until the gesture coroutine is cancelled, and consuming each change marks it
    // as handled.
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent()
            event.changes.forEach { it.consume() }
        }
    }
}
