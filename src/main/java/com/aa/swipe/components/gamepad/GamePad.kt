/*
 * Shows up to five caller-supplied slots in a full-width row and fades the row to alpha 0 over 533
 * ms when the reaction drawer opens, then back to 1 when it closes. A local flag removes the row
 * from composition once the fade-out ends. A keyed effect restores the row as soon as the drawer
 * closes, so the fade-in plays upward from alpha 0.
 */
package com.aa.swipe.components.gamepad

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Lays the five slots out in one row and fades them out while the reaction drawer is open. A slot
 * the caller leaves out stays empty.
 */
@Composable
fun GamePad(
    modifier: Modifier = Modifier,
    reactionDrawerOpen: Boolean = false,
    spacing: Dp? = null,
    first: @Composable () -> Unit = {},
    second: @Composable () -> Unit = {},
    third: @Composable () -> Unit = {},
    fourth: @Composable () -> Unit = {},
    fifth: @Composable () -> Unit = {}
) {
    // Kept apart from the alpha: while false nothing is composed, so the hidden row takes no space
    // and gets no touches.
    var isRowVisible by remember { mutableStateOf(true) }
    
    // Hide the row once the fade-out finishes while the reaction drawer is open
    val alphaState = animateFloatAsState(
        targetValue = if (reactionDrawerOpen) 0f else 1f,
        animationSpec = tween(durationMillis = 533),
        label = "gamePadAlpha"
    ) { alpha ->
        if (alpha == 0f && reactionDrawerOpen) {
            // Set from the finish listener, so the row stays composed for the whole 533 ms fade
            // rather than vanishing when the drawer flag flips.
            isRowVisible = false
        }
    }

    // Keyed on the drawer flag so it reruns on each open or close, and on close it recomposes the
    // row right away.
    LaunchedEffect(key1 = reactionDrawerOpen) {
        if (!reactionDrawerOpen) {
            isRowVisible = true
        }
    }

    if (isRowVisible) {
        Row(
            modifier = modifier
                .graphicsLayer {
                    // Read inside the layer block so each animation frame updates only the draw
                    // layer, not the Row's composition.
                    alpha = alphaState.value
                }
                .fillMaxWidth()
                .padding(bottom = 34.dp),
            horizontalArrangement = if (spacing != null) Arrangement.spacedBy(spacing, Alignment.Start) else Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            first()
            second()
            third()
            fourth()
            fifth()
        }
    }
}
