/*
 * Renders the sentence-builder flow as a full-screen stack: a stage backdrop, a background story
 * image and an image matrix sit behind a cross-fading front layer that shows either the
 * blank-question screen or the summary. The question screen sends SentenceBuilderAction values
 * through the dispatcher for taps on blanks, option pills, the see-more sheet, the skip button and
 * the exit dialog. While the state reports initializing, the card and pills get a no-op
 * dispatcher. A SubcomposeLayout measures the centered sentence card first, then uses its height
 * to size the pills area and place the tradition icon. The pills section measures its own title
 * and gives the chip FlowRow the remaining height, folding overflow into a see-more chip.
 */
package com.aa.swipe.v3.sentencebuilder.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import com.aa.swipe.R
import com.aa.swipe.swiper.model.config.CallaRoSectionItemIcon
import com.aa.swipe.v3.design.components.chip.Chips
import com.aa.swipe.v3.design.components.chip.SelectorChip
import com.aa.swipe.v3.sentencebuilder.presentation.model.BlankStatus
import com.aa.swipe.v3.sentencebuilder.presentation.model.BlankUiModel
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderAction
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderCardModel
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderState
import com.aa.swipe.v3.sentencebuilder.presentation.view.BackgroundStoryImage
import com.aa.swipe.v3.sentencebuilder.presentation.view.ImageMatrix
import com.aa.swipe.v3.sentencebuilder.presentation.view.SentenceBuilderChapterTopBar
import com.aa.swipe.v3.sentencebuilder.presentation.view.SentenceBuilderSkipButton
import com.aa.swipe.v3.sentencebuilder.presentation.view.SentenceBuilderSummary
import com.aa.swipe.v3.sentencebuilder.presentation.view.TraditionIcon
import components.AppText
import dispatch.Dispatcher
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import app.sentencebuilder.SentenceBuilderBlank
import app.sentencebuilder.SentenceBuilderOption
import theme.AppTheme
import theme.AppTypography
import tokens.solidBackground
import app.designtokens2.tokenBackground
import java.util.Locale

/**
 * Children of the outer Box are drawn in order, so the stage backdrop is at the bottom, then the
 * story image, then the image matrix, and the animated front content is on top. The backdrop,
 * image and matrix react to isSummary directly, outside the front transition.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SentenceBuilderScreen(
    state: SentenceBuilderState.Screen,
    dispatcher: Dispatcher,
) {
    // Only the Summary subtype counts as summary here. Every other Screen state, including
    // BlankQuestion, is treated as the writer or boarding stage.
    val isSummary = state is SentenceBuilderState.Summary

    Box(modifier = Modifier.fillMaxSize()) {
        // Resolve the screen-level chapter from either the blank-question or the summary state.
        val chapter =
            (state as? SentenceBuilderState.BlankQuestion)?.chapter
                ?: (state as? SentenceBuilderState.Summary)?.chapter

        // A non-null chapter from either state selects the boarding backdrop, whether or not the
        // screen is the summary.
        StageBackground(isSummary = isSummary, isBoarding = chapter != null)

        BackgroundStoryImage(
            backGround = state.backgroundImage,
            isSummary = isSummary,
            modifier = Modifier.fillMaxSize(),
        )

        ImageMatrix(
            traditionIcon = state.traditionIcon,
            isSummary = isSummary,
            modifier = Modifier.align(Alignment.TopCenter),
        )

        // The transition's currentState and targetState differ only while a change is animating.
        // So the morph flag below is true only during the fade from a completed question into the
        // summary, and false once the transition settles.
        val frontTransition = updateTransition(state, label = "Front Transition")
        val morphIntoSummary = shouldMorphIntoSummary(frontTransition.currentState, frontTransition.targetState)

        // This shared-transition scope and the AnimatedContent scope are both handed to the
        // summary, so its shared elements can animate against the outgoing question content.
        SharedTransitionLayout {
            frontTransition.AnimatedContent(
                transitionSpec = {
                    fadeIn(animationSpec = tween(500)) togetherWith
                        fadeOut(animationSpec = tween(500))
                },
                // All blank questions share one key so moving between them does not re-run the transition.
                contentKey = {
                    if (it is SentenceBuilderState.BlankQuestion) {
                        QUESTION_FRONT_KEY
                    } else {
                        // Non-question states are keyed by their own contentKey. When that key
                        // changes, the 500 ms cross-fade runs again even if the state type stays
                        // the same.
                        it.contentKey
                    }
                },
            ) { currentState ->
                when (currentState) {
                    is SentenceBuilderState.BlankQuestion ->
                        BlankQuestionContent(
                            state = currentState,
                            dispatcher = dispatcher,
                        )

                    is SentenceBuilderState.Summary ->
                        SentenceBuilderSummary(
                            state = currentState,
                            sharedTransitionScope = this@SharedTransitionLayout,
                            animatedVisibilityScope = this@AnimatedContent,
                            morphIntoSummary = morphIntoSummary,
                            dispatcher = dispatcher,
                            modifier = Modifier.padding(top = TOP_BAR_HEIGHT).padding(horizontal = SCREEN_EDGE_MARGIN),
                        )

                    else -> Unit
                }
            }
        }
    }
}

/**
 * Picks one backdrop with a fixed precedence: boarding first, then summary, then writer. For
 * example, isBoarding = true with isSummary = true still yields FutureBoarding.
 */
@Composable
private fun StageBackground(
    isSummary: Boolean,
    isBoarding: Boolean,
) {
    val stage =
        when {
            isBoarding -> StageBackdrop.FutureBoarding
            isSummary -> StageBackdrop.Summary
            else -> StageBackdrop.Writer
        }

    // Only FutureBoarding draws anything (the paper image); the other two stages leave the layer
    // empty. Because the exit is KeepUntilTransitionsFinished, the outgoing stage stays fully
    // visible until the incoming 500 ms fade-in ends and is then removed at once.
    AnimatedContent(
        targetState = stage,
        modifier = Modifier.fillMaxSize(),
        transitionSpec = {
            fadeIn(animationSpec = tween(500)) togetherWith ExitTransition.KeepUntilTransitionsFinished
        },
        label = "Stage Background",
    ) { currentStage ->
        if (currentStage == StageBackdrop.FutureBoarding) {
            FutureVisionPaper()
        }
    }
}

/**
 * Single content key shared by every BlankQuestion state in the front AnimatedContent.
 */
private const val QUESTION_FRONT_KEY = "sentence_builder_question_front"

/**
 * True only when moving from a question whose isComplete is set to a Summary. For example, a
 * question with isComplete = false going to Summary gives false, and Summary to Summary gives
 * false.
 */
private fun shouldMorphIntoSummary(
    from: SentenceBuilderState.Screen,
    to: SentenceBuilderState.Screen,
): Boolean {
    val question = from as? SentenceBuilderState.BlankQuestion
    return question != null && question.isComplete && to is SentenceBuilderState.Summary
}

/**
 * Builds the question screen: a top bar, the card-and-pills layout, and, driven by state flags,
 * the see-more bottom sheet and the exit dialog. The top bar, sheet and dialog always use the real
 * dispatcher; only the card and pills are gated while initializing.
 */
@Composable
private fun BlankQuestionContent(
    state: SentenceBuilderState.BlankQuestion,
    dispatcher: (SentenceBuilderAction) -> Unit,
) {
    // The effect exists only while isInitializing is true. It sends ScreenDisplayed once on
    // entering composition. If the flag turns false and later true again, the effect leaves and
    // re-enters composition and sends the action again.
    if (state.isInitializing) {
        LaunchedEffect(Unit) { dispatcher(SentenceBuilderAction.ScreenDisplayed) }
    }

    // While initializing, the card and pills ignore input.
    val contentDispatcher: (SentenceBuilderAction) -> Unit =
        if (state.isInitializing) {
            // Remembered so the no-op lambda keeps the same instance across recompositions,
            // instead of becoming a new parameter value for the card and pills each time.
            remember { { _: SentenceBuilderAction -> } }
        } else {
            dispatcher
        }

    Scaffold(
        topBar = {
            val chapter = state.chapter
            if (chapter != null) {
                // With a chapter, the chapter bar shows progress and gets the unfiltered
                // dispatcher, so it stays interactive while the card and pills are blocked.
                SentenceBuilderChapterTopBar(
                    chapter = chapter,
                    progress = state.progress,
                    modifier = Modifier.statusBarsPadding(),
                    dispatcher = dispatcher,
                )
            } else {
                // Without a chapter, the fallback title is built as "title (current/count)". For
                // example, title "Future", currentIndex 2 and blankCount 4 give "Future (2/4)".
                TopBar(
                    title = "${state.title} (${state.currentIndex}/${state.blankCount})",
                    onBackClick = { dispatcher(SentenceBuilderAction.SkipTapped) },
                )
            }
        },
        containerColor = AppTheme.Colors.background.color,
    ) { paddingValues ->
        Box(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
        ) {
            // Receives contentDispatcher, so taps on blanks and pills are dropped while
            // initializing.
            CenteredCardWithPillsBelow(
                state = state,
                onAction = contentDispatcher,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

    if (state.showSeeMoreOptions) {
        // Keyed by the current blank index, so any state held inside the sheet is discarded and
        // rebuilt when the current blank changes while the sheet is showing.
        key(state.currentBlank.blankIndex) {
            SentenceBuilderOptionsBottomSheet(
                title = state.currentBlank.categoryLabel,
                options = state.currentBlank.options,
                selectedPosition = state.seeMoreSelectedPosition,
                onSelect = { position -> dispatcher(SentenceBuilderAction.SeeMoreOptionSelected(position)) },
                onDismiss = { dispatcher(SentenceBuilderAction.SeeMoreOptionsDismissed) },
                onCta = { dispatcher(SentenceBuilderAction.SeeMoreCtaTapped) },
            )
        }
    }

    // Shown whenever the state flag is set. Confirm and cancel only dispatch actions; hiding the
    // dialog depends on the next state clearing the flag.
    if (state.isShowConfirmExitDialog) {
        ConfirmExitDialog(
            onConfirm = { dispatcher(SentenceBuilderAction.ConfirmExitTapped) },
            onCancel = { dispatcher(SentenceBuilderAction.CancelExitTapped) },
        )
    }
}

/**
 * Window dim factor applied behind the exit dialog: 0 leaves the backdrop undimmed and 1 makes it
 * fully dark.
 */
private const val EXIT_DIALOG_SCRIM_DIM_AMOUNT = 0.5f

/**
 * Exit-warning dialog. Darkens its backdrop by tuning the dialog window's dim amount.
 */
@Composable
private fun ConfirmExitDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // Dismissing by back press or an outside tap is routed to onCancel, so it acts the same as the
    // cancel button.
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // Button labels and the title and message come from string resources.
                Text(stringResource(R.string.sentence_builder_exit_confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = onCancel) {
                Text(stringResource(R.string.sentence_builder_exit_cancel))
            }
        },
        title = {
            val view = LocalView.current
            SideEffect {
                (view.parent as? DialogWindowProvider)
                    ?.window
                    ?.setDimAmount(EXIT_DIALOG_SCRIM_DIM_AMOUNT)
            }
            Text(stringResource(R.string.sentence_builder_exit_title))
        },
        text = { Text(stringResource(R.string.sentence_builder_exit_message)) },
        containerColor = AppTheme.Colors.dialogSurface.color,
    )
}

/**
 * Horizontal margin applied on both sides of the summary content.
 */
private val SCREEN_EDGE_MARGIN = 16.dp

/**
 * Vertical padding inside the sentence card.
 */
private val SENTENCE_CARD_VERTICAL_PADDING = 32.dp

/**
 * Horizontal padding inside the sentence card.
 */
private val SENTENCE_CARD_HORIZONTAL_PADDING = 16.dp

/**
 * Vertical spacing between lines inside the sentence card body.
 */
private val SENTENCE_CARD_LINE_SPACING = 16.dp

/**
 * Spacing below the selection title under the card.
 */
private val SELECTION_TITLE_TOP_SPACING = 8.dp

/**
 * Gap between the title icon and title text.
 */
private val SELECTION_TITLE_ICON_GAP = 4.dp

/**
 * Shared spacing used for tight inline alignment between text fragments.
 */
private val INLINE_GAP = 8.dp

/**
 * Tight gap between adjacent FlowRow chips on a wrapped pill row.
 */
private val CHIP_ROW_HORIZONTAL_GAP = 6.dp

/**
 * Compact top-bar height.
 */
private val TOP_BAR_HEIGHT = 56.dp

/**
 * Horizontal inset used by the top-bar content.
 */
private val TOP_BAR_HORIZONTAL_PADDING = 16.dp

/**
 * Visual balancing spacer to keep the screen title centered with the skip action.
 */
private val TOP_BAR_TITLE_BALANCE_SPACER = 28.dp

/**
 * Size for standard in-card icons.
 */
private val STANDARD_ICON_SIZE = 24.dp

/**
 * Horizontal text inset used within inline selector boxes.
 */
private val INLINE_CHIP_HORIZONTAL_PADDING = 8.dp

/**
 * Vertical text inset used within inline selector boxes.
 */
private val INLINE_CHIP_VERTICAL_PADDING = 4.dp

/**
 * Corner radius for inline selector dashed borders.
 */
private val INLINE_CHIP_CORNER_RADIUS = 2.dp

/**
 * Dashed border thickness for inline selector chips.
 */
private val FOCUSED_DASH_STROKE_WIDTH = 0.5.dp

/**
 * Dash and gap length for the dashed border pattern.
 */
private val FOCUSED_DASH_LENGTH = 2.dp

/**
 * Sentence-highlight underline height for each blank slot.
 */
private val CARD_UNDERLINE_HEIGHT = 1.dp

/**
 * Only half of this gap, for example 16 dp of 32 dp, is inserted between the card and the pills by
 * the centered layout.
 */
private val CARD_TO_PILLS_GAP = 32.dp

/**
 * Horizontal gap between a blank slot and its trailing punctuation.
 */
private val PUNCTUATION_OFFSET = 2.dp

/**
 * Vertical nudge that pulls the sentence card up.
 */
private val CARD_VERTICAL_OFFSET = 42.dp * -1

/**
 * Distance between the bottom of the tradition icon and the top of the card.
 */
private val TRADITION_ICON_OFFSET_ABOVE_CARD = 170.dp

/**
 * Centers the card vertically and places the pills below it, half of [CARD_TO_PILLS_GAP] away.
 * The tradition icon is centered horizontally above the card.
 */
@Composable
private fun CenteredCardWithPillsBelow(
    state: SentenceBuilderState.BlankQuestion,
    onAction: (SentenceBuilderAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Measures the card, then the pills and the icon, and places all three in a box that takes the
    // full incoming max width and height. It relies on bounded constraints, which the caller
    // provides with fillMaxSize.
    SubcomposeLayout(modifier = modifier) { constraints ->
        val looseConstraints = constraints.copy(minHeight = 0)

        // The card is measured first because the pills' height and the icon's position are both
        // derived from its height. Loose constraints let it be shorter than the available area.
        val cardPlaceable =
            subcompose(CenteredCardContentSlot.Card) {
                SentenceCard(
                    card = state.card,
                    dispatcher = onAction,
                )
            }.first().measure(looseConstraints)

        val gapPx = CARD_TO_PILLS_GAP.roundToPx()
        val cardOffsetPx = CARD_VERTICAL_OFFSET.roundToPx()

        // Worked example at density 1: maxHeight 2000 and card height 600 give cardY 700. Then
        // pillsY = 600 + 700 − 42 + 16 = 1274, and pillsHeight = 2000 − 1274 = 726. The −42 is
        // included because SentenceCard draws itself 42 dp higher than its placed position, and an
        // offset does not change its measured size.
        val cardY = ((constraints.maxHeight - cardPlaceable.height) / 2).coerceAtLeast(0)
        val pillsY = (cardPlaceable.height + cardY + cardOffsetPx + gapPx / 2).coerceAtLeast(0)
        val pillsHeight = (constraints.maxHeight - pillsY).coerceAtLeast(0)

        // The pills are measured with maxHeight set to the leftover height, and PillsSection is
        // also given that exact height, so its FlowRow overflow is based on this space.
        val pillsPlaceable =
            subcompose(CenteredCardContentSlot.Pills) {
                PillsSection(
                    state = state,
                    dispatcher = onAction,
                    pillsHeightPx = pillsHeight,
                    modifier = Modifier.height(pillsHeight.toDp()),
                )
            }.first().measure(constraints.copy(minHeight = 0, maxHeight = pillsHeight))

        val traditionIconPlaceable =
            subcompose(CenteredCardContentSlot.TraditionIcon) {
                TraditionIcon(state = state)
            }.first().measure(looseConstraints)

        // Places the icon 170 dp above the card's visible top, clamped at 0. Continuing the
        // example, with an icon 48 px tall: 700 − 42 − 170 − 48 = 440.
        val traditionIconY =
            (cardOffsetPx + cardY - TRADITION_ICON_OFFSET_ABOVE_CARD.roundToPx() - traditionIconPlaceable.height)
                .coerceAtLeast(0)
        val traditionIconX =
            ((constraints.maxWidth - traditionIconPlaceable.width) / 2)
                .coerceAtLeast(0)

        layout(constraints.maxWidth, constraints.maxHeight) {
            // The card and pills are placed at x = 0 and rely on their own full-width content for
            // horizontal centering; only the icon is centered here by arithmetic.
            cardPlaceable.place(x = 0, y = cardY)
            pillsPlaceable.place(x = 0, y = pillsY)
            traditionIconPlaceable.place(x = traditionIconX, y = traditionIconY)
        }
    }
}

/**
 * Card surface that hosts the narrative sentence and selector tokens.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SentenceCard(
    card: SentenceBuilderCardModel,
    dispatcher: (SentenceBuilderAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The y offset shifts only where the card is drawn, not its measured height. This is why the
    // parent layout adds the same offset when positioning the pills and icon.
    Box(
        modifier =
            modifier
                .wrapContentWidth()
                .offset(y = CARD_VERTICAL_OFFSET),
    ) {
        Column(
            modifier =
                Modifier
                    .tokenBackground(AppTheme.Colors.surface, AppTheme.Shapes.card.shape)
                    .border(
                        width = 1.dp,
                        color = AppTheme.Colors.Outline.subtle.color,
                        shape = AppTheme.Shapes.card.shape,
                    )
                    .padding(horizontal = SENTENCE_CARD_HORIZONTAL_PADDING, vertical = SENTENCE_CARD_VERTICAL_PADDING)
                    .align(Alignment.Center)
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(SENTENCE_CARD_LINE_SPACING),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The prefix line is rendered once above all blank lines, centered.
            AppText(
                text = card.prefixText,
                color = AppTheme.Colors.Content.primary,
                style = AppTypography.sentenceBody,
                textAlign = TextAlign.Center,
            )

            // Each blank line gets its own FlowRow. A long line wraps within its own row and stays
            // centered, instead of flowing into the next blank's line.
            card.lines.forEach { line ->
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Absolute.Center,
                    verticalArrangement = Arrangement.SpaceAround,
                    itemVerticalAlignment = Alignment.CenterVertically,
                ) {
                    SelectorLine(line = line, onLineClick = dispatcher)
                }
            }
        }
    }
}

/**
 * Emits two FlowRow items: the lead-in text and a Row holding the blank and its trailing
 * punctuation. Grouping the blank and punctuation in one Row means a wrap can never separate them.
 */
@Composable
private fun SelectorLine(
    line: BlankUiModel,
    onLineClick: (SentenceBuilderAction) -> Unit,
) {
    AppText(
        text = line.leadInText,
        modifier = Modifier.padding(end = INLINE_GAP),
        color = AppTheme.Colors.Content.primary,
        style = AppTypography.sentenceBody,
    )
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CardInlineBox(blank = line, onClick = onLineClick)
        // When the trailing text is empty, nothing is emitted after the blank.
        if (line.trailingText.isNotEmpty()) {
            AppText(
                text = line.trailingText,
                modifier = Modifier.offset(x = PUNCTUATION_OFFSET),
                color = AppTheme.Colors.Content.primary,
                style = AppTypography.sentencePunctuation,
            )
        }
    }
}

/**
 * Draws one blank in one of three styles chosen by status, with a 1 dp underline always below it.
 * The Column's intrinsic max width makes the underline span the widest child.
 */
@Composable
private fun CardInlineBox(
    blank: BlankUiModel,
    onClick: (SentenceBuilderAction) -> Unit,
) {
    Column(
        // Intrinsic max width lets the underline match the widest child.
        modifier =
            Modifier
                .width(IntrinsicSize.Max)
                .clickable { onClick(SentenceBuilderAction.BlankTapped(blank.blankIndex)) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (blank.status) {
            BlankStatus.FILLED -> {
                AppText(
                    text = blank.displayText,
                    modifier =
                        Modifier.padding(
                            horizontal = INLINE_CHIP_HORIZONTAL_PADDING,
                            vertical = INLINE_CHIP_VERTICAL_PADDING,
                        ),
                    color = AppTheme.Colors.Content.primary,
                    style = AppTypography.sentenceFilled,
                )
            }

            // The focused style has a surface fill, a dashed outline and a slight downward shift
            // of one stroke width. The outline is drawn behind the content and before the padding
            // modifier, so it covers the padded area.
            BlankStatus.FOCUSED -> {
                val dashColor = AppTheme.Colors.Content.inverse.color
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .offset(y = FOCUSED_DASH_STROKE_WIDTH)
                            .tokenBackground(AppTheme.Colors.surface, RoundedCornerShape(INLINE_CHIP_CORNER_RADIUS))
                            .drawBehind {
                                // Dashed outline inset by half a stroke so it stays inside the bounds.
                                val stroke = FOCUSED_DASH_STROKE_WIDTH.toPx()
                                // For example, at density 2 the 0.5 dp stroke is 1 px. The
                                // rectangle then starts at 0.5 px and is 1 px smaller in each
                                // dimension, so a stroke centered on its edge ends exactly at the
                                // box bounds. Dashes and gaps are both 2 dp long, starting with no
                                // phase offset.
                                val inset = stroke / 2
                                val cornerRadius = INLINE_CHIP_CORNER_RADIUS.toPx()
                                drawRoundRect(
                                    color = dashColor,
                                    topLeft = Offset(inset, inset),
                                    size = Size(size.width - stroke, size.height - stroke),
                                    cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                                    style =
                                        Stroke(
                                            width = stroke,
                                            pathEffect =
                                                PathEffect.dashPathEffect(
                                                    floatArrayOf(
                                                        FOCUSED_DASH_LENGTH.toPx(),
                                                        FOCUSED_DASH_LENGTH.toPx(),
                                                    ),
                                                    0f,
                                                ),
                                        ),
                                )
                            }
                            .padding(
                                horizontal = INLINE_CHIP_HORIZONTAL_PADDING,
                                vertical = INLINE_CHIP_VERTICAL_PADDING,
                            ),
                ) {
                    AppText(
                        text = blank.displayText,
                        color = AppTheme.Colors.Content.primary,
                        style = AppTypography.sentenceBlank,
                    )
                }
            }

            // The out-of-focus style uses a muted fill with inverse-colored text and no outline.
            BlankStatus.OUTFOCUS -> {
                Box(
                    modifier =
                        Modifier
                            .tokenBackground(
                                AppTheme.Colors.Content.muted,
                                RoundedCornerShape(INLINE_CHIP_CORNER_RADIUS),
                            )
                            .padding(
                                horizontal = INLINE_CHIP_HORIZONTAL_PADDING,
                                vertical = INLINE_CHIP_VERTICAL_PADDING,
                            ),
                ) {
                    AppText(
                        text = blank.displayText,
                        color = AppTheme.Colors.Content.inverse,
                        style = AppTypography.sentenceBlank,
                    )
                }
            }
        }
        // Matches the column's intrinsic width through fillMaxWidth, so the underline is as wide
        // as the chip above it.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(CARD_UNDERLINE_HEIGHT)
                    .solidBackground(AppTheme.Colors.Content.primary),
        )
    }
}

/**
 * Selection title and option pills shown under the card. Pills that do not fit in the
 * height left below the title collapse into a see-more chip.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PillsSection(
    state: SentenceBuilderState.BlankQuestion,
    dispatcher: (SentenceBuilderAction) -> Unit,
    pillsHeightPx: Int,
    modifier: Modifier = Modifier,
) {
    // Every pill and the see-more sheet work on the current blank; the other blanks' options are
    // not shown here.
    val allOptions = state.currentBlank.options
    val blankIndex = state.currentBlank.blankIndex

    // Measured height of the title block; the pills get whatever remains.
    var titleHeightPx by remember(blankIndex) { mutableStateOf(0) }
    // The density is used to turn the pixel height left for the FlowRow back into dp.
    val density = LocalDensity.current

    Column(
        modifier =
            modifier
                .padding(horizontal = SENTENCE_CARD_HORIZONTAL_PADDING)
                .padding(top = TOP_BAR_TITLE_BALANCE_SPACER),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // After each layout pass this reports the title block's height in pixels, which updates
        // the state and triggers recomposition with the corrected FlowRow height. Because the
        // remembered value resets to 0 when the blank changes, the first frame for a new blank
        // gives the FlowRow the whole pills height.
        Column(
            modifier = Modifier.onGloballyPositioned { coords -> titleHeightPx = coords.size.height },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SelectionTitle(
                title = state.currentBlank.categoryLabel,
                iconRes = state.currentBlank.categoryIcon,
                isOnPrimary = state.isInitializing,
            )
            Spacer(modifier = Modifier.height(SELECTION_TITLE_TOP_SPACING))
        }

        // For example, pillsHeightPx 726 and a title 80 px tall leave 646 px. The vertical padding
        // inside the FlowRow then takes a further 8 dp from each of its top and bottom.
        val flowRowHeightPx = (pillsHeightPx - titleHeightPx).coerceAtLeast(0)
        // The fixed height is what lets expandIndicator take effect: chips that do not fit are
        // dropped and replaced by the see-more chip.
        FlowRow(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(with(density) { flowRowHeightPx.toDp() })
                    .padding(vertical = INLINE_GAP),
            horizontalArrangement = Arrangement.spacedBy(CHIP_ROW_HORIZONTAL_GAP, Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.spacedBy(INLINE_GAP),
            overflow =
                FlowRowOverflow.expandIndicator {
                    // The see-more chip sends SeeMoreTapped, which the state uses to open the
                    // options sheet. While initializing it shows the inverse border, like the
                    // regular pills.
                    Chips.SelectorChip(
                        label = stringResource(R.string.see_more),
                        isSelected = false,
                        onClick = { dispatcher(SentenceBuilderAction.SeeMoreTapped) },
                        showTrailingIcon = true,
                        borderColor =
                            if (state.isInitializing) {
                                AppTheme.Colors.Content.inverse.color
                            } else {
                                Color.Transparent
                            },
                        containerColor = AppTheme.Colors.background.color,
                    )
                },
        ) {
            allOptions.forEach { option ->
                key(state.currentBlank.blankIndex to option.value) {
                    // Only the first character is lowercased, using Locale.ROOT so the result does
                    // not depend on the device locale. For example, "In the city" becomes "in the
                    // city".
                    val optionText =
                        option.label.replaceFirstChar {
                            it.lowercase(Locale.ROOT)
                        }
                    // A chip counts as selected when the stored answer for the current blank
                    // equals the lowercased label text. The match is on text, not on option.value,
                    // even though taps send the value.
                    val isSelected = state.selectedAnswers[state.currentBlank.blankIndex] == optionText
                    // While initializing, pills get an inverse border on a muted fill. Otherwise
                    // they have no visible border and use the subtle outline color as their fill.
                    val borderColor =
                        if (state.isInitializing) {
                            AppTheme.Colors.Content.inverse.color
                        } else {
                            Color.Transparent
                        }
                    val containerColor =
                        if (state.isInitializing) {
                            AppTheme.Colors.Content.muted.color
                        } else {
                            AppTheme.Colors.Outline.subtle.color
                        }

                    Chips.SelectorChip(
                        label = optionText,
                        isSelected = isSelected,
                        onClick = { dispatcher(SentenceBuilderAction.OptionSelected(option.value)) },
                        showTrailingIcon = false,
                        borderColor = borderColor,
                        containerColor = containerColor,
                    )
                }
            }
        }
    }
}

/**
 * Stacks an optional category icon above the centered title. When isOnPrimary is true, the
 * caller's initializing flag, both the icon and the text switch to the inverse content color.
 */
@Composable
private fun SelectionTitle(
    title: String,
    iconRes: Int?,
    isOnPrimary: Boolean = false,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(SELECTION_TITLE_ICON_GAP),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null icon resource omits the icon entirely, so the title alone fills the column.
        if (iconRes != null) {
            val tint =
                if (isOnPrimary) {
                    AppTheme.Colors.Content.inverse
                } else {
                    AppTheme.Colors.Content.primary
                }.color
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(STANDARD_ICON_SIZE),
                tint = tint,
            )
        }
        AppText(
            text = title,
            color = if (isOnPrimary) AppTheme.Colors.Content.inverse else AppTheme.Colors.Content.secondary,
            style = AppTypography.selectionTitle,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Top bar with a centered title and the skip action.
 */
@Composable
private fun TopBar(
    title: String,
    onBackClick: () -> Unit,
) {
    // A fixed-height row below the status bar. The weighted title takes all the space between the
    // leading spacer and the skip button, so the spacer offsets the button's width to keep the
    // title visually centered.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .height(TOP_BAR_HEIGHT)
                .padding(horizontal = TOP_BAR_HORIZONTAL_PADDING),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(TOP_BAR_TITLE_BALANCE_SPACER))
        AppText(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppTheme.Colors.Content.primary,
            style = AppTypography.topBarTitle,
            textAlign = TextAlign.Center,
        )
        // Despite the parameter name, the caller wires this button to SkipTapped.
        SentenceBuilderSkipButton(onClick = onBackClick)
    }
}

/**
 * The paper color fills the whole area behind the image. The image is scaled to the full width and
 * pinned to the top, so any height it does not cover shows the paper color.
 */
@Composable
private fun FutureVisionPaper() {
    Image(
        painter = painterResource(R.drawable.ic_future_vision),
        contentDescription = null,
        modifier = Modifier.fillMaxSize().background(AppTheme.Colors.paper.value),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * Sample blanks with categories, lead-in text, punctuation and options. The last entry is a
 * tradition blank with an empty options list.
 */
@Suppress("UnusedPrivateProperty")
private val BLANKS_FOR_PREVIEW: PersistentList<SentenceBuilderBlank> =
    persistentListOf(
        SentenceBuilderBlank(
            blankIndex = 1666,
            title = "wants to get married in...",
            targetLabel = "want to get married to...",
            categoryLabel = "when",
            categoryIcon = CallaRoSectionItemIcon.Rings,
            lineText = "I'd love to get married",
            trailingText = ",",
            options =
                listOf(
                    SentenceBuilderOption(value = 1, label = "in 2025"),
                    SentenceBuilderOption(value = 2, label = "in 5+ years"),
                    SentenceBuilderOption(value = 3, label = "whenever it happens"),
                ),
        ),
        SentenceBuilderBlank(
            blankIndex = 28,
            title = "wants to start a family with...",
            targetLabel = "start a family with...",
            categoryLabel = "# of kids",
            categoryIcon = CallaRoSectionItemIcon.Family,
            lineText = "start a family with",
            trailingText = ",",
            options =
                listOf(
                    SentenceBuilderOption(value = 1, label = "1 kid"),
                    SentenceBuilderOption(value = 2, label = "a Chess duo"),
                    SentenceBuilderOption(value = 5, label = "a counter-strike lineup"),
                    SentenceBuilderOption(value = 11, label = "a soccer team"),
                    SentenceBuilderOption(value = 46, label = "a whole bus"),
                    SentenceBuilderOption(value = 99, label = "let's repopulate Earth!"),
                ),
        ),
        SentenceBuilderBlank(
            blankIndex = 1840,
            title = "wants to settle down...",
            targetLabel = "settle down...",
            categoryLabel = "where",
            categoryIcon = CallaRoSectionItemIcon.House,
            lineText = "and settle down",
            trailingText = ".",
            options =
                listOf(
                    SentenceBuilderOption(value = 5377, label = "on a farm"),
                    SentenceBuilderOption(value = 5378, label = "in a small town"),
                    SentenceBuilderOption(value = 5376, label = "in the suburbs"),
                    SentenceBuilderOption(value = 5375, label = "in the city"),
                    SentenceBuilderOption(value = 5379, label = "wherever life takes us"),
                ),
        ),
        SentenceBuilderBlank(
            // Tradition question, no selector options.
            blankIndex = 512,
            title = "values this family tradition...",
            targetLabel = "we will always...",
            categoryLabel = "tradition",
            categoryIcon = CallaRoSectionItemIcon.Family,
            lineText = "As a family, we will always",
            trailingText = ".",
            options = emptyList(),
        ),
    )

// Preview data where the final tradition blank already has an answer.
private val BLANKS_FOR_PREVIEW_WITH_TRADITION_ANSWERED: PersistentList<SentenceBuilderBlank> =
    BLANKS_FOR_PREVIEW.set(
        BLANKS_FOR_PREVIEW.lastIndex,
        BLANKS_FOR_PREVIEW.last().copy(
            blankIndex = 1841,
            options =
                listOf(
                    SentenceBuilderOption(
                        value = 5385,
                        label = "keep faith at the center of our home",
                    ),
                ),
        ),
    )
