package textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import app.tokens.SpacingToken
import app.tokens.applySpacingPadding
import theme.AppTheme

/**
 * The post's multi-line text field: shows [hint] in [hintStyle] while [value] is empty; the text is
 * drawn in [textStyle], or [focusedTextStyle] while the field has focus. Every edit goes to
 * [onValueChange]; the caller decides whether to apply it.
 */
@Composable
fun PostTextField(
    modifier: Modifier = Modifier,
    value: String,
    hint: String,
    textStyle: TextStyle,
    hintStyle: TextStyle,
    focusedTextStyle: TextStyle,
    contentPadding: SpacingToken,
    onValueChange: (String) -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { focused = it.isFocused },
        textStyle = (if (focused) focusedTextStyle else textStyle)
            .copy(color = AppTheme.Colors.Content.primary.color),
        cursorBrush = SolidColor(AppTheme.colors.primary.color),
        decorationBox = { innerTextField ->
            Box(modifier = Modifier.applySpacingPadding(contentPadding)) {
                if (value.isEmpty()) {
                    Text(
                        text = hint,
                        style = hintStyle,
                        color = AppTheme.Colors.Content.tertiary.color,
                    )
                }
                innerTextField()
            }
        },
    )
}
