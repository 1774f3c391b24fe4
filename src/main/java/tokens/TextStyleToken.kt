package tokens

import androidx.compose.ui.text.TextStyle

/**
 * A typography token: the Compose [TextStyle] that text drawn with it takes.
 */
class TextStyleToken(val textStyle: TextStyle) {
    companion object {
        /** No style of its own: the text keeps the style around it. */
        val Default = TextStyleToken(TextStyle.Default)
    }
}
