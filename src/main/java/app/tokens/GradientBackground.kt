package app.tokens

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Draws a colour token's brush (its gradient, or its one colour) behind [shape]. */
fun Modifier.gradientBackground(token: ColorToken, shape: Shape): Modifier = background(token.brush, shape)
