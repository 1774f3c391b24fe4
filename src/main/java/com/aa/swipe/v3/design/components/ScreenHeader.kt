package com.aa.swipe.v3.design.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A tab screen's header. Expanded, the title is shown as a large heading; collapsed, it is the
 * compact page header bar.
 */
@Composable
fun ScreenHeader(
    title: String,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = true,
) {
    if (isExpanded) {
        Header(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            title = title,
        )
    } else {
        PageHeader(
            title = title,
            modifier = modifier,
        )
    }
}
