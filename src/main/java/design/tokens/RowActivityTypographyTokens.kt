/*
 * Supplies the activity row's four text styles, with headerHighlight kept as its own token beside
 * header so the two can be styled independently. All are read through TokenAccessors during
 * composition.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable

public object RowActivityTypographyTokens {

  public val header: TextStyleToken
    @Composable
    get() = TokenAccessors.typographyTokens.rowActivityHeader

  public val headerHighlight: TextStyleToken
    @Composable
    get() = TokenAccessors.typographyTokens.rowActivityHeaderHighlight

  public val name: TextStyleToken
    @Composable
    get() = TokenAccessors.typographyTokens.rowActivityName

  public val subhead: TextStyleToken
    @Composable
    get() = TokenAccessors.typographyTokens.rowActivitySubhead

}
