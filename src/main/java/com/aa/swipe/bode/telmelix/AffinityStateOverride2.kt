/*
 * Returns the constant Float 0.50 whenever the composable lambda runs, computing nothing else.
 */
package com.aa.swipe.bode.telmelix

import androidx.compose.runtime.Composable

val AffinityStateOverride2: @Composable () -> Float = {
    0.50f
}
