package app.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.sp
import app.tokens.ColorToken
import app.tokens.FontResolver
import app.tokens.TextStyle
import tokens.TextStyleToken

/** Convert semantic token to Compose span style resolving font families and weights. */
fun toTextStyle(
    typography: TextStyle,
    colorToken: ColorToken
): SpanStyle {
    // A token without a solid color paints with its brush instead
    return if (colorToken.color == Color.Unspecified) {
        // Brush overload: color stays unset so the token's brush paints the text. The font fields
        // repeat in both branches, so change them together.
        SpanStyle(
            brush = colorToken.brush,
            fontWeight = FontResolver.resolveFontWeight(typography.variant, typography.weight),
            fontSize = typography.size.sp,
            letterSpacing = typography.letterSpacing.sp,
            fontFamily = FontResolver.resolveFontFamily(typography.variant)
        )
    } else {
        // Solid color wins. Any brush on the token is ignored here.
        SpanStyle(
            color = colorToken.color,
            fontWeight = FontResolver.resolveFontWeight(typography.variant, typography.weight),
            fontSize = typography.size.sp,
            letterSpacing = typography.letterSpacing.sp,
            fontFamily = FontResolver.resolveFontFamily(typography.variant)
        )
    }
}

/** The span style of a typography token painted with [colorToken] (its brush when it has no solid color). */
fun TextStyleToken.toTextStyle(colorToken: ColorToken): SpanStyle =
    if (colorToken.color == Color.Unspecified) {
        textStyle.copy(brush = colorToken.brush).toSpanStyle()
    } else {
        textStyle.copy(color = colorToken.color).toSpanStyle()
    }
