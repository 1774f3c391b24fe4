/*
 * Lays out a full-width title with an optional subtitle beneath it, separated by a 16dp gap.
 */
package com.aa.swipe.v3.design.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.designtokens2.ColorToken
import app.ui.text2.Text
import theme.AppTypography

/**
 * The alignment and color parameters affect only the title; a null subtitle leaves a single line
 * of text with no spacer.
 */
@Composable
fun Header(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    alignment: TextAlign = TextAlign.Start,
    color: ColorToken = DesignTokens.Color.OnBackground.primary
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = title,
            color = color,
            style = AppTypography.title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = alignment
        )
        // The subtitle does not receive the caller's color or alignment and always uses the
        // primary token, whatever color is passed for the title.
        subtitle?.let {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = it,
                color = DesignTokens.Color.OnBackground.primary,
                style = AppTypography.subtitle,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
