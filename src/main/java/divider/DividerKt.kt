/*
 * Draws a full-width horizontal Material 3 divider whose thickness and color come from design
 * tokens, by default the shared divider token set.
 */
package divider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.tokens.ColorToken
import app.tokens.SizingToken
import design.tokens.DividerTokens

@Composable
fun divider(
    color: ColorToken = DividerTokens.instance.color,
    size: SizingToken = DividerTokens.dividerSizeTokens.instance.height
) {
    // Each token is unwrapped to its raw value here.
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = size.size,
        color = color.color
    )
}
