/*
 * Draws one tappable row for selector lists and picks its border, background and trailing mark
 * from the caller's selected, pressed and enabled flags. BaseSelectorRow lays out the full-width
 * row: a clipped border, an optional fill, an optional leading slot, body text and a trailing
 * slot. MultiSelect and SingleSelect both hand their arguments to it and differ only in the
 * trailing indicator. The row keeps no selection state, so the caller must change selected inside
 * onClick for the look to change.
 */
package com.aa.swipe.v3.design.components.actionrow

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.CheckboxScope
import com.aa.swipe.v3.design.components.Simple
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import design.tokens.TokenAccessors

/**
 * Default line limit for both variants. Text longer than this is cut off with an ellipsis.
 */
private const val BASE_MAX_LINES =2

@Composable
fun BaseSelectorRow(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    maxLines: Int,
    pressed:Boolean= false,
    onClick: () -> Unit,
    leading: @Composable (RowScope.() -> Unit)? = null,
    trailing: @Composable RowScope.() -> Unit ,
    ) {
    val shape = DesignTokens.BorderRadius.selector.radius
    // The pressed && selected case must be tested before selected alone, or it would never match.
    // For example, pressed=true and selected=true gives 1.dp, while a selected row at rest gets
    // 2.dp.
    val borderWidth = when {
        pressed && selected -> 1.dp
        selected -> 2.dp
        else -> 1.dp
    }

    // The same branch order applies here, so a pressed selected row takes the secondary color, not
    // the selected border color.
    val borderColor = when {
        pressed && selected -> DesignTokens.Color.OnBackground.secondary.color
        selected -> DesignTokens.Color.SelectorRow.border_selected.color
        else -> DesignTokens.Color.Selector.border_default.color
    }

    // No background is drawn for an unpressed, unselected row
    val backgroundColor: Color? = when {
        // A pressed row gets a fill even when unselected. If it is also selected, it uses the
        // primary fill instead of the secondary one.
        pressed && selected -> DesignTokens.Color.OnDarkBackground.primary.color
        pressed  -> DesignTokens.Color.OnDarkBackground.secondary.color
        selected -> DesignTokens.Color.SelectorRow.bg_selected.color
        else -> null
    }

    // Clip and border come before clickable, so the touch ripple stays inside the shape. Padding
    // comes after clickable, so the padded area is still part of the touch target.
    Row(
        modifier = modifier.fillMaxWidth().clip(shape).border(width = borderWidth, color = borderColor, shape = shape)
            .then(if (backgroundColor != null) Modifier.background(backgroundColor, shape) else Modifier)
            .clickable(enabled = enabled, onClick = onClick).padding(
                horizontal = 24.dp,
                vertical = 20.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leading?.invoke(this)

        // weight(1f) gives the text all the width left over, which pushes the trailing slot to the
        // end. The leading and trailing slots keep their natural size.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = TokenAccessors.typographyTokens.body.textStyle,
            color = DesignTokens.Color.OnBackground.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        )

        trailing()
    }
}

@Composable
fun ActionRow.Selector.MultiSelect(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    maxLines: Int = BASE_MAX_LINES,
    pressed:Boolean= false,
    showCheckbox: Boolean = false,
    onClick: () -> Unit,
    leading: @Composable (RowScope.() -> Unit)? = null,
) {
    BaseSelectorRow(
        text = text,
        selected = selected,
        modifier = modifier,
        enabled = enabled,
        maxLines = maxLines,
        pressed = pressed,
        onClick = onClick,
        leading = leading,
        trailing = {
            if (showCheckbox) {

                // The checkbox shows the same checked state as the row and calls the same onClick.
                // The enabled guard stops a disabled row from reacting through the checkbox.
                CheckboxScope.Simple(
                    checked = selected,
                    onCheckedChange = { if (enabled) onClick() }
                )
            }else{

                // The 24.dp box is there whether or not the check mark is drawn, so the text width
                // stays the same when selection changes.
                Box(
                    modifier = Modifier.size(24.dp),
                ) {
                    if (selected) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_check_mark),
                            contentDescription = "Selected",
                            tint = DesignTokens.Color.SelectorRow.fg_selected.color,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
            }
        }
    )
}


@Composable
fun ActionRow.Selector.SingleSelect(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    maxLines: Int = BASE_MAX_LINES,
    pressed: Boolean = false,
    onClick: () -> Unit,
    leading: @Composable (RowScope.() -> Unit)? = null,
) {


 // A selected dot is 22.dp plus 2.dp end padding, which equals the 24.dp of an unselected dot, so
 // the row does not shift. Size and padding switch at once, but the border width animates from
 // 1.dp to 7.dp. On a 22.dp circle that leaves an 8.dp hollow center.
 val dotSize: Dp = if (selected) 22.dp else 24.dp
    val borderWidth:Dp by animateDpAsState(
        targetValue = if (selected) 7.dp else 1.dp,
        label = "borderWidth"
    )
    val endPadding: Dp = if (selected) 2.dp else 0.dp


    BaseSelectorRow(
        text = text,
        selected = selected,
        modifier = modifier,
        enabled = enabled,
        maxLines = maxLines,
        pressed =pressed,
        onClick = onClick,
        leading = leading,
        trailing = {
            Box(
                modifier = Modifier.padding(end = endPadding).size(dotSize).clip(CircleShape).border(width = borderWidth,color = DesignTokens.Color.Control.bg_selected.color, shape = CircleShape)
            )
        }

    )
}
