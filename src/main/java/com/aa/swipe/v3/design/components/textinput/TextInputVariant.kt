/*
 * Declares a pair of empty objects used only as a namespace, and a multi-line text field owned by
 * the caller, set beneath an optional label and above optional helper text. The field shows the
 * value argument and reports edits through onValueChanged only when they stay within maxLength.
 * Its placeholder and typed text are drawn in one padded box.
 */
package com.aa.swipe.v3.design.components.textinput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import components.AppText

/** The text input variants: TextInputVariant.MultiRow.TextInput(...). */
object TextInputVariant {
    /**
     * Used only as the receiver for the extension function below; it holds no state.
     */
    object MultiRow
}

/**
 * Multi-line field: [label] above, [helperText] below (each shown only when not empty), and
 * [placeholder] while [value] is empty. Text longer than [maxLength] is not accepted, so
 * [onValueChanged] never sees it. The field is at least [minLines] lines and [minHeight] tall.
 */
@Composable
fun TextInputVariant.MultiRow.TextInput(
    label: String,
    value: String,
    onValueChanged: (String) -> Unit,
    placeholder: String,
    helperText: String,
    modifier: Modifier = Modifier,
    maxLength: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    backgroundColor: Color = Color.Unspecified,
    minHeight: Dp = 0.dp,
) {
    Column(modifier = modifier) {
        if (label.isNotEmpty()) {
            AppText(
                text = label,
                color = DesignTokens.Color.OnBackground.primary,
                modifier = Modifier.padding(bottom = 8.dp),
                style = TypographyBodyTokens.sm,
            )
        }
        // An edit that is not reported leaves value unchanged, so the field keeps its previous
        // text, and an over-long paste is dropped whole rather than trimmed. backgroundColor is
        // used as given, with no fallback to the container token as in SingleRow. With no line cap
        // the field grows with its content, and its height is at least minLines lines plus 16dp of
        // padding above and below, or minHeight if that is larger.
        BasicTextField(
            value = value,
            onValueChange = { if (it.length <= maxLength) onValueChanged(it) },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = minHeight)
                .background(backgroundColor, RoundedCornerShape(16.dp)),
            textStyle = TypographyBodyTokens.sm.copy(color = DesignTokens.Color.OnBackground.primary.color),
            minLines = minLines,
            cursorBrush = SolidColor(DesignTokens.Color.OnBackground.primary.color),
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.padding(16.dp)) {
                    // The placeholder sits under the inner text field in the same padded box, so
                    // it takes the typing position and disappears with the first character.
                    if (value.isEmpty()) {
                        AppText(
                            text = placeholder,
                            color = DesignTokens.Color.OnBackground.tertiary,
                            style = TypographyBodyTokens.sm,
                        )
                    }
                    innerTextField()
                }
            },
        )
        if (helperText.isNotEmpty()) {
            AppText(
                text = helperText,
                color = DesignTokens.Color.OnBackground.primary,
                modifier = Modifier.padding(top = 8.dp),
                style = TypographyBodyTokens.sm,
            )
        }
    }
}
