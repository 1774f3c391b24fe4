/*
 * Bundles one FontFamily built from the app's Aspekta font resources, pairing each file with a
 * weight so Compose picks that file when text requests the matching weight.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.ui.text.font.Font
import com.aa.swipe.R
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * The pairing is not name for name: hairline is registered as ExtraLight and heavy as Black.
 */
data class SwipeFontFamily(
    val value: FontFamily = FontFamily(
        listOf(
            Font(R.font.aspekta_bold, FontWeight.Bold),
            Font(R.font.aspekta_regular, FontWeight.Normal),
            Font(R.font.aspekta_medium, FontWeight.Medium),
            Font(R.font.aspekta_semi_bold, FontWeight.SemiBold),
            Font(R.font.aspekta_light, FontWeight.Light),
            Font(R.font.aspekta_thin, FontWeight.Thin),
            Font(R.font.aspekta_hairline, FontWeight.ExtraLight),
            Font(R.font.aspekta_heavy, FontWeight.Black),
            Font(R.font.aspekta_extra_bold, FontWeight.ExtraBold),
        ),
    ),
)
