package com.aa.swipe.ui.compose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Each weight maps to an Aspekta resource; hairline is registered as ExtraLight and heavy as
 * Black. Compose picks the closest listed weight when a requested one is absent.
 */
data class SwipeFontFamily(
    val value: FontFamily = FontFamily(
        listOf(
            Font(app.design.figma.R.font.aspekta_bold, FontWeight.Bold),
            Font(app.design.figma.R.font.aspekta_regular, FontWeight.Normal),
            Font(app.design.figma.R.font.aspekta_medium, FontWeight.Medium),
            Font(app.design.figma.R.font.aspekta_semi_bold, FontWeight.SemiBold),
            Font(app.design.figma.R.font.aspekta_light, FontWeight.Light),
            Font(app.design.figma.R.font.aspekta_thin, FontWeight.Thin),
            Font(app.design.figma.R.font.aspekta_hairline, FontWeight.ExtraLight),
            Font(app.design.figma.R.font.aspekta_heavy, FontWeight.Black),
            Font(app.design.figma.R.font.aspekta_extra_bold, FontWeight.ExtraBold),
            Font(2131296276, FontWeight.Thin),
        ),
    ),
)
