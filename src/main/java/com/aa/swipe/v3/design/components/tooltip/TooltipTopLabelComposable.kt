package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Plain Text with no modifier, so it takes the string's size.
 */
object TooltipTopLabelComposable {
    @Composable
    fun Content() {
        // Label of the "Top" button
        Text("Top")
    }
}
