/*
 * Renders a message as secondary-coloured body text, centred across the full width it is given.
 * fillMaxWidth is chained after the caller's modifier, so any constraints the caller sets apply
 * first.
 */
package com.aa.swipe.v3.account.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import components.AppText
import theme.AppTheme
import theme.AppTypography

/**
 * A one-line status message shown at the bottom of the account screen.
 */
@Composable
fun StatusMessage(
    message: String,
    modifier: Modifier = Modifier,
) {
    AppText(
        text = message,
        color = AppTheme.Colors.Content.secondary,
        style = AppTypography.bodyMedium,
        textAlign = TextAlign.Center,
        modifier = modifier.fillMaxWidth(),
    )
}
