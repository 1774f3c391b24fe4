/*
 * Builds a message bar as a container column holding a row with the shared message field and an
 * action button, plus an optional remaining-characters line beneath. The field's text lives in a
 * remembered TextFieldState seeded from text; a snapshot flow reports its changes outward, and the
 * button reads the same state when pressed. The scroll, offset, focus and line-count states are
 * remembered here and handed to MessageTextFieldContent together with the row scope.
 */
package com.aa.swipe.v3.design.components.textinput

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.InputTransformation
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.designtokens2.tokenBackground
import components.AppText

/**
 * Message bar of the discovery style: the field starts with [text], every change is reported
 * through [onValueChange], and the [actionLabel] button reports the current text through
 * [onAction]. [inputTransformation] limits what can be typed; [remainingCharacters] is shown
 * under the field when not empty. While [isExpanded] the bar loses its rounded corners, so it
 * meets the screen edges.
 */
@Composable
internal fun DiscoveryMessageBarStyleHolder.MessageTextInput(
    text: String,
    hint: String,
    actionLabel: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    inputTransformation: InputTransformation,
    isExpanded: Boolean,
    remainingCharacters: String,
    onValueChange: (String) -> Unit,
    onAction: (String) -> Unit,
) {
    // The text argument only seeds the state when it is first remembered; a different text passed
    // on a later recomposition does not replace what is in the field.
    val textFieldState = rememberTextFieldState(text)
    val scrollState = rememberScrollState()
    val translationOffsetY = remember { mutableFloatStateOf(0f) }
    val isTextFieldFocused = remember { mutableStateOf(false) }
    val currentLineCount = remember { mutableIntStateOf(1) }

    // Every emitted text is forwarded, as TextValueChangeLambda does.
    LaunchedEffect(textFieldState) {
        // snapshotFlow emits the current text as soon as collection starts, so onValueChange first
        // receives the seeded text, and afterwards it is called only when the text differs from
        // the last emission.
        snapshotFlow { textFieldState.text.toString() }.collect(TextValueChangeLambda(onValueChange))
    }

    Column(
        modifier = modifier.tokenBackground(
            DesignTokens.Color.container,
            if (isExpanded) RectangleShape else RoundedCornerShape(24.dp),
        ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            // The arguments are positional, so their order must match MessageTextFieldContent's
            // parameters; this bar passes an empty focus callback.
            MessageTextFieldContent(
                maxLines,
                this,
                {},
                textFieldState,
                inputTransformation,
                scrollState,
                translationOffsetY,
                isTextFieldFocused,
                hint,
                currentLineCount,
            ).Content()
            // Reads the field state at the moment of the press, so onAction gets the text as typed
            // even if the caller never passed it back in through text.
            TextButton(onClick = { onAction(textFieldState.text.toString()) }) {
                Text(text = actionLabel)
            }
        }
        if (remainingCharacters.isNotEmpty()) {
            AppText(
                text = remainingCharacters,
                color = DesignTokens.Color.OnBackground.primary,
                modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
                style = TypographyBodyTokens.sm,
            )
        }
    }
}
