/*
 * Draws a full-width text row whose background and text colours change together with isSelected.
 * Long text is cut at maxLines with an ellipsis. Only the Connection type adds a line under the
 * text.
 */
package com.elvodex.v3.design.components.actionrow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.designtokens2.tokenBackground
import app.ui.text2.Text

/**
 * A tappable text row. A selected row takes the selector-row colours; a connection row is closed
 * by a divider like the connection rows.
 */
@Composable
fun ActionRow(
    type: ActionRowType,
    text: String,
    isSelected: Boolean,
    maxLines: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background and the click sit on the Column, not on the Text, so the 16dp padding around
    // the label is coloured and tappable too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .tokenBackground(
                if (isSelected) DesignTokens.Color.SelectorRow.bg_selected else DesignTokens.Color.Surface.bg,
            )
            .clickable(onClick = onClick),
    ) {
        // maxLines comes straight from the caller, so with Ellipsis any text longer than that ends
        // in '…' on its last line.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            text = text,
            color = if (isSelected) DesignTokens.Color.SelectorRow.fg_selected else DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.lg,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
        )
        // A Plain row gets no divider, so a run of plain rows has no separators unless the caller
        // adds them.
        if (type == ActionRowType.Connection) {
            HorizontalDivider(color = DesignTokens.Color.Surface.border.color)
        }
    }
}
