/*
 * Draws a small pass floating action button from a stored enabled flag and click callback,
 * centered inside a full-width box.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.design.components.fab.FabStyles
import com.aa.swipe.v3.design.components.fab.SmallPass

internal class ActionBarPassContent(
    private val enabled: Boolean,
    private val onPass: () -> Unit
) {
    @Composable
    fun Content() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp, start = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            FabStyles.SmallPass(
                isEnabled = enabled,
                onClick = onPass
            )
        }
    }
}
