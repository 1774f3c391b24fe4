/*
 * Draws the matched screen's title from a string resource, using the tertiary on-background color
 * token and the base body text style.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.design.tokens.ColorK
import app.design.tokens.TypographyK
import com.aa.swipe.R
import app.ui.text2.Text

internal object MatchedTitleComposable {
    @Composable
    fun renderTitle() {
        Text(
            text = stringResource(R.string.discovery_matched_title),
            color = ColorK.content.onBackground.tertiary,
            style = TypographyK.bodyBase,
        )
    }
}
