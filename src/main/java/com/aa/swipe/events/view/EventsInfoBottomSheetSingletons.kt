/*
 * Provides a shared composable lambda that draws a 40 by 4 dp bar for the events info bottom
 * sheet, plus a private title lambda that renders DefaultEventsInfoHeader. Each lambda delegates
 * to a function on its own nested object.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import androidx.compose.foundation.layout.Box

object EventsInfoBottomSheetSingletons {
    val infoSheetContent: @Composable () -> Unit = { EventsInfoBottomSheetContent.infoSheetContent() }

    /**
     * Private, so only code inside this object can reach the title lambda.
     */
    private val infoSheetTitleContent: @Composable () -> Unit = { EventsInfoBottomSheetTitleContent.infoSheetTitleContent() }

    object EventsInfoBottomSheetContent {
        @Composable
        fun infoSheetContent() {
            // Padding comes first, so the 10 dp margin surrounds the bar and the background fills
            // only the 40 by 4 dp area. No shape is given, so the corners stay square.
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .height(4.dp)
                    .width(40.dp)
                    .background(DesignTokens.Color.OnBackground.quaternary.color)
            )
        }
    }

    object EventsInfoBottomSheetTitleContent {
        @Composable
        fun infoSheetTitleContent() {
            DefaultEventsInfoHeader()
        }
    }
}
