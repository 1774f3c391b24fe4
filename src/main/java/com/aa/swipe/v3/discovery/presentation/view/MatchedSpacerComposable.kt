/*
 * Adds a vertical gap whose height comes from the shared matchedSpacerHeight value.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer

internal object MatchedSpacerComposable {
    @Composable
    fun renderSpacer() {
        Spacer(modifier = Modifier.height(matchedSpacerHeight))
    }
}
