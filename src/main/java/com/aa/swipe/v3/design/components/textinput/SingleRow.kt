/*
 * Provides a single-line text field whose text is owned by the caller: the field always shows the
 * text argument, and edits reach the caller only through onChange after a length check. A
 * decoration row draws an optional fixed prefix, the hint and the editable text, with its
 * background chosen from the custom arguments. An optional error line sits below the row. A
 * remembered FocusRequester lets the field take focus on its own when autoFocus is set.
 */
package com.aa.swipe.v3.design.components.textinput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import components.AppText

/**
 * Single-line field: [value] (when not empty) as a fixed leading text, then the editable [text]
 * with [hint] shown while it is empty, and [errorMessage] below when given. Text longer than
 * [maxLength] is not accepted, so [onChange] never sees it. The IME action calls [onImeAction].
 * [customBackground], [customBorderWidth] and [customBorderModifier] restyle the row; with no
 * border width the row gets the default 16dp rounded container.
 */
@Composable
internal fun DiscoveryMessageBarStyleHolder.DiscoveryMessageBarStyleEmpty.SingleRow(
    value: String,
    text: String,
    onChange: (String) -> Unit,
    hint: String,
    modifier: Modifier = Modifier,
    maxLength: Int = Int.MAX_VALUE,
    errorMessage: String? = null,
    autoFocus: Boolean = false,
    enabled: Boolean = true,
    onImeAction: () -> Unit = {},
    customBackground: Color = Color.Unspecified,
    customBorderWidth: Dp? = null,
    customBorderModifier: Modifier = Modifier,
    boxHeight: Dp = 56.dp,
    horizontalPadding: Dp = 16.dp,
    onFocusChanged: (Boolean) -> Unit = {},
) {
    // Remembered so that the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Runs again whenever autoFocus changes, so switching it to true later also requests focus;
    // switching it to false does not clear focus.
    LaunchedEffect(autoFocus) {
        if (autoFocus) focusRequester.requestFocus()
    }
    // Color.Unspecified means no custom colour was given, and the container token is used instead;
    // this colour is drawn only when customBorderWidth is null.
    val background = if (customBackground != Color.Unspecified) customBackground else DesignTokens.Color.container.color
    Column(modifier = modifier) {
        // The field is controlled, so an edit that is not reported leaves the previous text on
        // screen. For example, with maxLength 10 and 10 characters typed, a paste that would make
        // 13 is dropped whole rather than cut to 10.
        BasicTextField(
            value = text,
            onValueChange = { if (it.length <= maxLength) onChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { onFocusChanged(it.isFocused) },
            enabled = enabled,
            singleLine = true,
            textStyle = TypographyBodyTokens.md.copy(color = DesignTokens.Color.OnBackground.primary.color),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onImeAction() }),
            cursorBrush = SolidColor(DesignTokens.Color.OnBackground.primary.color),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(boxHeight)
                        .then(if (customBorderWidth != null) customBorderModifier else Modifier.background(background, RoundedCornerShape(16.dp)))
                        .padding(horizontal = horizontalPadding),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The prefix is plain text outside the editable area, so the user cannot edit
                    // or delete it, and it never appears in onChange.
                    if (value.isNotEmpty()) {
                        AppText(
                            text = value,
                            color = DesignTokens.Color.OnBackground.primary,
                            style = TypographyBodyTokens.md,
                            modifier = Modifier.padding(end = 8.dp),
                        )
                    }
                    // The hint and the editable text share one start-aligned box, so the hint
                    // shows where typing begins and disappears with the first character.
                    Box(modifier = Modifier.heightIn(min = 24.dp), contentAlignment = Alignment.CenterStart) {
                        if (text.isEmpty()) {
                            AppText(
                                text = hint,
                                color = DesignTokens.Color.OnBackground.tertiary,
                                style = TypographyBodyTokens.md,
                            )
                        }
                        innerTextField()
                    }
                }
            },
        )
        // Only null hides this line; any other message, even an empty one, adds the line with its
        // 8dp gap.
        if (errorMessage != null) {
            AppText(
                text = errorMessage,
                color = DesignTokens.Color.error,
                modifier = Modifier.padding(top = 8.dp),
                style = TypographyBodyTokens.sm,
            )
        }
    }
}
