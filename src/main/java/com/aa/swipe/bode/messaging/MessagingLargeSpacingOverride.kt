/*
 * Supplies a fixed 35 dp large spacing that no design token sets.
 */
package com.aa.swipe.bode.messaging

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object MessagingLargeSpacingOverride {
    @Composable
    fun resolveSpacing(): Dp = 35.dp
}
