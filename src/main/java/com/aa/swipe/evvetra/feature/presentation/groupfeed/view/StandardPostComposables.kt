/*
 * Holds lambda1, a single composable lambda that draws nothing.
 */
package com.aa.swipe.evvetra.feature.presentation.groupfeed.view

import androidx.compose.runtime.Composable

object StandardPostComposables {

    val lambda1: @Composable () -> Unit = {}
}
