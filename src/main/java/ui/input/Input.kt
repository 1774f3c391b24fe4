/*
 * Draws a one-time code entry as a row of fixed-size boxes, while a single BasicTextField behind
 * them holds the real text and the keyboard. The caller owns code: onValueChange only forwards
 * accepted input, so the boxes always show what the caller passes back in. Each box shows the
 * character of code at its index.
 */
package ui.input

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyHeadingTokens
import app.ui.text2.Text

/** The input components: Input.AuthenticationCode(...). */
object Input

/**
 * One-time code field: [codeLength] digit boxes over a numeric text field. Only digits are taken
 * and at most [codeLength] of them. [showError] draws the boxes in the error colour. The keyboard
 * offers Next (calling [onDoneOrNext]) while [showNext] is true, otherwise Done.
 */
@Composable
fun Input.AuthenticationCode(
    code: String,
    onCodeChanged: (String) -> Unit,
    codeLength: Int,
    showError: Boolean,
    showNext: Boolean,
    onDoneOrNext: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A rejected edit is dropped with no callback. Pasting 7 digits into a 6-box field, or typing
    // any non-digit, leaves the code as it was.
    BasicTextField(
        value = code,
        onValueChange = { input ->
            if (input.length <= codeLength && input.all { it.isDigit() }) onCodeChanged(input)
        },
        modifier = modifier,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = if (showNext) ImeAction.Next else ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onNext = { onDoneOrNext() }),
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A box is drawn for every index below codeLength, including those past the typed
                // code.
                repeat(codeLength) { index ->
                    val borderColor = when {
                        // The error colour overrides the highlight, so all boxes switch to it
                        // together.
                        showError -> DesignTokens.Color.error.color
                        // The box at index code.length is the next one to fill. With code "12" and
                        // codeLength 6, box 2 gets the primary border and boxes 0, 1 and 3 to 5
                        // get the tertiary one. A full code highlights no box.
                        index == code.length -> DesignTokens.Color.OnBackground.primary.color
                        else -> DesignTokens.Color.OnBackground.tertiary.color
                    }
                    Box(
                        modifier = Modifier
                            .size(width = 44.dp, height = 56.dp)
                            .border(1.dp, borderColor, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // getOrNull gives empty text for boxes beyond the typed digits.
                        Text(
                            text = code.getOrNull(index)?.toString().orEmpty(),
                            color = DesignTokens.Color.OnBackground.primary,
                            style = TypographyHeadingTokens.md,
                        )
                    }
                }
            }
        },
    )
}
