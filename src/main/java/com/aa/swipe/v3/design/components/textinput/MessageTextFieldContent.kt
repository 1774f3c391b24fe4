/*
 * Renders a message input as a weighted child of the caller's Row, built on BasicTextField with
 * caller-supplied state, input transformation and scroll state. Content copies focus into
 * isTextFieldFocused before notifying onFocusChanged. It writes each laid-out line count into
 * currentLineCount and shifts the field vertically by translationOffsetY at draw time.
 * MessageTextFieldDecoration reads the same TextFieldState to draw the hint.
 */
package com.aa.swipe.v3.design.components.textinput

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

internal class MessageTextFieldContent(
    private val maxLines: Int,
    private val thisRow: RowScope,
    private val onFocusChanged: (Boolean) -> Unit,
    private val textFieldState: TextFieldState,
    private val inputTransformation: InputTransformation,
    private val scrollState: ScrollState,
    private val translationOffsetY: State<Float>,
    private val isTextFieldFocused: MutableState<Boolean>,
    private val hint: String,
    private val currentLineCount: MutableIntState,
) {
    @Composable
    fun Content() {
        // Unlimited lines when maxLines is Int.MAX_VALUE, otherwise capped at maxLines
        val lineLimits: TextFieldLineLimits = if (maxLines == Int.MAX_VALUE) {
            TextFieldLineLimits.MultiLine()
        } else {
            TextFieldLineLimits.MultiLine(maxHeightInLines = maxLines)
        }

        // Shifts the field vertically by the current offset
        val translationYModifier = Modifier.graphicsLayer {
            // The value is read inside the graphicsLayer block, so a change updates the layer
            // without recomposing Content. The shift is visual only and does not move the field's
            // layout bounds.
            translationY = translationOffsetY.value
        }
        // The shared focus flag is written before onFocusChanged runs, so a callback that reads
        // isTextFieldFocused already sees the new value.
        val onFocusChangedCapture: (FocusState) -> Unit = { focusState ->
            isTextFieldFocused.value = focusState.isFocused; onFocusChanged(focusState.isFocused)
        }
        // weight exists only in RowScope, so the passed-in row scope is used. This lets the field
        // take the row width left over once the other children are measured.
        val textFieldModifier = with(thisRow) { Modifier.weight(1f) }
            .then(translationYModifier).onFocusChanged(onFocusChangedCapture)
        val baseStyle = TypographyBodyTokens.zero.textStyle
        val composedTextStyle = baseStyle.copy(color = DesignTokens.Color.OnBackground.primary.color)
        val decoration = MessageTextFieldDecoration(textFieldState, hint)

        BasicTextField(
            state = textFieldState,
            modifier = textFieldModifier,
            textStyle = composedTextStyle,
            lineLimits = lineLimits,
            inputTransformation = inputTransformation,
            scrollState = scrollState,
            onTextLayout = { getTextLayoutResult ->
                val result = getTextLayoutResult()
                if (result != null) {
                    // Updated only when a layout result exists. For example, a message wrapping to
                    // 3 lines sets the count to 3, even when maxLines caps the visible height
                    // lower.
                    currentLineCount.intValue = result.lineCount
                }
            },
            cursorBrush = SolidColor(DesignTokens.Color.OnBackground.primary.color),
            decorator = decoration,
        )
    }
}
