/*
 * Returns a fixed spacing of 24 dp each time this composable lambda runs.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable

val AffinitySpacingOverride2: @Composable () -> Dp = {
    Dp(24f)
}
