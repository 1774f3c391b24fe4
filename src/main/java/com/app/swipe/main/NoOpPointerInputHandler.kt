package com.app.swipe.main

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * Every tap reaches ignore and nothing else, so taps have no effect.
 */
internal object NoOpPointerInputHandler : PointerInputEventHandler {
    private fun ignore(event: Offset) {
        // Taps are consumed without any action.
    }

    override suspend fun PointerInputScope.invoke() {
        this.detectTapGestures(
            onTap = { ignore(it) },
        )
    }
}
