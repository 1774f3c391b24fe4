/*
 * Builds a new ButtonType on each call from fixed values: body md typography, the button border
 * radius token, a 52 dp height and 24 dp icons.
 */
package app.design.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.designtokens2.Padding
import app.designtokens2.SizeToken
import components.button.ButtonType

/**
 * Default geometry of a filled button, the same as the primary button's.
 */
object ButtonTypeDefaults {
    /**
     * Padding(24, 12, 24, 12) is start, top, end, bottom, so its size is Dp.Unspecified;
     * Padding(8) gives 8 dp on every side.
     */
    @Composable
    fun getType(): ButtonType = ButtonType(
        typography = TypographyBodyTokens.md,
        padding = Padding(24, 12, 24, 12),
        radius = DesignTokens.BorderRadius.button,
        iconSize = SizeToken(24),
        iconPadding = Padding(8),
        height = SizeToken(52),
        modifier = Modifier
    )
}
