package app.tokens

import timber.log.Timber

/**
 * Design token representing border appearance including color, width, and style.
 *
 * @property color the [ColorToken] that defines the border color.
 * @property width the [BorderWidthToken] specifying the border stroke width.
 * @property style the [BorderStyle] defining the visual appearance of the border.
 */
class BorderToken(
    val color: ColorToken,
    val width: BorderWidthToken,
    val style: BorderStyle,
) {
    companion object {
        /**
         * Logs on every read and returns a new token. Its style is BorderStyle.UNSPECIFIED, which
         * applyBorderToken draws as dashed.
         */
        val Unspecified: BorderToken
            get() {
                Timber.w("attempted usage of BorderToken.Unspecified")
                return BorderToken(ColorToken.Default, BorderWidthToken.Unspecified, BorderStyle.UNSPECIFIED)
            }
    }
}
