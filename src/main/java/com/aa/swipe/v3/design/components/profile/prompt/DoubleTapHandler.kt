/*
 * Wraps Compose tap detection for a text prompt: a single tap calls onItemClick, and when double
 * tap is enabled a double tap calls onLikeTapped, then onDoubleTapped with the prompt's element
 * type.
 */
package com.aa.swipe.v3.design.components.profile.prompt

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.discovery.sections.ProfileTextPromptData

class DoubleTapHandler(
    private val isDoubleTapEnabled: Boolean,
    private val onLikeTapped: () -> Unit,
    private val onDoubleTapped: (String) -> Unit,
    private val textPromptData: ProfileTextPromptData,
    private val onItemClick: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onDoubleTap = if (isDoubleTapEnabled) {
                {
                    onLikeTapped()
                    onDoubleTapped(textPromptData.elementType)
                }
            } else {
                // A null onDoubleTap lets single taps fire without waiting for a possible second
                // tap.
                null
            },
            onTap = { onItemClick() }
        )
    }
}
