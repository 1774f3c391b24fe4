/*
 * Keeps, as a top-level value, a composable lambda for AnimatedVisibility content that lays out a
 * Box filling the available size and centres its content, the call to i0.e().
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Full-size centered progress indicator shown inside the screen's AnimatedVisibility
internal val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        i0.e()
    }
}
