package com.aa.swipe.bode.telmelix

import F1.h_2
import androidx.compose.runtime.Composable

/**
 * At 3f, the smallest spacing value among these overrides.
 */
val AffinitySpacingOverride3: @Composable () -> h_2 = {
    h_2(3f)
}
