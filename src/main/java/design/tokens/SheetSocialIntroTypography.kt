package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.TextStyle

/**
 * title and titleAccent are separate TextStyle tokens, each read in composition.
 */
object SheetSocialIntroTypography {
    val title: TextStyle @Composable get() = TokenAccessors.typographyOf(TokenAccessors).sheetSocialIntroTitle
    val titleAccent: TextStyle @Composable get() = TokenAccessors.typographyOf(TokenAccessors).sheetSocialIntroTitleAccent
}
