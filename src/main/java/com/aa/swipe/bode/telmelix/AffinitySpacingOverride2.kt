package com.aa.swipe.bode.telmelix

import F1.h_2
import androidx.compose.runtime.Composable

/**
 * Same 24f as overrides 1 and 5, though each is set on its own.
 */
val AffinitySpacingOverride2: @Composable () -> h_2 = {
    h_2(24f)
}
