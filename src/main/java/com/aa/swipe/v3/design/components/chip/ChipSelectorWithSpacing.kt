/*
 * Draws a pill-shaped, clickable chip holding a caller-supplied icon, the text and an optional NEW
 * label in one row. Colours, stroke and selection come in as parameters; the chip itself holds no
 * state.
 */
package com.aa.swipe.v3.design.components.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designtokens2.ColorToken

/**
 * A pill-shaped selector button: [leftIcon] then [text], spaced apart, on [buttonColor] (filled
 * with [backgroundColor] behind it) and outlined with [strokeColor]. [isSelected] and
 * [showNewLabel] are the caller's state; a tap calls [onSelectionButtonClick].
 */
@Composable
fun ChipShapes.selectorWithSpacing(
    text: String,
    isSelected: Boolean,
    onSelectionButtonClick: () -> Unit,
    showNewLabel: Boolean,
    leftIcon: @Composable () -> Unit,
    backgroundColor: Color,
    buttonColor: ColorToken,
    strokeColor: Color,
    strokeWidth: Dp,
    textColor: Color,
    iconColor: Color,
    modifier: Modifier = Modifier,
) {
    // Fifty percent corners on each side make the ends fully round, whatever the chip's height.
    val shape = RoundedCornerShape(50)
    // Two backgrounds stack: the solid backgroundColor first, then the buttonColor brush over it,
    // so a translucent or gradient token shows on the solid colour. The border is drawn on top,
    // and clickable before padding makes the padding tappable.
    Box(
        modifier = modifier
            .background(backgroundColor, shape)
            .background(buttonColor.brush, shape)
            .border(BorderStroke(strokeWidth, strokeColor), shape)
            .clickable(onClick = onSelectionButtonClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
    ) {
        // Icon, text and NEW label sit 6dp apart and are centred vertically.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Content reading LocalContentColor, such as a Material 3 Icon with its default tint,
            // takes iconColor; the colour applies only to leftIcon.
            CompositionLocalProvider(LocalContentColor provides iconColor) {
                leftIcon()
            }
            Text(text = text, color = textColor)
            if (showNewLabel) {
                // A fixed, untranslated label in the same colour as the text, placed after it.
                Text(text = "NEW", color = textColor)
            }
        }
    }
}
