/*
 * Provides one composable lambda that draws a short rounded-free bar in the quaternary
 * on-background color, delegating to a private object's Content function.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import tokens.backgroundColor

/**
 * Lambda holders for EventDescriptionSheet.
 */
internal object EventDescriptionSheetLambdas {
    @Suppress("ktlint:standard:property-naming")
    val `EventDescriptionSheetLambda` = @Composable {
        EventDescriptionSheetLambdaContent.Content()
    }

    private object EventDescriptionSheetLambdaContent {
        @Composable
        fun Content() {
            // Because padding comes first and backgroundColor last, only the inner 40 by 4 dp area
            // is colored, while the whole box takes 60 by 24 dp.
            Box(
                modifier =
                    Modifier
                        .padding(10.dp)
                        .height(4.dp)
                        .width(40.dp)
                        .backgroundColor(color = DesignTokens.Color.OnBackground.quaternary),
            )
        }
    }
}
