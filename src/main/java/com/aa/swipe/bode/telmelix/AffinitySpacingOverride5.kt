package com.aa.swipe.bode.telmelix

import F1.h_2
import androidx.compose.runtime.Composable

/**
 * Same 24f as spacing overrides 1 and 2.
 */
val AffinitySpacingOverride5: @Composable () -> h_2 = {
    h_2(24f)
}
