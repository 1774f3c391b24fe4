/*
 * Renders the core-values explanation step, where the user writes free text about the values they
 * picked, and sends each interaction through the ActionDispatcher as a
 * CoreValuesExplanationAction. The screen reads what it shows from CoreValuesExplanationState. The
 * text input mirrors state.explanationText into a local TextFieldState and reports edits back as
 * TextChanged. The source origin picks one of two layouts: edit-user mode adds a top bar with
 * close and done controls, while onboarding mode adds status bar padding and a bottom continue
 * button. Both layouts enable their confirm control only when state.isContinueEnabled is true.
 */
package com.aa.swipe.v3.corevalues.presentation.explanation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.R
import com.aa.swipe.onboarding.ui.compose.OnboardingButtonPrimary
import com.app.swipe.ui.compose.asString
import com.aa.swipe.v3.design.components.textinput.CharacterLimitInputTransformation
import corevalues.explanation.CoreValuesExplanationAction
import corevalues.explanation.CoreValuesExplanationState
import dispatch.ActionDispatcher
import com.aa.swipe.rate_card.SourceOrigin
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.ui.text2.Text

/**
 * sourceOrigin defaults to onboarding, so callers must pass EDIT_USER explicitly to get the
 * top-bar layout.
 */
@Composable
fun CoreValuesExplanationScreen(
    state: CoreValuesExplanationState,
    dispatcher: ActionDispatcher,
    modifier: Modifier = Modifier,
    sourceOrigin: SourceOrigin = SourceOrigin.ONBOARDING
) {
    // Every layout difference below branches on this one flag, so any origin other than EDIT_USER
    // gets the onboarding layout.
    val isEditUser = sourceOrigin == SourceOrigin.EDIT_USER

    // System back sends the same BackTapped action as the top-bar close icon, so the state holder
    // decides navigation instead of the platform default.
    BackHandler { onCloseClick(dispatcher) }

    // Background and status bar padding never apply together: edit mode paints the design-token
    // background, while onboarding mode insets for the status bar instead.
    Column(
        modifier = modifier
            .fillMaxSize()
            .then(if (isEditUser) Modifier.background(DesignTokens.Color.background.color) else Modifier)
            .then(if (!isEditUser) Modifier.statusBarsPadding() else Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top Bar (edit mode only)
        if (isEditUser) {
            // Done is enabled under the same condition as the onboarding continue button.
            EditModeExplanationTopBar(
                isDoneEnabled = state.isContinueEnabled,
                onBackClick = { onBackClick(dispatcher) },
                onDoneClick = { onDoneClick(dispatcher) }
            )
        }

        // weight(1f) gives this column all height left over by the top bar and the button, which
        // keeps the continue button at the bottom of the screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = DesignTokens.Spacing.layoutMarginPage.size,
                    vertical = 0.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Spacer between top bar and content
            Spacer(modifier = Modifier.height(if (isEditUser) 8.dp else 24.dp))

            // Title — smaller style in edit mode
            Text(
                text = stringResource(id = R.string.onboarding_core_values_explanation_title),
                modifier = Modifier.fillMaxWidth(),
                color = DesignTokens.Color.OnBackground.primary,
                style = if (isEditUser) TypographyBodyTokens.lg else TypographyHeadingTokens.lg
            )

            Spacer(modifier = Modifier.height(if (isEditUser) 24.dp else 40.dp))

            // Text Area
            CoreValuesTextInput(
                text = state.explanationText,
                selectedValueNames = state.selectedValueNames,
                characterLimit = state.characterLimit,
                onValueChange = { onTextChanged(dispatcher, it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(128.dp)
            )

            // The counter reads state.characterCount and state.characterLimit, not the field, so
            // it shows what the state holder has received, for example "42 / 300".
            Spacer(modifier = Modifier.height(8.dp))

            // Character counter
            Text(
                text = "${state.characterCount} / ${state.characterLimit}",
                modifier = Modifier.align(Alignment.End),
                color = DesignTokens.Color.OnBackground.secondary,
                style = TypographyBodyTokens.md
            )

            // Error
            state.error?.let { errorMsg ->
                Spacer(modifier = Modifier.height(8.dp))
                // The error text and its spacer appear only while state.error is non-null, so no
                // gap is left when there is no error.
                Text(
                    text = errorMsg,
                    modifier = Modifier.fillMaxWidth(),
                    color = DesignTokens.Color.error,
                    style = TypographyBodyTokens.md
                )
            }
        }

        // Continue Button — onboarding only
        if (!isEditUser) {
            // Rendered only in onboarding mode; edit mode confirms through the top bar's Done text
            // instead.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                OnboardingButtonPrimary(
                    text = R.string.onboarding_continue.asString(),
                    onClick = { onContinueClick(dispatcher) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.isContinueEnabled
                )
            }
        }
    }
}

/**
 * Used by the system back handler; it sends the same action as onBackClick, so both exits behave
 * the same.
 */
private fun onCloseClick(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(CoreValuesExplanationAction.BackTapped)
}

/**
 * Continue and Done both send ContinueTapped, so onboarding and edit mode share one confirm path
 * in the state holder.
 */
private fun onContinueClick(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(CoreValuesExplanationAction.ContinueTapped)
}

private fun onBackClick(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(CoreValuesExplanationAction.BackTapped)
}

private fun onDoneClick(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(CoreValuesExplanationAction.ContinueTapped)
}

/**
 * Sends the full current text on each reported edit, not just the change.
 */
private fun onTextChanged(dispatcher: ActionDispatcher, newText: String) {
    dispatcher.dispatch(CoreValuesExplanationAction.TextChanged(newText))
}

/**
 * Connects the state string to a BasicTextField backed by TextFieldState, caps input length with
 * an input transformation, and draws a hint listing the selected value names in bold.
 */
@Composable
private fun CoreValuesTextInput(
    text: String,
    selectedValueNames: List<String>,
    characterLimit: Int,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The field keeps its own text buffer; it starts empty and is filled from text by the first
    // effect below.
    val textFieldState = rememberTextFieldState()
    // Passed to the decoration, which draws the hint only while this value is false.
    val isFocused = remember { mutableStateOf(false) }
    // Keyed on characterLimit so that a new limit creates a new transformation instead of keeping
    // the old limit.
    val characterLimitTransformation = remember(characterLimit) {
        CharacterLimitInputTransformation(characterLimit)
    }

    // Sync external text changes into field state
    LaunchedEffect(text) {
        // The equality check skips the write when the field already matches, for example when the
        // state returns text the user just typed, so the cursor is not moved.
        if (textFieldState.text.toString() != text) {
            // Replaces the whole buffer and puts the cursor at the end.
            textFieldState.setTextAndPlaceCursorAtEnd(text)
        }
    }

    // Report user edits to the caller
    LaunchedEffect(textFieldState.text) {
        // Runs again whenever the field content changes, including writes made by the sync effect
        // above.
        val newText = textFieldState.text.toString()
        // Skipping equal text prevents a loop: text synced in from state already matches, so it is
        // not sent back as TextChanged.
        if (newText != text) {
            onValueChange(newText)
        }
    }

    // The hint is built from three localized pieces: the lead-in, the suffix, and the joiner
    // placed before the last name.
    val hintPlaceholder = stringResource(id = R.string.onboarding_core_values_explanation_placeholder)
    val hintSuffix = stringResource(id = R.string.onboarding_core_values_explanation_placeholder_suffix)
    val hintLastJoiner = stringResource(id = R.string.onboarding_core_values_explanation_placeholder_last_joiner)

    // Rebuilt only when the names or one of the three pieces change.
    val annotatedHint = remember(selectedValueNames, hintPlaceholder, hintSuffix, hintLastJoiner) {
        buildAnnotatedString {
            append(hintPlaceholder)
            // Example with A, B, C (size 3): index 0 is below 1 and gets ", ", index 1 equals 1
            // and gets the last joiner, index 2 gets nothing, giving lead-in, "A, B", joiner, "C",
            // suffix. A single name gets no separator, and an empty list gives just the lead-in
            // and the suffix.
            selectedValueNames.forEachIndexed { index, name ->
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(name)
                }
                if (index < selectedValueNames.size - 2) {
                    append(", ")
                } else if (index == selectedValueNames.size - 2) {
                    append(hintLastJoiner)
                }
            }
            append(hintSuffix)
        }
    }

    // The cursor uses the white color resource at 70% alpha and the selection background uses it
    // at 25%, while the handle stays fully opaque.
    val whiteColor = colorResource(id = R.color.white)
    val cursorVisualColor = whiteColor.copy(alpha = 0.7f)
    val selectionColor = whiteColor.copy(alpha = 0.25f)

    // Remembered so the same selection colors object is reused while both colors stay the same.
    val textSelectionColors = remember(whiteColor, selectionColor) {
        TextSelectionColors(
            handleColor = whiteColor,
            backgroundColor = selectionColor
        )
    }

    // The text color comes from the design tokens, while the cursor and selection colors come from
    // the white resource.
    val textStyle = TypographyBodyTokens.md.copy(
        color = DesignTokens.Color.OnBackground.primary.color,
        letterSpacing = 0.2.sp
    )

    // Clip and border share the 12.dp radius so the outline matches the clipped area; the padding
    // comes after the border, so it moves the text inside the outline.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(
                width = 1.dp,
                color = DesignTokens.Color.OnBackground.tertiary.color,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(16.dp)
    ) {
        // Applies the custom selection colors to this field only.
        CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
            // MultiLine with maxHeightInLines = 5 limits the field to five lines inside the fixed
            // 128.dp box, and the decorator draws the hint over the inner field.
            BasicTextField(
                state = textFieldState,
                modifier = Modifier.fillMaxSize(),
                inputTransformation = characterLimitTransformation,
                textStyle = textStyle,
                lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 5),
                cursorBrush = SolidColor(cursorVisualColor),
                decorator = CoreValuesTextInputDecoration(
                    textFieldState = textFieldState,
                    annotatedHint = annotatedHint,
                    isFocusedState = isFocused
                )
            )
        }
    }
}

/**
 * Returns the current value of the focus flag; the decoration calls it to decide whether to draw
 * the hint, and reading .value during composition makes that composition update when the flag
 * changes.
 */
internal fun isTextFieldFocused(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * CenterAlignedTopAppBar is an experimental Material 3 API, so it needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EditModeExplanationTopBar(
    isDoneEnabled: Boolean,
    onBackClick: () -> Unit,
    onDoneClick: () -> Unit,
) {
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = stringResource(id = R.string.edit_user_core_values_title),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.mdBold
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The close icon calls onBackClick, which sends BackTapped.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = stringResource(id = R.string.edit_user_close),
                    tint = DesignTokens.Color.OnBackground.primary.color
                )
            }
        },
        actions = {
            Text(
                text = stringResource(id = R.string.edit_user_core_values_edit_title),
                modifier = Modifier
                    .clickable(enabled = isDoneEnabled, onClick = { onDoneClick() })
                    .padding(end = 16.dp),
                color = if (isDoneEnabled) {
                    // Primary color marks Done as active; the disabled branch uses the muted
                    // quaternary token, and clickable(enabled = false) ignores taps.
                    DesignTokens.Color.primary
                } else {
                    DesignTokens.Color.OnBackground.quaternary
                },
                style = TypographyBodyTokens.mdBold
            )
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = DesignTokens.Color.background.color,
            titleContentColor = DesignTokens.Color.OnBackground.primary.color
        )
    )
}
