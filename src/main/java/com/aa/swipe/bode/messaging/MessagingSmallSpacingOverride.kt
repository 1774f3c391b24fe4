/*
 * Supplies a fixed 12 dp small spacing, identical to the inset spacing override.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object MessagingSmallSpacingOverride {
    @Composable
    fun resolveSpacing(): Dp = 12.dp
}
