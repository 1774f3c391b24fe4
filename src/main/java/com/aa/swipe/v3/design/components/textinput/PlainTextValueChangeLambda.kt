package com.aa.swipe.v3.design.components.textinput

// Forwards every emitted text to onValueChange
internal class PlainTextValueChangeLambda(private val onValueChange: (String) -> Unit) : suspend (String) -> Unit {
    /**
     * This matches TextValueChangeLambda: repeated equal texts are all forwarded without
     * filtering.
     */
    override suspend fun invoke(text: String) { onValueChange(text) }
}
