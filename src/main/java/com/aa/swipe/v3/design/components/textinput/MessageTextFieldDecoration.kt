/*
 * Decorates the message field by overlaying a hint on the editable text in a top-aligned Box. The
 * hint shows only while the shared TextFieldState holds no text.
 */
package com.aa.swipe.v3.design.components.textinput

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.ui.text2.Text

internal class MessageTextFieldDecoration(
    private val textFieldState: TextFieldState,
    private val hint: String,
) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Unlike the form decoration, the input comes before the hint here. Later Box children
            // draw on top, so the hint paints over the empty inner field.
            innerTextField()
            if (textFieldState.text.length == 0) {
                Text(
                    text = hint,
                    color = DesignTokens.Color.OnBackground.tertiary,
                    style = TypographyBodyTokens.zero.textStyle,
                )
            }
        }
    }
}
