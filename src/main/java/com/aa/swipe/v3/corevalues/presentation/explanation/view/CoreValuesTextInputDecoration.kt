/*
 * Decorates the explanation BasicTextField by drawing a hint on top of the inner field. The hint
 * is shown only while the TextFieldState is empty and the shared focus flag, read through
 * isTextFieldFocused, is false.
 */
package com.aa.swipe.v3.corevalues.presentation.explanation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.ui.text2.Text

/**
 * Reads the field state and the focus flag each time it composes, so the hint appears and
 * disappears as they change.
 */
internal class CoreValuesTextInputDecoration(
    val textFieldState: TextFieldState,
    val annotatedHint: AnnotatedString,
    val isFocusedState: MutableState<Boolean>
) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable (() -> Unit)) {
        Box {
            innerTextField()
            // Hint is drawn over the field while it is empty and not focused
            if (textFieldState.text.isEmpty() && !isTextFieldFocused(isFocusedState)) {
                // Placed after innerTextField in the Box so it is drawn on top, in the tertiary
                // color.
                Text(
                    annotatedHint,
                    color = DesignTokens.Color.OnBackground.tertiary,
                    style = TypographyBodyTokens.md
                )
            }
        }
    }
}
