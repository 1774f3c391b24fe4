/*
 * Gives a modifier that animates content out of the way of the on-screen keyboard by half the
 * keyboard's bottom inset. A coroutine watches that inset and animates a shared Animatable toward
 * half of it. The layout step reads the animated value on each pass and clamps it to the current
 * inset.
 */
package com.app.swipe.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.offset
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.roundToInt

@Composable
fun Modifier.animatedImePadding(animationSpec: AnimationSpec<Float> = spring(stiffness = 400f)): Modifier {
    val imeInsetsValues = WindowInsets.ime
    val density = LocalDensity.current
    val offset = remember { Animatable(0f) }
    // Restarts when the insets object or density changes; collectLatest drops a running animation
    // as soon as a new target arrives.
    LaunchedEffect(imeInsetsValues, density) {
        snapshotFlow { imeInsetsValues.getBottom(density) / 2f }
            .collectLatest { targetOffset ->
                offset.animateTo(targetOffset, animationSpec)
            }
    }
    // Shrinks the content by half of the IME height (animated) and adds that space below it
    return layout { measurable, constraints ->
        val maxOffset = (imeInsetsValues.getBottom(this) / 2f).coerceAtLeast(0f)
        // Clamping to the live inset keeps the shift from going past what the keyboard now covers,
        // e.g. when the inset drops faster than the animation.
        val actualOffset = offset.value.coerceIn(0f, maxOffset).roundToInt()

        // Lowers the child's maximum height by the shift, and the height reported next adds it
        // back. Example: at 200 px the child gets 200 px less, and the layout is child height plus
        // 200.
        val placeable = measurable.measure(constraints.offset(vertical = -actualOffset))
        layout(placeable.width, placeable.height + actualOffset) {
            placeable.place(0, 0)
        }
    }
}
