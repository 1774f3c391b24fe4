/*
 * Shows the fixed text "Bottom" and takes no parameters or state.
 */
package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object TooltipBottomLabelComposable {
    @Composable
    fun Content() {
        // Label of the "Bottom" button
        Text("Bottom")
    }
}
