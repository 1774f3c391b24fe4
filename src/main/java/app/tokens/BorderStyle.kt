package app.tokens

/**
 * The line style of a [BorderToken]: SOLID draws a plain stroke, any other style a dashed one.
 */
enum class BorderStyle {
    SOLID,
    UNSPECIFIED,
}
