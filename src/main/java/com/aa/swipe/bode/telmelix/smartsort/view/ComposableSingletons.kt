package com.aa.swipe.bode.telmelix.smartsort.view

import androidx.compose.runtime.Composable
import com.aa.swipe.bode.telmelix.smartsort.model.SmartSortLaunchDrawerState

/**
 * Shared composable lambdas used by the smart sort launch drawer bottom sheet.
 */
internal object ComposableSingletons {
    /** Empty composable content. */
    val lambda1: @Composable () -> Unit = { }

    /** Renders the sheet content with an empty photo URL and a no-op callback. */
    private val lambda2: @Composable () -> Unit = {
        sheetContent(SmartSortLaunchDrawerState(""), { })
    }
}
