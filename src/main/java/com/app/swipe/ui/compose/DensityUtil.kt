package com.app.swipe.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Treats the Int as pixels and returns the bare dp number, e.g. 300 px at density 2 gives 150f.
 */
fun Int.toDp(density: Density): Float {
    return with(density) { this@toDp.toDp().value }
}

@Composable
fun Int.toDp(): Float = LocalDensity.current.run { this@toDp.toDp().value }

@Composable
fun Dp.toPx(): Float = LocalDensity.current.run { this@toPx.toPx() }

/**
 * Only sp values convert; an em TextUnit fails the library's check.
 */
fun TextUnit.toDp(density: Density): Float {
    return with(density) { this@toDp.toDp().value }
}

fun Float.toSpForDensity(density: Density): TextUnit {
    return with(density) { this@toSpForDensity.toSp() }
}

/**
 * Treats the Int as pixels and returns it as Dp, e.g. 300 px at density 2 gives 150.dp.
 */
fun Int.intToDp(density: Density): Dp {
    return with(density) { this@intToDp.toDp() }
}

/**
 * Treats the Int as pixels and returns it as Dp at the current density.
 */
@Composable
fun pxToDp(px: Int): Dp = px.intToDp(LocalDensity.current)

/**
 * Scales a dp value by the current font scale, so spacing grows with larger system text.
 */
@Composable
fun scaledDp(value: Dp): Dp = value * LocalDensity.current.fontScale
