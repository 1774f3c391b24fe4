/*
 * Wraps the Material 3 FilterChip with design token colours and a body-token label, so all
 * selector chips share one look.
 */
package com.aa.swipe.v3.design.components.chip

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

/**
 * A selector chip: a toggling filter pill labelled [text], filled while [selected]. [large] picks
 * the larger label style.
 */
@Composable
fun ChipDefaults.selector(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    large: Boolean = false,
) {
    // Only the unselected container, selected container and selected label colours are set; every
    // other chip colour, including the unselected label, keeps the FilterChipDefaults value. Large
    // uses the md label style, otherwise sm.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text = text, style = if (large) TypographyBodyTokens.md else TypographyBodyTokens.sm) },
        modifier = modifier,
        colors = FilterChipDefaults.filterChipColors(
            containerColor = DesignTokens.Color.SelectorFilter.bg_default.color,
            selectedContainerColor = DesignTokens.Color.SelectorFilter.bg_selected.color,
            selectedLabelColor = DesignTokens.Color.SelectorChip.fg_selected.color,
        ),
    )
}
