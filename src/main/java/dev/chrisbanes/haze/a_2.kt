@file:JvmName("a_2")

package dev.chrisbanes.haze

import androidx.compose.ui.Modifier
import app.ui.res.HazeState

/**
 * Appends a [HazeEffectNodeElement] built from [state], [style] and [block].
 */
fun Modifier.a(
    state: HazeState?,
    style: e_2 = e_2.f.a(),
    block: (Any.() -> Unit)? = null
): Modifier = then(HazeEffectNodeElement(state, style, block))
