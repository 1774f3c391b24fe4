/*
 * Renders a message composer: a padded outer surface holding a rounded, bordered field, with a
 * text input on the left and a send button on the right. MessageInputBar reads the screen
 * configuration and input limits from composition locals and chooses the line cap. It then passes
 * text, callbacks and a shared FocusRequester down to TextFieldSection and SendButtonSection. The
 * text is hoisted, so the caller owns inputText and must store what onInputTextChanged hands back.
 * The send button fades with isEnabled and can show a number above it.
 */
package app.messages.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.e2p.dal.ColorRoles.error
import com.e2p.dal.TypographyRoles.caption
import com.e2p.feature.messaging.presentation.messages.components.MessageInputBar.Background
import com.e2p.feature.messaging.presentation.messages.components.MessageInputBar.BorderColor
import com.e2p.feature.messaging.presentation.messages.components.MessageInputBar.BorderWidth
import com.e2p.feature.messaging.presentation.messages.components.MessageInputBar.CornerRadius
import com.e2p.feature.messaging.presentation.messages.components.MessageInputBar.CursorColor
import com.e2p.feature.messaging.presentation.messages.components.MessageInputBar.HintColor
import com.e2p.feature.messaging.presentation.messages.components.MessageInputBar.MinHeight
import com.e2p.feature.messaging.presentation.messages.components.MessageInputBar.SmallDeviceSwDpThreshold
import com.e2p.feature.messaging.presentation.messages.components.MessageInputBar.Text
import com.e2p.feature.messaging.presentation.messages.components.MessageInputBar.TextColor
import com.e2p.feature.messaging.presentation.messages.components.SendButton.Background as SendBackground
import com.e2p.feature.messaging.presentation.messages.components.SendButton.CornerRadius as SendCornerRadius
import com.e2p.feature.messaging.presentation.messages.components.SendButton.IconTint
import com.e2p.feature.messaging.presentation.messages.components.SendButton.Size
import app.design.AppTheme2
import app.design.toColorValue
import io.wondrous.sns.util.extensions.toColor
import app.chat.messaging.LocalMessageInputLimits
import text.util.truncateGraphemes

/**
 * The only state kept here is the remembered FocusRequester; everything else is recomputed on each
 * recomposition from the parameters and composition locals.
 */
@Composable
fun MessageInputBar(
    inputText: String,
    hintText: String,
    isEnabled: Boolean,
    maxLength: Int,
    maxLines: Int,
    counterThreshold: Int,
    onInputTextChanged: (String) -> Unit,
    onInputTapped: () -> Unit,
    onSendClicked: () -> Unit,
    focusRequestId: Int,
    modifier: Modifier = Modifier,
) {
    // The counter only shows once the value is 50 or below
    val showCounter = counterThreshold <= 50
    val configuration = LocalConfiguration.current
    val limits = LocalMessageInputLimits.current
    // On devices whose smallest width is below the themed threshold, the line cap from
    // LocalMessageInputLimits replaces the maxLines parameter, so that parameter has no effect
    // there.
    val smallDevice = configuration.smallestScreenWidthDp.dp < AppTheme2.spacing.resolve(SmallDeviceSwDpThreshold)
    val textFieldMaxLines = if (smallDevice) limits.maxLines else maxLines
    // remember keeps one requester across recompositions, so the instance attached to the text
    // field is the same one the effect below calls.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on focusRequestId, so this runs again only when the id changes; zero or negative ids
    // are ignored. A caller moving from 1 to 2 gets focus and keyboard again, while passing 2
    // twice does nothing.
    LaunchedEffect(focusRequestId) {
        if (focusRequestId > 0) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme2.colors.colorFor(Background).toColorValue())
            .padding(
                horizontal = AppTheme2.spacing.md.dp,
                vertical = AppTheme2.spacing.md.dp,
            ),
    ) {
        // Clipping before the background makes the fill follow the rounded corners, and the border
        // uses the same radius so the outline and fill line up. heightIn sets only a floor, so the
        // box grows with extra lines.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = AppTheme2.spacing.resolve(MinHeight))
                .clip(AppTheme2.cornerRadii.resolveRadius(CornerRadius))
                .background(AppTheme2.colors.colorFor(Background).toColorValue())
                .border(
                    AppTheme2.spacing.resolve(BorderWidth),
                    AppTheme2.colors.colorFor(BorderColor).toColorValue(),
                    AppTheme2.cornerRadii.resolveRadius(CornerRadius),
                )
                .padding(
                    horizontal = AppTheme2.spacing.lg.dp,
                    vertical = AppTheme2.spacing.md.dp,
                ),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Bottom alignment keeps the send button at the lower edge while a multi-line field
            // grows upward.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom,
            ) {
                // weight(1f) gives the text field all the width the send button leaves free.
                TextFieldSection(
                    inputText = inputText,
                    hintText = hintText,
                    maxLength = maxLength,
                    onInputTextChanged = onInputTextChanged,
                    onInputTapped = onInputTapped,
                    focusRequester = focusRequester,
                    maxLines = textFieldMaxLines,
                    modifier = Modifier.weight(1f),
                )
                // counterThreshold is both the visibility test and the number shown: 30 shows
                // "30", while 60 hides the counter.
                SendButtonSection(
                    enabled = isEnabled,
                    showCounter = showCounter,
                    counterLimit = counterThreshold,
                    counterValueSource = maxLength,
                    onClick = onSendClicked,
                )
            }
        }
    }
}

/**
 * Stacks the hint under a transparent BasicTextField, passes each edit through truncateGraphemes
 * with maxLength before it reaches the caller, and reports a tap each time the field gains focus.
 */
@Composable
fun RowScope.TextFieldSection(
    inputText: String,
    hintText: String,
    maxLength: Int,
    onInputTextChanged: (String) -> Unit,
    onInputTapped: () -> Unit,
    focusRequester: FocusRequester,
    maxLines: Int,
    modifier: Modifier = Modifier,
) {
    // Holds the previous focus state, so the focus callback can tell a false-to-true change apart
    // from repeated focused events.
    var focused by remember { mutableStateOf(false) }
    Box(modifier = modifier.align(Alignment.CenterVertically)) {
        // The hint sits in the same Box beneath the field and is drawn only while the text is
        // empty, so it disappears with the first character.
        if (inputText.isEmpty()) {
            MaterialText(
                text = hintText,
                style = AppTheme2.typography.resolve(Text)
                    .copy(color = AppTheme2.colors.colorFor(HintColor).toColorValue()),
            )
        }
        // The displayed value always comes from the caller, so the field shows the shortened text
        // only if the caller stores the string it receives from onInputTextChanged.
        BasicTextField(
            value = inputText,
            onValueChange = { newText ->
                onInputTextChanged(truncateGraphemes(newText, maxLength))
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    // Report a tap only when focus is newly gained
                    if (focusState.isFocused && !focused) {
                        onInputTapped()
                    }
                    // Updating after the check is what lets the check compare against the old
                    // state; doing it first would make the condition never true and no tap would
                    // be reported.
                    focused = focusState.isFocused
                },
            textStyle = AppTheme2.typography.resolve(Text)
                .copy(color = AppTheme2.colors.colorFor(TextColor).toColorValue()),
            maxLines = maxLines,
            cursorBrush = AppTheme2.colors.colorFor(CursorColor),
        )
    }
}

/**
 * The whole column, counter and button together, fades in and out with enabled. Inside it, the
 * counter has its own fade driven by showCounter.
 */
@Composable
fun RowScope.SendButtonSection(
    enabled: Boolean,
    showCounter: Boolean,
    counterLimit: Int,
    counterValueSource: Int,
    onClick: () -> Unit,
) {
    val backgroundColor = AppTheme2.colors.colorFor(SendBackground).toColorValue()
    val iconTint = AppTheme2.colors.colorFor(IconTint).toColorValue()
    AnimatedVisibility(
        visible = enabled,
        modifier = Modifier.align(Alignment.Bottom),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Because this state is remembered inside the animated content, it is rebuilt from
            // counterLimit whenever the column re-enters composition after a full fade-out.
            val counterValue = remember { mutableIntStateOf(counterLimit) }
            // The shown value is only updated while the counter is visible
            LaunchedEffect(counterLimit, showCounter) {
                // When showCounter turns false the value is left untouched, so the fading-out text
                // keeps its last number instead of jumping to a limit above 50.
                if (showCounter) {
                    counterValue.intValue = counterLimit
                }
            }
            AnimatedVisibility(
                visible = showCounter,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                SendButtonCounterText(value = counterValue.intValue)
            }
            // The outer Box supplies the themed size, shape and fill. The IconButton inside uses
            // the same size, so its touch area matches the visible square.
            Box(
                modifier = Modifier
                    .size(AppTheme2.spacing.resolve(Size))
                    .clip(AppTheme2.cornerRadii.resolveRadius(SendCornerRadius))
                    .background(backgroundColor),
                contentAlignment = Alignment.Center,
            ) {
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.size(AppTheme2.spacing.resolve(Size)),
                ) {
                    Icon(
                        painter = painterResource(counterValueSource),
                        contentDescription = "Send message",
                        tint = iconTint,
                    )
                }
            }
        }
    }
}

/**
 * Draws the counter in the caption style tinted with the default error color, with bottom padding
 * to separate it from the button below.
 */
@Composable
private fun SendButtonCounterText(
    value: Int,
) {
    MaterialText(
        text = value.toString(),
        modifier = Modifier.padding(bottom = AppTheme2.spacing.sm.dp),
        style = AppTheme2.typography.resolve(caption.defaultRole)
            .copy(color = AppTheme2.colors.colorFor(error.default).toColorValue()),
    )
}
