/*
 * Describes a response card's text, color and background. EmptyResponseCard uses the defaults:
 * empty text, -0x1 (opaque white ARGB) and no drawable.
 */
package app.ui.responses

import android.graphics.drawable.Drawable

sealed class ResponseCard(
    val response: String = "",
    val textColor: Int = -0x1,
    val backgroundDrawable: Drawable? = null
) {
    class TextResponseCard(
        response: String,
        textColor: Int,
        backgroundDrawable: Drawable?
    ) : ResponseCard(response, textColor, backgroundDrawable)

    class EmptyResponseCard : ResponseCard()
}
