/*
 * Declares the TextInput receiver object and a message field with a send button, built on
 * MessageTextFieldContent. The field keeps its own TextFieldState, which starts empty, and a
 * snapshot flow reports each change. The remembered scroll, offset, focus and line-count states
 * are passed into the shared content together with the row scope.
 */
package com.aa.swipe.v3.design.components.textinput

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.aa.swipe.R

/** The text input components: TextInput.MessageNew(...). */
object TextInput

/**
 * Message field: the typed text grows up to [maxLines] lines, every change is reported through
 * [onValueChange], and the send button calls [onDone].
 */
@Composable
fun TextInput.MessageNew(
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    hint: String = "",
    maxChars: Int = Int.MAX_VALUE,
    onFocusChanged: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
) {
    // No initial text is taken and onDone gets no text, so the caller has to keep the latest value
    // from onValueChange; nothing here clears the field after the send button is pressed.
    val textFieldState = rememberTextFieldState()
    val scrollState = rememberScrollState()
    val translationOffsetY = remember { mutableFloatStateOf(0f) }
    val isTextFieldFocused = remember { mutableStateOf(false) }
    val currentLineCount = remember { mutableIntStateOf(1) }

    // Every emitted text is forwarded, as TextValueChangeLambda does.
    LaunchedEffect(textFieldState) {
        snapshotFlow { textFieldState.text.toString() }.collect(TextValueChangeLambda(onValueChange))
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Unlike MessageTextInput, this passes the caller's onFocusChanged through and builds the
        // input transformation from maxChars.
        MessageTextFieldContent(
            maxLines,
            this,
            onFocusChanged,
            textFieldState,
            CharacterLimitInputTransformation(maxChars),
            scrollState,
            translationOffsetY,
            isTextFieldFocused,
            hint,
            currentLineCount,
        ).Content()
        TextButton(onClick = onDone) {
            Text(text = stringResource(R.string.CTA_send))
        }
    }
}
