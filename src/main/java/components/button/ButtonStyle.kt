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
    val primaryColor: ColorToken = ColorToken.default(),
    val disabledPrimaryColor: ColorToken = ColorToken.default(),
    val onPrimaryColor: ColorToken = ColorToken.default(),
    val pressedOnPrimaryColor: ColorToken = ColorToken.default(),
    val disabledOnPrimaryColor: ColorToken = ColorToken.default(),
    val iconColor: ColorToken? = null,
)
