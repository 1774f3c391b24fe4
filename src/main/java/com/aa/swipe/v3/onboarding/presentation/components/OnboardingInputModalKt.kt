/*
 * Shows a full-screen bottom sheet where the user types one text answer, then hands the result to
 * onDone or closes through onDismiss. OnboardingInputModal owns the sheet state and coroutine
 * scope, and tells InputModalContent when to focus the field. InputModalContent keeps the typed
 * text and shows either a header with a text area or, when isFutureBoarding is set, a layout with
 * a blurred background image, an answer field and a done button. Every close or finish path first
 * runs hideKeyboard, then awaits sheetState.hide() and a short delay, and only then calls the
 * caller's callback.
 */
package com.aa.swipe.v3.onboarding.presentation.components

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import graphics.blur.BlurSourceState
import com.aa.swipe.v3.design.components.blur.backdropBlurChild
import com.aa.swipe.v3.design.components.blur.backdropBlurSource
import com.aa.swipe.v3.design.components.textinput.TextArea
import com.aa.swipe.v3.design.components.textinput.TextInputs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.designtokens2.tokenBackground
import app.design.tokens.DesignTokens
import app.ui.text2.Text
import tokens.ColorTokens
import typography.AppTypography
import typography.HeadlineTypography

/**
 * Bottom sheet modal for entering text input (e.g., essay questions).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnboardingInputModal(
    title: String,
    description: String,
    initialValue: String?,
    characterLimit: Int,
    onDismiss: () -> Unit,
    onDone: (String) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    isFutureBoarding: Boolean = false
) {
    // skipPartiallyExpanded makes the sheet open straight to Expanded, and the focus checks below
    // compare against that state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // The controller can be null, so hideKeyboard also falls back to the system
    // InputMethodManager.
    val keyboardController = LocalSoftwareKeyboardController.current
    val view = LocalView.current

    // Window insets are zeroed here, so the content applies system-bar and keyboard padding
    // itself. Without a drag handle, the sheet closes through onDismissRequest or the content's
    // cancel and done actions.
    ModalBottomSheet(
        onDismissRequest = {
            hideKeyboard(view, focusManager, keyboardController)
            onDismiss()
        },
        modifier = modifier
            .fillMaxSize()
            .wrapContentHeight(),
        sheetState = sheetState,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // Read inside the sheet content, so this view can belong to a different window than the
        // outer view. The content's close paths pass it to hideKeyboard for its window token.
        val sheetView = LocalView.current
        // During a hide, targetValue turns Hidden before currentValue does. So in the default
        // branch focus stops being requested as soon as the sheet starts closing, while the
        // isFutureBoarding branch stays true until currentValue changes.
        val shouldRequestFocus = if (isFutureBoarding) {
            // For FutureBoarding, request focus once the sheet is expanded
            sheetState.currentValue == SheetValue.Expanded
        } else {
            // Otherwise wait until the sheet has settled in the expanded state
            sheetState.targetValue == SheetValue.Expanded && sheetState.currentValue == SheetValue.Expanded
        }

        // Both callbacks hide the keyboard at once but defer the caller's callback until the sheet
        // has animated away. If the scope is cancelled because this composable leaves composition,
        // the callback is never called.
        InputModalContent(
            title = title,
            description = description,
            initialValue = initialValue,
            characterLimit = characterLimit,
            shouldRequestFocus = shouldRequestFocus,
            onDismiss = {
                hideKeyboard(view, focusManager, keyboardController, sheetView)
                scope.launch {
                    // hide() suspends until the sheet reaches Hidden; only after that and the
                    // delay does the caller learn of the dismissal.
                    sheetState.hide()
                    delay(100) // Wait for animation to complete
                    onDismiss()
                }
            },
            onDone = { essay ->
                hideKeyboard(view, focusManager, keyboardController, sheetView)
                scope.launch {
                    sheetState.hide()
                    delay(100) // Wait for animation to complete
                    onDone(essay)
                }
            },
            modifier = Modifier.fillMaxSize(),
            subtitle = subtitle,
            isFutureBoarding = isFutureBoarding
        )
    }
}

/**
 * The actual modal content: a full screen FutureBoarding layout or a header with a text area
 */
@Composable
private fun InputModalContent(
    title: String,
    description: String,
    initialValue: String?,
    characterLimit: Int,
    shouldRequestFocus: Boolean,
    onDismiss: () -> Unit,
    onDone: (String) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    isFutureBoarding: Boolean = false
) {
    // Remembered without a key, so the first initialValue seeds the text and later changes to it
    // are ignored; a null initialValue starts the text as an empty string.
    var text by remember {
        mutableStateOf(initialValue ?: "")
    }
    // One-way latch: it only ever goes from false to true, so a field gets its focus trigger at
    // most once even if the sheet state flickers.
    var shouldFocusTextInput by remember {
        mutableStateOf(false)
    }

    // Track when the component becomes visible and enabled - set focus trigger once
    LaunchedEffect(shouldRequestFocus) {
        // Once the latch is true, later values of shouldRequestFocus (including false) leave it
        // unchanged.
        if (shouldRequestFocus && !shouldFocusTextInput) {
            shouldFocusTextInput = true
        }
    }

    // This branch replaces a null subtitle with an empty string and a blank description with a
    // string resource, then returns before the default layout is built.
    if (isFutureBoarding) {
        FutureBoardingInputModalContent(
            title = title,
            subtitle = subtitle ?: "",
            description = if (description.isBlank()) stringResource(2131953316) else description,
            value = text,
            characterLimit = characterLimit,
            shouldRequestFocus = shouldFocusTextInput,
            onValueChange = { text = it },
            onDismiss = onDismiss,
            onDone = onDone,
            modifier = modifier
        )
        return
    }

    // systemBarsPadding keeps the header clear of the status bar, because the sheet passes zero
    // insets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .tokenBackground(ColorTokens.background())
            .systemBarsPadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The touch target is widened to the minimum interactive size while the box itself is
            // sized 24dp; tapping it runs the animated dismiss.
            Box(
                modifier = Modifier
                    .minimumInteractiveComponentSize()
                    .size(24.dp)
                    .clickable(onClick = onDismiss),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(2131231380),
                    contentDescription = "Cancel",
                    modifier = Modifier.size(16.dp),
                    tint = ColorTokens.OnBackground.primary().color
                )
            }

            Text(
                text = title,
                color = ColorTokens.OnBackground.primary(),
                style = AppTypography.label()
            )

            // Finishes with the current text even when it is blank. The isFutureBoarding done
            // button, by contrast, is disabled for blank text.
            Text(
                text = stringResource(2131952808),
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onDone(text) },
                color = ColorTokens.accent(),
                style = AppTypography.label()
            )
        }

        Column(
            modifier = Modifier.padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size)
        ) {
            // weight(1f) lets the text area box take the height left in the column after the
            // header and spacers.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Length is capped through maxLength, and the keyboard's done action submits the
                // same text as the header action; focus follows the one-way latch.
                TextInputs.Outlined.TextArea(
                    header = subtitle ?: "",
                    value = text,
                    onValueChange = { text = it },
                    placeholder = description,
                    helperText = "",
                    maxLength = characterLimit,
                    maxLines = 10,
                    onDone = { onDone(text) },
                    minHeight = 128.dp,
                    requestFocus = shouldFocusTextInput
                )
            }
        }

        // Fixed gap below the text area.
        Spacer(modifier = Modifier.height(16.dp))
        // This spacer grows by the keyboard height, so the text area shrinks instead of being
        // covered by the keyboard.
        Spacer(modifier = Modifier.imePadding())
    }
}

/**
 * FutureBoarding-specific input modal content with a blurred background image
 */
@Composable
private fun FutureBoardingInputModalContent(
    title: String,
    subtitle: String,
    description: String,
    value: String,
    characterLimit: Int,
    shouldRequestFocus: Boolean,
    onValueChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onDone: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Create blur state once
    val blurState = remember { BlurSourceState() }

    // Layers the background image under the content column, both filling the sheet.
    Box(modifier = modifier.fillMaxSize()) {
        // The image is registered as the blur source in blurState, and the done button blurs
        // through that same state, so both must receive the same instance.
        Image(
            painter = painterResource(2131231987),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .tokenBackground(ColorTokens.background())
                .backdropBlurSource(blurState),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
        ) {
            // Same header layout as the default branch, but with a different cancel icon at 24dp
            // and no done action.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .minimumInteractiveComponentSize()
                        .size(24.dp)
                        .clickable(onClick = onDismiss),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(2131231382),
                        contentDescription = "Cancel",
                        modifier = Modifier.size(24.dp),
                        tint = ColorTokens.OnBackground.primary().color
                    )
                }

                Text(
                    text = title,
                    color = ColorTokens.OnBackground.primary(),
                    style = AppTypography.label()
                )

                // Third row child matching the close box's 24dp size, so SpaceBetween places the
                // title between the close box and this spacer.
                Spacer(modifier = Modifier.size(24.dp))
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size)
            ) {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 8.dp),
                    color = ColorTokens.OnBackground.primary(),
                    style = HeadlineTypography.subtitle()
                )

                // Character Count
                Text(
                    text = "${value.length}/$characterLimit",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 4.dp),
                    color = ColorTokens.OnBackground.secondary(),
                    style = AppTypography.caption(),
                    textAlign = TextAlign.End
                )

                // A fifth of the screen height, but never less than 136dp
                val fieldHeight = (LocalConfiguration.current.screenHeightDp.dp / 5).coerceAtLeast(136.dp)

                // Height example: a 900dp screen gives 900 / 5 = 180dp, while a 600dp screen gives
                // 120dp, which is raised to the 136dp floor.
                FutureBoardingAnswerField(
                    value = value,
                    onValueChange = {
                        if (it.length <= characterLimit) {
                            // An edit that would exceed the limit is dropped whole, not truncated.
                            // For example, with a limit of 10, pasting 3 characters into a
                            // 9-character value gives 12 and is rejected, so the field keeps its 9
                            // characters.
                            onValueChange(it)
                        }
                    },
                    hint = description,
                    shouldRequestFocus = shouldRequestFocus,
                    height = fieldHeight
                )

                // Takes the leftover height so the done button sits at the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))

                // Enabled only for non-blank text, so an answer of spaces alone cannot be
                // submitted. The padding chain lifts the button above both the navigation bar and
                // the keyboard.
                FutureBoardingDoneButton(
                    text = stringResource(2131952808),
                    enabled = value.isNotBlank(),
                    blurState = blurState,
                    onClick = { onDone(value) },
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .navigationBarsPadding()
                        .imePadding()
                )
            }
        }
    }
}

/**
 * FutureBoarding-specific answer field with a bottom line
 */
@Composable
private fun FutureBoardingAnswerField(
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    shouldRequestFocus: Boolean,
    height: Dp
) {
    // Remembered so the same requester stays attached to the text field across recompositions.
    val focusRequester = remember { FocusRequester() }
    val lineColor = ColorTokens.OnBackground.primary().color

    // Keyed on shouldRequestFocus, so the request runs when the flag becomes true and not on every
    // recomposition. runCatching swallows the exception requestFocus throws when the requester is
    // not yet attached to a focus target.
    LaunchedEffect(shouldRequestFocus) {
        if (shouldRequestFocus) {
            // Ignore focus requester exceptions
            runCatching {
                focusRequester.requestFocus()
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .tokenBackground(ColorTokens.Surface.input())
            .drawBehind {
                // One dp converted to pixels, so the underline keeps the same visual thickness at
                // any density.
                val strokeWidth = 1.dp.toPx()
                // Centres the stroke half its width above the bottom edge so all of it stays
                // inside the box. For example, a 2px stroke in a 300px box is drawn at y = 299 and
                // covers 298 to 300.
                val y = size.height - strokeWidth / 2

                // Drawn before the inner padding, so the line spans the full width. The clip above
                // rounds only the top corners, leaving the underlined bottom edge square.
                drawLine(
                    color = lineColor,
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = strokeWidth
                )
            }
            .padding(16.dp)
    ) {
        // The field fills the padded area, and the focus requester is attached here, which the
        // LaunchedEffect above depends on.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxSize()
                .focusRequester(focusRequester),
            textStyle = AppTypography.body().textStyle.copy(color = ColorTokens.OnBackground.primary().color),
            cursorBrush = SolidColor(ColorTokens.OnBackground.primary().color),
            decorationBox = { innerTextField ->
                if (value.isEmpty()) {
                    // The hint is shown only while the value is empty and is drawn under the inner
                    // text field, so the cursor appears over it.
                    Text(
                        text = hint,
                        color = ColorTokens.OnBackground.secondary(),
                        style = AppTypography.body()
                    )
                }
                innerTextField()
            }
        )
    }
}

/**
 * FutureBoarding-specific done button: blurred when enabled, solid when disabled
 */
@Composable
private fun FutureBoardingDoneButton(
    text: String,
    enabled: Boolean,
    blurState: BlurSourceState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // RoundedCornerShape(50) means 50 percent of the smaller side, so the 52dp button has fully
    // rounded ends.
    val shape = RoundedCornerShape(50)

    // Apply different background styling based on enabled state
    val backgroundModifier = if (enabled) {
        // When enabled, the background is the blurred image region behind the button, clipped to
        // the same pill shape.
        Modifier.backdropBlurChild(
            state = blurState,
            blurRadius = 16.dp,
            shape = shape
        )
    } else {
        // When disabled, a solid token colour replaces the blur.
        Modifier.tokenBackground(ColorTokens.OnBackground.disabled())
    }

    // The clip comes before the background so both styles stay inside the pill. The border uses
    // the same shape, and clicks are ignored while disabled.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(shape)
            .then(backgroundModifier)
            .border(1.dp, ColorTokens.OnBackground.primary().color, shape)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Secondary text colour marks the disabled state, alongside the solid background.
        Text(
            text = text,
            color = if (enabled) {
                ColorTokens.OnBackground.primary()
            } else {
                ColorTokens.OnBackground.secondary()
            },
            style = AppTypography.label()
        )
    }
}

/**
 * Utility function to hide keyboard and clear focus
 */
private fun hideKeyboard(
    view: View,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    targetView: View = view
) {
    // Passing true forces focus to be cleared even if the focused element would otherwise keep it.
    focusManager.clearFocus(true)
    // Uses Compose's controller when one is provided; otherwise this step is skipped.
    keyboardController?.hide()
    // The safe cast yields null if the service is not an InputMethodManager, and the fallback is
    // then skipped.
    val inputMethodManager = targetView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Hides the keyboard through the platform, using the target view's window token. The sheet's
    // content passes its own view here, while onDismissRequest uses the default, the outer view.
    inputMethodManager?.hideSoftInputFromWindow(targetView.windowToken, 0)
}
