/*
 * Returns a fixed spacing of 8 dp each time this composable lambda runs.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable

val AffinitySpacingOverride4: @Composable () -> Dp = {
    Dp(8f)
}
