/*
 * Supplies a lazy-grid item content lambda that renders SwlyMidHeader with its default modifier.
 */
package com.aa.swipe.v3.swly.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal object SwlyGridComposables {
    fun getGridItemLambda(): @Composable LazyGridItemScope.() -> Unit = {
        SwlyMidHeader()
    }
}
