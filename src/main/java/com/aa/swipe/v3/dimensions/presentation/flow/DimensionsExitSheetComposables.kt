/*
 * Holds two fixed composable lambdas for the dimensions exit sheet: a drag handle, and a body that
 * draws exitSheetContent on the sheet background.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.tokens.DesignTokens

internal object DimensionsExitSheetComposables {
    // Rounded drag handle shown at the top of the sheet
    val dragHandle = @Composable {
        // A corner radius equal to the handle height fully rounds the short ends, giving a pill
        // shape.
        Box(
            modifier = Modifier
                .padding(vertical = HandleVerticalPadding)
                .size(HandleWidth, HandleHeight)
                .background(DesignTokens.Color2.Handle.fill.color, RoundedCornerShape(HandleHeight)),
        )
    }

    val contentLambda = @Composable {
        Box(modifier = Modifier.background(DesignTokens.Color.Sheet.bg.color)) {
            // Both callbacks are empty, so dismiss or confirm actions in this content have no
            // effect.
            exitSheetContent(
                onDismiss = {},
                onConfirm = {},
            )
        }
    }
}
