/*
 * Lazy-grid item that draws a heading from the search_across_category_name string resource, in
 * heading typography and the primary on-background color. DordaRiaComposableSingletons shares it
 * as searchHeaderTextLambda, and the object ignores its scope argument.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyHeadingTokens
import com.aa.swipe.R
import app.ui.text2.Text

/**
 * Header text item with top padding.
 */
internal object SearchHeaderText : @Composable (LazyGridItemScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The 24dp top padding separates the heading from whatever is above it in the grid.
        Text(
            text = stringResource(R.string.search_across_category_name),
            modifier = Modifier.padding(top = 24.dp),
            color = DesignTokens.Color2.OnBackground.getPrimary(),
            style = TypographyHeadingTokens.getStyle()
        )
    }
}
