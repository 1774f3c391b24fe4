/*
 * Draws a 24dp checkbox that crossfades between checked and outline drawables over 150ms. It keeps
 * no state of its own: callers pass the current value and get the negated value back on click.
 * Both CheckboxScope variants go through CheckboxCrossfade, one as a bare clickable box and the
 * other inside a row that owns the click.
 */
package com.aa.swipe.v3.design.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

@Composable
fun CheckboxCrossfade(
    checked: Boolean,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // Applies the fixed 24dp size to the caller's modifier, and the clickable is chained after it.
    val size = 24.dp.let { if (onCheckedChange != null) modifier.size(it) else modifier.size(it) }
    Crossfade(
        targetState = checked,
        modifier = size.then(if (onCheckedChange != null) Modifier.clickable { onCheckedChange(!checked) } else Modifier),
        animationSpec = tween(150),
        label = "checkbox_crossfade"
    ) { isChecked ->
        Image(
            painter = painterResource(
                if (isChecked) R.drawable.ic_check_box_checked_interactive
                else R.drawable.ic_check_box_outline_interactive
            ),
            contentDescription = contentDescription
        )
    }
}

/**
 * Always clickable, because the callback is required and is forwarded unchanged.
 */
@Composable
fun CheckboxScope.Simple(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null
) {
    CheckboxCrossfade(
        checked = checked,
        modifier = modifier,
        contentDescription = contentDescription,
        onCheckedChange = onCheckedChange
    )
}

@Composable
fun CheckboxScope.WithLabel(
    checked: Boolean,
    label: String,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.clickable { onCheckedChange(!checked) },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no callback the box is not a second click target, so a tap anywhere in the row, the
        // box included, reaches the row's clickable once; no content description is passed either.
        CheckboxCrossfade(checked = checked)
        Text(
            text = label,
            style = TypographyBodyTokens.md,
            color = DesignTokens.Color.OnBackground.primary
        )
    }
}
