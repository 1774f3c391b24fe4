package bio

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import components.AppText

/**
 * A bio shown as a block of body text inside the given padding.
 */
@Composable
fun BioContent(
    text: String,
    start: Dp,
    top: Dp,
    end: Dp,
    bottom: Dp,
) {
    AppText(
        text,
        color = DesignTokens.Color.OnBackground.primary,
        modifier = Modifier.padding(start = start, top = top, end = end, bottom = bottom),
        style = TypographyBodyTokens.md,
    )
}
