package app.tokens

/**
 * A typography token: the font family name ([variant]) and weight name that [FontResolver]
 * resolves, with the font size and letter spacing in sp.
 */
data class TextStyle(
    val variant: String,
    val weight: String,
    val size: Int,
    val letterSpacing: Float,
)
