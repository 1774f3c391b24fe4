/*
 * Renders a full-width onboarding text field with a placeholder and a thin underline, styled from
 * the theme locals. A Box stacks a placeholder Text under a BasicTextField and shows the
 * placeholder only while the value is empty. The field's drawBehind modifier calls drawUnderline
 * to paint a line along its bottom edge. The field is controlled: it shows value and reports each
 * edit through onValueChange, so the caller must hold the text state.
 */
package com.aa.swipe.onboarding.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

@Composable
fun OnboardingTextInput(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String = "",
    label: String? = null,
    singleLine: Boolean = false,
) {
    // Read here in composition because the drawBehind lambda is not composable and cannot read
    // theme locals itself.
    val underlineColor = SwipeThemeV1Locals.colorScheme.outline
    // The same size is used by the placeholder and the field.
    val fontSize = SwipeThemeV1Locals.fontSize.body
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The placeholder is emitted before the field, so the field draws on top of it, and it
        // goes away once one character is entered.
        if (value.isEmpty()) {
            Text(
                text = placeholder,
                modifier = Modifier.align(Alignment.CenterStart),
                style =
                    TextStyle(
                        color = SwipeThemeV1Locals.colorScheme.onSurfaceVariant,
                        fontSize = fontSize,
                        fontWeight = FontWeight.Normal,
                    ),
            )
        }
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier =
                Modifier.drawBehind {
                    drawUnderline(underlineColor, this)
                }.fillMaxWidth(),
            readOnly = false,
            textStyle =
                TextStyle(
                    color = SwipeThemeV1Locals.colorScheme.onSurface,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = SwipeThemeV1Locals.fontFamily,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            singleLine = singleLine,
        )
    }
}

// Draws a 1dp line along the bottom edge of the field.
private fun drawUnderline(
    color: Color,
    drawScope: DrawScope,
) {
    val canvasWidth = drawScope.size.width
    val canvasHeight = drawScope.size.height
    // Both ends use y equal to the canvas height, so the line runs along the bottom edge. The 1dp
    // stroke is converted to pixels, for example 3px at density 3.
    drawScope.drawLine(
        color = color,
        start = Offset(x = 0f, y = canvasHeight),
        end = Offset(x = canvasWidth, y = canvasHeight),
        strokeWidth = with(drawScope) { 1.dp.toPx() },
    )
}
