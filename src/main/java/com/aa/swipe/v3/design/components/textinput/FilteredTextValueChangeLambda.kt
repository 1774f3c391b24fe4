package com.aa.swipe.v3.design.components.textinput

import androidx.compose.runtime.State

// Forwards an emitted text to onValueChange only when it differs from the current text
internal class FilteredTextValueChangeLambda(
    private val onValueChange: (String) -> Unit,
    private val currentText: State<String>,
) : suspend (String) -> Unit {
    override suspend fun invoke(text: String) {
        // currentText is read on every call, so the comparison uses the latest state value and not
        // one captured earlier.
        if (text != currentText.value) {
            onValueChange(text)
        }
    }
}
