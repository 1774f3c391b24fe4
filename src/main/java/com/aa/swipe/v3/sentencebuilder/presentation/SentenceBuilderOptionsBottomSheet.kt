/*
 * Compose UI for a modal bottom sheet where the user picks one sentence option from a wrap-around
 * set of chips, then taps a pinned "next" button. SentenceBuilderOptionsBottomSheet hosts
 * SentenceBuilderOptionsBottomSheetContent inside a ModalBottomSheet. The content stacks a
 * scrolling title-and-chips column under a footer made of a ScrimLine fade and the button. The
 * footer reports its measured height into shared state, which sizes a spacer at the end of the
 * scrolling column. The caller owns selection: it passes selectedOption in, receives taps through
 * onOptionClick, and the button is enabled only while a selection exists.
 */
package com.aa.swipe.v3.sentencebuilder.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.button.ButtonColors
import app.design.button.FilledButton
import button.FilledButtonDefaults
import colors.ColorToken
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.chip.ChipShapes
import com.aa.swipe.v3.design.components.chip.selectorWithSpacing
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderOptionModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

/**
 * Used as both the horizontal and the vertical gap between chips in the FlowRow.
 */
private val INLINE_GAP = 8.dp
private val FLOW_ROW_VERTICAL_PADDING = 24.dp
private val FLOW_ROW_HORIZONTAL_PADDING = 12.dp
private val SHEET_CORNER_RADIUS = 24.dp
private val SHEET_CONTENT_HORIZONTAL_PADDING = 16.dp

/**
 * Applied as top padding on the sheet's modifier, which keeps a 116dp band above the sheet even
 * when its content is tall.
 */
private val SHEET_CONTENT_VERTICAL_OUTER_MARGIN = 116.dp

private val TITLE_TOP_PADDING = 12.dp
private val CTA_BUTTON_VERTICAL_PADDING = 16.dp
private val CTA_BUTTON_HORIZONTAL_PADDING = 24.dp
/**
 * Height of the gradient above the footer; half of it (32dp) is also added to the trailing spacer
 * in the scrolling column.
 */
private val SCRIM_LINE_HEIGHT = 64.dp

/**
 * Fixed list of twelve models whose values 0 through 11 match their positions; inside the
 * composables below, the parameter also named options shadows it.
 */
val options = persistentListOf<SentenceBuilderOptionModel>(
        SentenceBuilderOptionModel(0, "have Sunday dinners together as a big family"),
        SentenceBuilderOptionModel(1, "keep faith at the center of our home"),
        SentenceBuilderOptionModel(2, "take a big trip every year"),
        SentenceBuilderOptionModel(3, "host the holiday gatherings"),
        SentenceBuilderOptionModel(4, "keep our favorite recipes alive"),
        SentenceBuilderOptionModel(5, "have a reunion every year"),
        SentenceBuilderOptionModel(6, "volunteer together every year"),
        SentenceBuilderOptionModel(7, "write letters for life's big milestones"),
        SentenceBuilderOptionModel(8, "take first-day-of-school photos"),
        SentenceBuilderOptionModel(9, "tell the stories of where we came from"),
        SentenceBuilderOptionModel(10, "carry on traditions from our parents"),
        SentenceBuilderOptionModel(11, "take one-on-one trips with our kids")
    )

/**
 * Modal bottom sheet showing [title] and a selectable chip for each of [options].
 *
 * @param title text shown at the top of the sheet.
 * @param options chip labels; order and labels are caller-controlled.
 * @param selectedOption value of the option that should appear selected, or null for no selection.
 * @param onOptionClick invoked with the option's value when the user taps a chip.
 * @param onDismiss invoked when the sheet is dismissed.
 * @param onCtaTapped invoked when the footer button is tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SentenceBuilderOptionsBottomSheet(
    title: String,
    options: ImmutableList<SentenceBuilderOptionModel>,
    selectedOption: Int? = null,
    onOptionClick: (Int) -> Unit,
    onDismiss: () -> Unit,
    onCtaTapped: () -> Unit
) {
    // With partial expansion skipped, the sheet has only expanded and hidden states.
    val sheetState = rememberModalBottomSheetState(
        // Open fully expanded instead of half-expanded.
        skipPartiallyExpanded = true,
    )
    // The empty dragHandle lambda draws no handle; any dismiss request the sheet raises is
    // forwarded unchanged to onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        // Only the top corners are rounded.
        shape = RoundedCornerShape(
            topStart = SHEET_CORNER_RADIUS,
            topEnd = SHEET_CORNER_RADIUS,
        ),
        containerColor = DesignTokens.Color.background.color,
        dragHandle = {},
        modifier = Modifier.wrapContentHeight()
            .padding(top = SHEET_CONTENT_VERTICAL_OUTER_MARGIN),
    ) {
        // navigationBarsPadding keeps the content, including the pinned button, above the system
        // navigation bar.
        SentenceBuilderOptionsBottomSheetContent(
            title = title,
            options = options,
            modifier = Modifier.navigationBarsPadding(),
            selectedOption = selectedOption,
            onOptionClick = onOptionClick,
            onCtaTapped = onCtaTapped,
        )
    }
}

/**
 * Layers two children in one Box: a scrolling column holding the title and chips, and a
 * bottom-aligned footer drawn over it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SentenceBuilderOptionsBottomSheetContent(
    title: String,
    options: ImmutableList<SentenceBuilderOptionModel>,
    modifier: Modifier = Modifier,
    selectedOption: Int? = null,
    onOptionClick: (Int) -> Unit,
    onCtaTapped: () -> Unit
) {
    // Needed to convert the footer's measured height from pixels to dp.
    val density = LocalDensity.current
    // Measured height of the CTA footer, reserved at the end of the scrolling content.
    var gapHeight by remember { mutableStateOf(0.dp) }
    Box(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // Appended to every chip key, so whenever the list's string form changes, every chip gets
        // a new key and a fresh composition rather than reusing state keyed only by value.
        val optionsKey = options.toString()
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = SHEET_CONTENT_HORIZONTAL_PADDING)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = TITLE_TOP_PADDING),
                style = TypographyBodyTokens.primary,
                color = DesignTokens.Color.OnBackground.primary,
                textAlign = TextAlign.Start,
            )
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = FLOW_ROW_HORIZONTAL_PADDING,
                        vertical = FLOW_ROW_VERTICAL_PADDING,
                    ),
                horizontalArrangement = Arrangement.spacedBy(INLINE_GAP, Alignment.Start),
                verticalArrangement = Arrangement.spacedBy(INLINE_GAP),
            ) {
                options.forEach { model ->
                    key("${model.value}$optionsKey") {
                        // Lowercases only the first character, so "Have Sunday dinners" becomes
                        // "have Sunday dinners"; an empty label stays empty.
                        val label = model.label.replaceFirstChar { it.lowercase() }
                        // Selection matches by value, not position; a null selectedOption marks no
                        // chip, and models sharing a value would all show as selected.
                        val isSelected = selectedOption == model.value
                        ChipShapes.selectorWithSpacing(
                            text = label,
                            selected = isSelected,
                            onClick = { onOptionClick.invoke(model.value) },
                            showIcon = false,
                            allowMultiline = true,
                        )
                    }
                }
            }
            // Lets the last chip row scroll clear of the overlaid footer and half the fade. On the
            // first frame gapHeight is still 0, so the spacer is 32dp; once onSizeChanged reports,
            // for example, an 88dp footer, it recomposes to 120dp.
            Spacer(modifier = Modifier.height(gapHeight + SCRIM_LINE_HEIGHT/2))
        }

        // Declared after the scrolling column so it draws on top of it, pinned to the bottom of
        // the Box.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ScrimLine(SCRIM_LINE_HEIGHT)

            // The measured height includes the button's 16dp vertical padding, and the opaque
            // background hides chips scrolling underneath.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { content ->
                        gapHeight = with(density) { content.height.toDp() }
                    }
                    .background(color = DesignTokens.Color.background.color),
            ) {
                // Stays disabled until the caller supplies a non-null selectedOption; tapping a
                // chip changes nothing here until the caller passes the new value back.
                FilledButton(
                    text = stringResource(R.string.next_cta),
                    colors = ButtonColors(
                        primaryTextColor = ColorToken(DesignTokens.Color.ButtonPrimary.bg_default.color),
                        primaryFillColor = ColorToken(DesignTokens.Color.OnBackground.quaternaryOpaque.color),
                        primaryOnFillColor = ColorToken(DesignTokens.Color.background.color),
                        secondaryTintColor = ColorToken(DesignTokens.Color.background.color),
                    ),
                    type = FilledButtonDefaults.type,
                    onClick = { onCtaTapped.invoke() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = CTA_BUTTON_HORIZONTAL_PADDING,
                            top = CTA_BUTTON_VERTICAL_PADDING,
                            end = CTA_BUTTON_HORIZONTAL_PADDING,
                            bottom = CTA_BUTTON_VERTICAL_PADDING,
                        ),
                    enabled = selectedOption != null,
                )
            }
        }
        
    }
}

/**
 * Fills the full width at the given height with a vertical gradient from a fully transparent
 * version of the background color at the top to the opaque color at the bottom, fading chips as
 * they pass under the footer.
 */
@Composable
fun ScrimLine(gapHeight: Dp) {
    val s = DesignTokens.Color.background.color
    // Copying the same color with zero alpha keeps its RGB, so the gradient changes only opacity
    // and does not pass through another hue.
    val transparent = s.copy(alpha = 0f)
    val def = s
    val brush = Brush.verticalGradient(colors = listOf(transparent, def))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(gapHeight)
            .background(brush)
    )
}
