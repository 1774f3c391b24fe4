package com.aa.swipe.v3.design.components.textinput

// Forwards every emitted text to onValueChange
internal class TextValueChangeLambda(private val onValueChange: (String) -> Unit) : suspend (String) -> Unit {
    /**
     * No equality check here, so repeating the same text calls onValueChange each time.
     */
    override suspend fun invoke(text: String) { onValueChange(text) }
}
