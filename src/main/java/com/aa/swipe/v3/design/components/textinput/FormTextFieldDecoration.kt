/*
 * Decorates the form field by stacking a hint under the editable text in a Box. The hint shows
 * only while the shared TextFieldState holds no characters.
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

internal class FormTextFieldDecoration(
    private val maxLines: Int,
    private val textFieldState: TextFieldState,
    private val hint: String,
) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        // Single-line fields centre the hint and the text vertically, while multi-line fields pin
        // both to the top so new lines grow downward.
        Box(
            modifier = Modifier,
            contentAlignment = if (maxLines == 1) Alignment.CenterStart else Alignment.TopStart,
        ) {
            if (textFieldState.text.length == 0) {
                Text(
                    text = hint,
                    color = DesignTokens.Color.OnBackground.tertiary,
                    style = TypographyBodyTokens.zero.textStyle,
                )
            }
            // Drawn after the hint, so the text and cursor paint on top of it.
            innerTextField()
        }
    }
}
