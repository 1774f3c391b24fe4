package com.aa.swipe.bode.telmelix

import F1.h_2
import androidx.compose.runtime.Composable

/**
 * 8f sits between the 3f and 24f spacing overrides.
 */
val AffinitySpacingOverride4: @Composable () -> h_2 = {
    h_2(8f)
}
