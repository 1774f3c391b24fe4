package app.design.button

import app.tokens.ColorToken

/**
 * Colours of a design-system button, per state. Callers pass them in this order: container,
 * content, disabled container, disabled content, disabled border; the text buttons read only the
 * content colours.
 */
data class ButtonColors(
    val background: ColorToken,
    val content: ColorToken,
    val disabledBackground: ColorToken,
    val disabledContent: ColorToken,
    val disabledBorder: ColorToken
)
