/*
 * Returns a fixed spacing of 3 dp each time this composable lambda runs.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable

val AffinitySpacingOverride3: @Composable () -> Dp = {
    Dp(3f)
}
