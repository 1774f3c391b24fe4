package com.aa.swipe.bode.telmelix

import F1.h_2
import androidx.compose.runtime.Composable

/**
 * Builds a new h_2 from 24f each time the lambda runs.
 */
val AffinitySpacingOverride1: @Composable () -> h_2 = {
    h_2(24f)
}
