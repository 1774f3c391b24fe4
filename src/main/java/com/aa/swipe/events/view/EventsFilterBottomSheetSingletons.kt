/*
 * Builds, once inside a Kotlin object, a shared composable lambda that draws a small rounded bar
 * for the events filter bottom sheet. The lambda only forwards to the nested object's function.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.applyBackground
import app.design.tokens.DesignTokens
import shape.CornerShape
import androidx.compose.foundation.layout.Spacer

object EventsFilterBottomSheetSingletons {
    /**
     * Kept as a val in an object, so every caller shares one lambda instance.
     */
    val filterSheetContent: @Composable () -> Unit = { EventsFilterBottomSheetContent.filterSheetContent() }

    object EventsFilterBottomSheetContent {
        @Composable
        fun filterSheetContent() {
            // The bar is 40 by 4 dp with 8 dp above and below. The 2 dp corner radius is half the
            // height, so both ends are fully round.
            Spacer(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .size(width = 40.dp, height = 4.dp)
                    .applyBackground(
                        fill = ColorToken(DesignTokens.Color.OnBackground.quaternary.color),
                        shape = CornerShape(2.dp),
                    )
            )
        }
    }
}
