package components.button

import app.designtokens2.ColorToken

/**
 * Immutable definition for style tokens associated with the Button component.
 *
 * @param primaryColor Container color for main button styles.
 * @param disabledPrimaryColor Container color for disabled main button styles.
 * @param onPrimaryColor Color of contents inside a button.
 * @param pressedOnPrimaryColor Color of pressed contents inside a button.
 * @param disabledOnPrimaryColor Color of disabled contents inside a button.
 * @param iconColor Color for the icon inside a button.
 */
public data class ButtonStyle(
    val primaryColor: ColorToken = ColorToken.unspecified(),
    val disabledPrimaryColor: ColorToken = ColorToken.unspecified(),
    val onPrimaryColor: ColorToken = ColorToken.unspecified(),
    val pressedOnPrimaryColor: ColorToken = ColorToken.unspecified(),
    val disabledOnPrimaryColor: ColorToken = ColorToken.unspecified(),
    val iconColor: ColorToken? = null,
)
