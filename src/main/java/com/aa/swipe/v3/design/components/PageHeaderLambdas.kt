package com.aa.swipe.v3.design.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty composable slot contents used by the page header.
object PageHeaderLambdas {
    /**
     * Shared no-op slot defaults, so callers can omit content without new lambdas.
     */
    val emptyRowContent: @Composable RowScope.() -> Unit =
        {}

    val emptyColumnContent: @Composable ColumnScope.() -> Unit =
        {}
}
