/*
 * Stacks a full-width header from the top left: an optional contextual bar, then a fixed 48dp
 * title row inset 24dp on each side, then whatever the caller supplies below. The caller's
 * modifier reaches only the outer Column. The inner bar and row start from a fresh Modifier, so
 * caller padding or size is not applied to them. Rewind state passes straight through to
 * RewindButton, which appears only when both showBar and showRewindButton are true.
 */
package com.aa.swipe.v3.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elvodex.design.components.bar.BarTopScope
import com.elvodex.design.components.bar.Contextual
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * Multipurpose header with optional title in a left-aligned row
 * and optional incremental payload in a column aligned to the upper left.
 */
@Composable
fun PageHeader(
    title: String,
    modifier: Modifier = Modifier,
    showBar: Boolean = true,
    showRewindButton: Boolean = false,
    isRewindEnabled: Boolean = false,
    onRewindClick: () -> Unit = {},
    rowContent: @Composable (RowScope.() -> Unit) = { },
    columnContent: @Composable (ColumnScope.() -> Unit) = { },
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Optional contextual bar
        if (showBar) {
            BarTopScope.Contextual(
                modifier = Modifier.fillMaxWidth()
            ) {
                // showRewindButton has no effect when showBar is false, because the button is only
                // built inside the bar's content.
                if (showRewindButton) {
                    // No style is passed, so the default Pill style is drawn. isRewindEnabled
                    // becomes the button's enabled flag, which controls both whether it can be
                    // clicked and its icon tint.
                    RewindButton(
                        onClick = onRewindClick,
                        enabled = isRewindEnabled
                    )
                }
            }
        }

        // Title row
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Title text
            Text(
                text = title,
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyHeadingTokens.md,
            )
            // rowContent shares the title's 48dp row, so any extra items follow the title to its
            // right and are centred vertically.
            rowContent()
        }

        // Column content (stuff below the header can go here)
        columnContent()
    }
}
