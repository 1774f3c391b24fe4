/*
 * Returns the row title text style from TokenAccessors.typographyTokens, reading it on each
 * composable call.
 */
package design.tokens

import tokens.TextStyleToken

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

@Immutable
public object RowTypographyTokens {

    @Composable
    public fun getTitle(): TextStyleToken = TokenAccessors.typographyTokens.rowTitle
}
