/*
 * Renders an onboarding survey step as a scrolling list: a heading, one single-select row per
 * survey option, and a free-text row for each option that takes typed input. The screen reads the
 * selected option ID and the typed text from the OnboardingBioItem state and reports taps, edits,
 * continue, back and skip through callbacks, so it keeps no selection of its own.
 * OtherSurveyOption turns typing into its field, or focusing it, into a selection by calling its
 * tap callback. When focused, it scrolls itself clear of the bottom inset. The keyboard is
 * dismissed when a non-text option becomes selected or when the list is tapped.
 */
package com.aa.swipe.v3.onboarding.presentation.survey

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.aa.swipe.R
import com.aa.swipe.v3.design.components.actionrow.ActionRow
import com.aa.swipe.v3.design.components.actionrow.SingleSelect
import com.aa.swipe.v3.design.components.textinput.DiscoveryMessageBarStyleHolder
import com.aa.swipe.v3.design.components.textinput.SingleRow
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingActionBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingScaffold
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingAppBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingSkipAction
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.profile.onboarding.OnboardingState
import app.profile.onboarding.SurveyOption
import app.ui.text2.Text

/**
 * Onboarding survey screen that lists tappable option cards.
 *
 * Options where [SurveyOption.requiresTextInput] is true are listed last and render an editable
 * text field.
 *
 * @param state The onboarding UI state.
 * @param onOptionSelected Called when the user taps a survey option.
 * @param onOtherTextChanged Called when the "Other" text input changes.
 * @param onContinueClick Called when the CTA bar continue button is tapped.
 * @param onBackClick Called when the user taps the back arrow.
 * @param onSkipClick Called when the user taps Skip.
 */
@Composable
fun OnboardingBrandSurveyScreen(
    state: OnboardingState.OnboardingBioItem,
    onOptionSelected: (SurveyOption) -> Unit,
    onOtherTextChanged: (String) -> Unit,
    onContinueClick: () -> Unit,
    onBackClick: () -> Unit,
    onSkipClick: () -> Unit = {},
) {
    // options holds the step's display attributes (title, CTA text, flags, progress), while the
    // selectable rows come from state.surveyOptions.
    val options = state.attributes
    val horizontalPadding = DesignTokens.Spacing.layoutMarginPage.size
    // Stable reorder (false < true): requiresTextInput options settle at the end, each group
    // retaining its original relative order.
    val orderedOptions = state.surveyOptions.sortedBy { it.requiresTextInput }
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // ID of the first free-text "Other" option, if any.
    val textInputOptionId = remember(orderedOptions) {
        // Null when no option requires text input. In that case every non-null selection dismisses
        // the keyboard. Only the first text option is exempted.
        orderedOptions.firstOrNull { it.requiresTextInput }?.id
    }

    // Dismiss the keyboard when an option other than the free-text one is selected.
    LaunchedEffect(state.selectedOptionId) {
        // Runs on first composition and on each change of the selected ID. A null selection, or
        // selecting the text option, leaves focus alone, so the keyboard stays open while typing
        // into the selected Other field.
        if (state.selectedOptionId != null && state.selectedOptionId != textInputOptionId) {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }

    // Continue is always enabled on a skippable step. Otherwise it is enabled only once any option
    // is selected.
    val actionBarEnabled = options.isSkippable || state.selectedOptionId != null
    // Tightened vertical row rhythm under future boarding (8dp) vs the 12dp everywhere else.
    val rowSpacing = if (options.isFutureBoarding) 8.dp else 12.dp
    // Title bottom padding when there's no subtitle, so that together with rowSpacing the gap
    // between the title and the first option row is 24dp.
    val headerSubtitleSpacing = if (options.subTitle == null) 24.dp - rowSpacing else 0.dp

    // Under future boarding the content draws beneath the bars, so innerPadding becomes the list's
    // content padding and the Other row's bottom inset. The back arrow appears only under future
    // boarding, and Skip only when the step is also skippable.
    OnboardingScaffold(
        bottomBar = {
            OnboardingActionBar(
                ctaText = options.ctaText ?: stringResource(id = R.string.global_btn_get_started),
                ctaEnabled = actionBarEnabled,
                onCtaClick = onContinueClick,
            )
        },
        appBar = {
            OnboardingAppBar(
                title = options.chapterLabel,
                onBackClick = if (options.isFutureBoarding) onBackClick else null,
                actions = if (options.isFutureBoarding && options.isSkippable) {
                    { OnboardingSkipAction(onSkipClick) }
                } else {
                    null
                },
                progress = options.progress,
                isFutureBoarding = options.isFutureBoarding,
            )
        },
        drawContentUnderBars = options.isFutureBoarding,
    ) { innerPadding ->
        Column(
            modifier = Modifier.clipToBounds(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = horizontalPadding)
                    // Tapping the list clears focus and so dismisses the keyboard.
                    .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
                state = listState,
                contentPadding = innerPadding,
                verticalArrangement = Arrangement.spacedBy(rowSpacing),
            ) {
                // The title and subtitle form one lazy item, so they scroll with the options and
                // get the rowSpacing gap below them.
                item {
                    Text(
                        text = options.title ?: stringResource(R.string.onboarding_anything_else),
                        modifier = Modifier.padding(bottom = headerSubtitleSpacing),
                        color = DesignTokens.Color.OnBackground.primary,
                        style = TypographyHeadingTokens.title,
                    )
                    // With a subtitle, the title's bottom padding is 0. The gap to the first row
                    // is then 28dp plus rowSpacing, e.g. 40dp at 12dp spacing.
                    options.subTitle?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(top = 12.dp, bottom = 28.dp),
                            color = DesignTokens.Color.OnBackground.primary,
                            style = TypographyBodyTokens.body,
                        )
                    }
                }

                // Every row reports the same null content type and has no key, so rows are
                // identified by position in orderedOptions.
                items(orderedOptions, contentType = { null }) { option ->
                    val isSelected = state.selectedOptionId == option.id

                    // A missing otherText is shown as an empty field.
                    if (option.requiresTextInput) {
                        OtherSurveyOption(
                            option = option,
                            isSelected = isSelected,
                            text = state.otherText.orEmpty(),
                            onTextChanged = onOtherTextChanged,
                            onTap = { onOptionSelected(option) },
                            isFutureBoarding = options.isFutureBoarding,
                            bottomPadding = innerPadding.calculateBottomPadding(),
                            maxLength = DEFAULT_OTHER_MAX_LENGTH,
                        )
                    } else {
                        // Selection is by ID equality, so options sharing an ID would all show as
                        // selected.
                        ActionRow.Selector.SingleSelect(
                            text = option.text,
                            selected = isSelected,
                            modifier = Modifier.fillMaxWidth(),
                            onClick = { onOptionSelected(option) },
                        )
                    }
                }
                // Adds 24dp after the last row, on top of the rowSpacing gap and the bottom
                // content padding.
                item {
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    }
}

/**
 * Draws a free-text survey option as a single-row text field whose hint is the option label. Under
 * future boarding it adds a rounded background and, when selected, an underline; otherwise the
 * field background itself is tinted when selected. Focusing the field, or typing non-empty text
 * while unselected, calls onTap so the option becomes selected.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun OtherSurveyOption(
    option: SurveyOption,
    isSelected: Boolean,
    text: String,
    onTextChanged: (String) -> Unit,
    onTap: () -> Unit,
    isFutureBoarding: Boolean = false,
    bottomPadding: Dp = 0.dp,
    maxLength: Int = DEFAULT_OTHER_MAX_LENGTH,
) {
    val focusRequester = remember { FocusRequester() }
    // Attached to the field's modifier and used by the focus effect to scroll the row into view.
    val rowBringInto = remember { BringIntoViewRequester() }
    // Mirrors onFocusChanged; changing it relaunches the bring-into-view effect.
    val isFocused = remember { mutableStateOf(false) }
    // Row size, used as the bring-into-view target while the field is focused.
    val rowSize = remember { mutableStateOf(IntSize.Zero) }
    // Bottom inset the focused row must clear when it is scrolled into view.
    val obscuredBottomPx = with(LocalDensity.current) { bottomPadding.toPx() }

    // Keyed on focus and inset, so it also re-runs if the bottom padding changes while the field
    // is focused. Losing focus relaunches the effect but does nothing.
    LaunchedEffect(isFocused.value, obscuredBottomPx) {
        if (isFocused.value) {
            // rowSize is IntSize.Zero until the first onSizeChanged, and the rect then covers only
            // the inset height. Example: a 128px tall row with a 160px inset requests a rect 288px
            // tall.
            val (w, h) = rowSize.value
            // Extend the target below the row by the obscured inset so the row clears it.
            rowBringInto.bringIntoView(
                Rect(0f, 0f, w.toFloat(), h.toFloat() + obscuredBottomPx),
            )
        }
    }

    // Under future boarding the field stays on the plain background, and selection is shown by the
    // outer selector background and underline instead.
    val inputBackground = if (isFutureBoarding) {
        DesignTokens.Color.background.color
    } else if (isSelected) {
        DesignTokens.Color.SelectorRow.bg_selected.color
    } else {
        DesignTokens.Color.background.color
    }
    // Used only inside rowBorderModifier, so it matters only under future boarding.
    val selectorBackground = if (isSelected) {
        DesignTokens.Color.SelectorRow.bg_selected.color
    } else {
        DesignTokens.Color.Selector.bg_default.color
    }
    val foreground = DesignTokens.Color.OnBackground.primary.color
    val shape = DesignTokens.BorderRadius.selector.radius
    // Ensures the hint ends with one colon: "Other" becomes "Other:", while "Other:" stays
    // unchanged.
    val label = if (option.text.endsWith(":")) option.text else "${option.text}:"
    // Null outside future boarding, where no custom border width is passed.
    val rowBorderWidth: Dp? = if (isFutureBoarding) 1.dp else null
    val rowBorderModifier = if (isFutureBoarding) {
        Modifier
            .clip(shape)
            .background(selectorBackground, shape)
            .drawWithContent {
                // Content is drawn first, so the underline paints over the field.
                drawContent()
                // Underline the selected row.
                if (isSelected) {
                    val stroke = 1.dp.toPx()
                    // Places the stroke inside the bottom edge. Example: at 3px per dp, a 192px
                    // tall row gets a 3px line starting at y = 189.
                    val y = size.height - stroke
                    drawRect(
                        color = foreground,
                        topLeft = Offset(0f, y),
                        size = Size(size.width, stroke),
                    )
                }
            }
    } else {
        Modifier
    }
    DiscoveryMessageBarStyleHolder.DiscoveryMessageBarStyleEmpty.SingleRow(
        value = "",
        text = text,
        onChange = { newText ->
            if (newText.length <= maxLength) {
                // Typing into an unselected row selects it before the text is reported. An edit to
                // empty text never selects. Any edit longer than maxLength is dropped whole, so a
                // paste that would push the text past 50 characters changes nothing.
                if (!isSelected && newText.isNotEmpty()) {
                    onTap()
                }
                onTextChanged(newText)
            }
        },
        hint = label,
        modifier = Modifier
            .fillMaxWidth()
            .bringIntoViewRequester(rowBringInto)
            .onSizeChanged { rowSize.value = it }
            .focusRequester(focusRequester),
        maxLength = maxLength,
        customBackground = inputBackground,
        customBorderWidth = rowBorderWidth,
        customBorderModifier = rowBorderModifier,
        boxHeight = 64.dp,
        horizontalPadding = 16.dp,
        onFocusChanged = { focused ->
            isFocused.value = focused
            if (focused && !isSelected) {
                // Focusing an unselected row selects it. A tap on the field therefore both focuses
                // and selects, and because the resulting ID matches textInputOptionId, the
                // screen's effect leaves the keyboard open.
                onTap()
            }
        },
    )
}

/**
 * Character cap for the Other text, enforced in onChange and also passed to the field as
 * maxLength.
 */
private const val DEFAULT_OTHER_MAX_LENGTH = 50
