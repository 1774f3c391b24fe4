package com.aa.swipe.v3.design.components.textinput

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import components.AppText

/** The outlined text inputs: TextInputs.Outlined.TextArea(...). */
object TextInputs {
    object Outlined
}

/**
 * Outlined multi-line field: [header] above and [helperText] below (each shown only when not
 * empty), [placeholder] while the field is empty. Text beyond [maxLength] is not accepted; the
 * field is at least [minHeight] tall and grows up to [maxLines]. The IME Done action clears focus
 * and calls [onDone]. With [requestFocus] the field takes focus once shown. Every change of the
 * text is reported through [onValueChange]; [value] is the starting text.
 */
@Composable
fun TextInputs.Outlined.TextArea(
    header: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    helperText: String,
    modifier: Modifier = Modifier,
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = Int.MAX_VALUE,
    onDone: (() -> Unit)? = null,
    minHeight: Dp = 0.dp,
    requestFocus: Boolean = false,
) {
    val textFieldState = rememberTextFieldState(value)
    val scrollState = rememberScrollState()
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = remember { mutableStateOf(false) }
    val isContentScrollable = remember { derivedStateOf { scrollState.maxValue > 0 } }

    LaunchedEffect(textFieldState) {
        snapshotFlow { textFieldState.text.toString() }.collect(TextValueChangeLambda(onValueChange))
    }
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            focusRequester.requestFocus()
        }
    }

    Column(modifier = modifier) {
        if (header.isNotEmpty()) {
            AppText(
                text = header,
                color = DesignTokens.Color.OnBackground.primary,
                modifier = Modifier.padding(bottom = 8.dp),
                style = TypographyBodyTokens.sm,
            )
        }
        // The outline is stronger while the field has focus.
        FormTextFieldContent(
            maxChars = maxLength,
            maxLines = maxLines,
            fixedTextFieldHeight = null,
            focusManager = LocalFocusManager.current,
            onDone = onDone,
            textFieldHeight = minHeight,
            fieldModifier = Modifier,
            borderWidthResolved = 1.dp,
            borderColorResolved = if (isFocused.value) {
                DesignTokens.Color.OnBackground.primary.color
            } else {
                DesignTokens.Color.OnBackground.quaternary.color
            },
            focusRequester = focusRequester,
            onFocusChanged = { isFocused.value = it },
            contentPadding = 16.dp,
            textFieldState = textFieldState,
            interactionSource = interactionSource,
            scrollState = scrollState,
            isContentScrollable = isContentScrollable,
            hint = placeholder,
        ).Content()
        if (helperText.isNotEmpty()) {
            AppText(
                text = helperText,
                color = DesignTokens.Color.OnBackground.secondary,
                modifier = Modifier.padding(top = 8.dp),
                style = TypographyBodyTokens.sm,
            )
        }
    }
}
