/*
 * Holds one composable lambda that draws a small rounded bar: 40 by 4 dp, with 8 dp above and
 * below, filled with the quaternary on-background token and 2 dp corners. This matches the drag
 * handle drawn in EventsFilterBottomSheet.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designtokens2.tokenBackground
import app.design.tokens.DesignTokens

object ComposableSingletonsEventMetroBottomSheet {
    /**
     * Stored as a property, so every caller shares this one lambda instance.
     */
    val lambda1: @Composable () -> Unit = {
        Spacer(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .size(width = 40.dp, height = 4.dp)
                .tokenBackground(
                    DesignTokens.Color.OnBackground.quaternary,
                    RoundedCornerShape(2.dp),
                )
        )
    }
}
