/*
 * Packages a string as column content: invoking the object on a ColumnScope draws one centered,
 * padded Text using the current theme's text color and body typography.
 */
package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.LocalAppTheme
import app.design.tokens.TypographyBodyTokens

class TooltipCardContent(
    private val text: String,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    fun ColumnScope.drawCardText() {
        Text(
            text = text,
            color = LocalAppTheme.current.colors().textColor,
            style = TypographyBodyTokens.style().textStyle,
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Implementing the function type lets an instance stand in for a ColumnScope content lambda;
     * it forwards to drawCardText.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        scope.drawCardText()
    }

}
