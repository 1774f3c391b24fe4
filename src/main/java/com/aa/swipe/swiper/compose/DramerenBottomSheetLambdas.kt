/*
 * Holds a shared composable lambda that draws a bottom sheet drag handle.
 */
package com.aa.swipe.swiper.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens

internal object DramerenBottomSheetLambdas {
    /**
     * Padding comes before size and background, so the fill covers only the 40 by 4 dp bar and the
     * 12 and 8 dp padding stays empty. The 2 dp radius is half the height, so the ends are fully
     * rounded.
     */
    val dragHandle: @Composable () -> Unit = {
        // Drag handle glyph at top of sheet.
        Spacer(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 8.dp)
                .size(width = 40.dp, height = 4.dp)
                .background(
                    color = DesignTokens.Color2.Background.Default.value,
                    shape = RoundedCornerShape(2.dp)
                )
        )
    }
}
