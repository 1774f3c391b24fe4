/*
 * Renders the centered label for the secondary outlined button. The text comes from a string
 * resource and uses the primary foreground color and base label style.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.design.tokens.ColorK
import app.design.tokens.TypographyK
import com.aa.swipe.R
import user.summary.ButtonScope
import app.ui.text2.Text

internal object OutlinedButtonLabelComposable {
    /**
     * As a ButtonScope extension, this can only be called inside a button's content. Turning soft
     * wrap off and allowing one line keeps the label on a single line instead of wrapping.
     */
    @Composable
    fun ButtonScope.renderOutlinedButtonLabel() {
        Text(
            text = stringResource(R.string.discovery_matched_secondary),
            color = ColorK.content.primary.fg,
            style = TypographyK.labelBase,
            textAlign = TextAlign.Center,
            softWrap = false,
            maxLines = 1,
        )
    }
}
