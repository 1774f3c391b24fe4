/*
 * Legal text style built from the medium semantic body typography. The color is set to the on-dark
 * primary color and the weight to SemiBold, and copy keeps the token's other fields.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import design.tokens.ModeColor
import design.tokens.SemanticBodyTypographyTokens

val LegalTextStyleProvider: @Composable () -> TextStyle = {
    SemanticBodyTypographyTokens.medium
        .textStyle
        .copy(color = ModeColor.OnDarkBackground.primary.color, fontWeight = FontWeight.SemiBold)
}
