package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable

/**
 * title and titleAccent are separate TextStyleToken tokens, each read in composition.
 */
object SheetSocialIntroTypography {
    val title: TextStyleToken @Composable get() = TokenAccessors.typographyTokens.sheetSocialIntroTitle
    val titleAccent: TextStyleToken @Composable get() = TokenAccessors.typographyTokens.sheetSocialIntroTitleAccent
}
