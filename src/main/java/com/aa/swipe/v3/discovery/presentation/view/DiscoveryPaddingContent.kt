/*
 * Hands the given padding unchanged to the content lambda as its inner padding and adds no layout
 * of its own.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

@Composable
internal fun DiscoveryPaddingContent(
    contentPadding: PaddingValues,
    discoveryContent: @Composable (innerPadding: PaddingValues) -> Unit,
) {
    discoveryContent(contentPadding)
}
