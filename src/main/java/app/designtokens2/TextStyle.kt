package app.designtokens2

import androidx.compose.ui.unit.sp

/**
 * Builds the Compose text style of a typography token: the family and weight names are resolved
 * by [FontTokenResolver] (a weight name containing "italic" also gives the italic style); sizes are
 * in sp.
 */
fun TextStyle(
    fontFamily: String,
    fontWeight: String,
    fontSize: Int,
    lineHeight: Int,
    letterSpacing: Float,
): androidx.compose.ui.text.TextStyle =
    androidx.compose.ui.text.TextStyle(
        fontFamily = FontTokenResolver.resolveFontFamily(fontFamily),
        fontWeight = FontTokenResolver.resolveFontWeight(fontFamily, fontWeight),
        fontStyle = FontTokenResolver.resolveFontStyle(fontWeight),
        fontSize = fontSize.sp,
        lineHeight = lineHeight.sp,
        letterSpacing = letterSpacing.sp,
    )
