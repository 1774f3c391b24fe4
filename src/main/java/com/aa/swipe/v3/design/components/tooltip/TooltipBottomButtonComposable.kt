package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.material.Button
import androidx.compose.runtime.Composable

/**
 * Empty onClick keeps the button enabled and clickable, yet changes nothing.
 */
object TooltipBottomButtonComposable {
    @Composable
    fun Content() {
        // Button labelled "Bottom" that does nothing when clicked
        Button(onClick = {}) {
            TooltipBottomLabelComposable.Content()
        }
    }
}
