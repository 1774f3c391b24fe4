package com.aa.swipe.bode.telmelix

import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable

/**
 * Builds a new Dp from 24f each time the lambda runs.
 */
val AffinitySpacingOverride1: @Composable () -> Dp = {
    Dp(24f)
}
