package com.app.swipe.main

import G.X0_2
import M0.f_2
import a1.J_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * Every pointer event reaches ignore and nothing else, so taps have no effect.
 */
internal object NoOpPointerInputHandler : PointerInputEventHandler {
    private fun ignore(event: f_2) {
        // Taps are consumed without any action.
    }

    override suspend fun J_2.invoke() {
        X0_2.k(
            scope = this,
            onPointerEvent = { ignore(it) },
        )
    }
}
