/*
 * Renders a bordered form text field on BasicTextField, with the text state, focus requester,
 * scroll state and interaction source all passed in by the caller. Content derives line limits,
 * text style, cursor colour and a Done action from the constructor values, then builds one
 * modifier chain for sizing, border and focus. Typed input passes through
 * CharacterLimitInputTransformation before reaching textFieldState. FormTextFieldDecoration gets
 * the same TextFieldState so it can show the hint while the field is empty.
 */
package com.aa.swipe.v3.design.components.textinput

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.ext.contentScrollable
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

/** Bordered form text field with a hint, an IME "Done" action and single- or multi-line limits. */
internal class FormTextFieldContent(
    private val maxChars: Int,
    private val maxLines: Int,
    private val fixedTextFieldHeight: Dp?,
    private val focusManager: FocusManager,
    private val onDone: (() -> Unit)?,
    private val textFieldHeight: Dp,
    private val fieldModifier: Modifier,
    private val borderWidthResolved: Dp,
    private val borderColorResolved: Color,
    private val focusRequester: FocusRequester,
    private val onFocusChanged: (Boolean) -> Unit,
    private val contentPadding: Dp,
    private val textFieldState: TextFieldState,
    private val interactionSource: MutableInteractionSource,
    private val scrollState: ScrollState,
    private val isContentScrollable: State<Boolean>,
    private val hint: String,
) {
    @Composable
    fun Content() {
        // Limits input to maxChars
        val transformation = CharacterLimitInputTransformation(maxChars)

        // SingleLine wins whenever maxLines is 1, even if a fixed height is also given. In every
        // other case maxLines caps the height only when no fixed height is set.
        val lineLimits: TextFieldLineLimits = when {
            maxLines == 1 -> TextFieldLineLimits.SingleLine
            // With a fixed height, the height modifier sets the size and the lines are left
            // uncapped, so extra lines fall to the field's scrollState. For example, maxLines 4
            // with a fixed 120.dp height still yields MultiLine() with no line cap.
            fixedTextFieldHeight != null -> TextFieldLineLimits.MultiLine()
            else -> TextFieldLineLimits.MultiLine(maxHeightInLines = maxLines)
        }

        val baseStyle: TextStyle = TypographyBodyTokens.zero.textStyle
        val composedTextStyle: TextStyle = baseStyle.copy(color = DesignTokens.Color.OnBackground.primary.color)
        val cursorBrush = SolidColor(DesignTokens.Color.OnBackground.primary.color)
        val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)

        // The IME Done key clears focus first, which reaches onFocusChanged(false) through the
        // focus modifier below. It then calls onDone if one was given, so a null onDone only
        // dismisses focus.
        val keyboardDone = KeyboardActionHandler {
            focusManager.clearFocus()
            onDone?.invoke()
        }

        // Order matters here: the border is drawn around the height-constrained box. Padding is
        // added later, after the border, so the text sits inside the border rather than under it.
        val baseModifier = Modifier.fillMaxWidth()
            .contentScrollable(isContentScrollable.value)
            .then(
                if (fixedTextFieldHeight != null) {
                    // A fixed height takes precedence, and textFieldHeight is ignored in this
                    // branch.
                    Modifier.height(fixedTextFieldHeight)
                } else {
                    // Without a fixed height, textFieldHeight is only a minimum, so the field
                    // grows as lines are added.
                    Modifier.heightIn(min = textFieldHeight)
                }
            )
            .then(fieldModifier)
            .border(borderWidthResolved, borderColorResolved, RoundedCornerShape(16.dp))
            .focusRequester(focusRequester)
        // The focus callback reports only the boolean isFocused to the caller. Padding comes last
        // in the chain, so it insets the content from the border drawn above.
        BasicTextField(
            state = textFieldState,
            modifier = baseModifier.onFocusChanged { focusState -> onFocusChanged(focusState.isFocused) }
                .padding(contentPadding),
            inputTransformation = transformation,
            textStyle = composedTextStyle,
            keyboardOptions = keyboardOptions,
            onKeyboardAction = keyboardDone,
            lineLimits = lineLimits,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            decorator = FormTextFieldDecoration(maxLines, textFieldState, hint),
            scrollState = scrollState
        )
    }
}
