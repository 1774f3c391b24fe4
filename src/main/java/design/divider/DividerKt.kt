/*
 * Draws a full-width Material divider whose color and thickness come from design tokens, each
 * resolved to its raw value.
 */
package design.divider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.tokens.ColorToken
import app.tokens.SizingToken
import design.tokens.DividerTokens

/**
 * Horizontal divider line using [design.tokens.DividerTokens].
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: ColorToken = DividerTokens.color,
    size: SizingToken = DividerTokens.DividerSizeTokens.height,
) {
    // Full width is applied before the caller's modifier, so it always stays in the chain.
    MaterialDivider(
        modifier = Modifier.fillMaxWidth().then(modifier),
        color = color.color,
        thickness = size.size,
    )
}
