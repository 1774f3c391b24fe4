/*
 * Builds two bottom-sheet pieces for messaging suggestions. One is a horizontally scrolling row of
 * tappable chips led by an info icon. The other is a full-screen menu of three text rows over a
 * scrim that dismisses on tap. Both public composables are extensions on SuggestionsScope, so they
 * can only be called with that receiver. The row keeps one ScrollState that drives both the edge
 * fades and a one-shot callback on the first scroll away from the start, and chip taps report the
 * chip's list index. The menu stacks a scrim, a tap-swallowing column and the rows, so only taps
 * outside the rows dismiss.
 */
package com.elvodex.v3.design.components.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.first
import androidx.compose.ui.text.TextStyle
import app.designtokens2.applyBackground
import components.AppText
import app.design.tokens.ScrollFadeTokens
import theme.AppTheme
import theme.AppTypography

/**
 * Individual suggestion chip component.
 */
@Composable
private fun SuggestionChip(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer Box owns the rounded clip and the click area; indication = null means a tap shows
    // no ripple, while Role.Button still exposes the chip as a button to accessibility services.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Button,
                onClick = onClick
            )
    ) {
        // Half-transparent backdrop behind the chip text
        Box(
            modifier = Modifier
                .matchParentSize()
                .alpha(0.5f)
                .applyBackground(AppTheme.Colors.chipBackground)
        )
        // The text comes after the backdrop so it draws on top; its padding, not a fixed size,
        // sets the chip's dimensions, and the matchParentSize backdrop follows them.
        AppText(
            text = text,
            style = AppTypography.label,
            color = AppTheme.Colors.Content.primary,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
        )
    }
}

/**
 * Suggestions menu shown at the bottom over a scrim; tapping the scrim dismisses it.
 *
 * @param onLearnMoreClick Callback when the learn-more row is tapped
 * @param onGiveFeedbackClick Callback when the give-feedback row is tapped
 * @param onDismiss Callback when the dismiss row or the scrim is tapped
 * @param modifier Optional modifier for the menu
 */
@Composable
fun SuggestionsScope.SuggestionsMenu(
    onLearnMoreClick: () -> Unit,
    onGiveFeedbackClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters: the scrim background and clickable apply to the full screen before
    // imePadding, so the scrim also covers the area behind the keyboard while the BottomCenter
    // content is pushed above it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .applyBackground(AppTheme.Colors.scrim)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            )
            .imePadding(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // This column catches taps with an empty handler, so a tap in the gaps between or around
        // the cards does not fall through to the scrim and call onDismiss. Its padding is applied
        // before clickable, so taps in that outer 8dp and 16dp margin still dismiss.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(start = 8.dp, end = 8.dp, bottom = 16.dp)
                // Consumes taps so they don't reach the dismissing scrim
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { }
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The first card groups two rows split by a 1dp divider; clipping before the
            // background gives the card its container shape.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(AppTheme.Shapes.container.shape)
                    .applyBackground(AppTheme.Colors.Surface.container)
            ) {
                // Top row of the first card, wired to onLearnMoreClick.
                SuggestionsMenuRow(
                    text = stringResource(2131953113),
                    textStyle = AppTypography.body,
                    onClick = onLearnMoreClick
                )

                // Divider
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .applyBackground(AppTheme.Colors.Content.divider)
                )

                SuggestionsMenuRow(
                    text = stringResource(2131953111),
                    textStyle = AppTypography.body,
                    onClick = onGiveFeedbackClick
                )
            }

            // The dismiss row sits in its own card, separated from the first by the 8dp spacedBy
            // gap, and uses the stronger body style; it calls the same onDismiss as the scrim.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(AppTheme.Shapes.container.shape)
                    .applyBackground(AppTheme.Colors.Surface.container)
            ) {
                SuggestionsMenuRow(
                    text = stringResource(2131952806),
                    textStyle = AppTypography.bodyStrong,
                    onClick = onDismiss
                )
            }
        }
    }
}

/**
 * Individual row in the suggestions menu.
 */
@Composable
private fun SuggestionsMenuRow(
    text: String,
    textStyle: TextStyle,
    onClick: () -> Unit
) {
    // Each row has a fixed 56dp height at full width, so the whole band is tappable, not just the
    // centred text; unlike the chips and the scrim, this clickable keeps the default ripple.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        AppText(
            text = text,
            color = AppTheme.Colors.Content.primary,
            style = textStyle,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Horizontal scrolling suggestions row.
 * Shows an info button followed by the suggestion chips.
 *
 * @param chips List of suggestion chips to display
 * @param onChipClick Callback when a chip is tapped
 * @param onInfoClick Callback when info button is tapped
 * @param modifier Optional modifier for the suggestions row
 * @param onChipsScrolled Callback invoked once the suggestions are first scrolled.
 */
@Composable
fun SuggestionsScope.SuggestionsRow(
    chips: ImmutableList<SuggestionChip>,
    onChipClick: (Int) -> Unit,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
    onChipsScrolled: () -> Unit = { }
) {
    // One ScrollState feeds the Row's horizontalScroll, the two fade flags and the first-scroll
    // effect below.
    val scrollState = rememberScrollState()
    // rememberUpdatedState lets the long-running LaunchedEffect call the latest onChipsScrolled
    // lambda without restarting when the caller passes a new one.
    val currentOnChipsScrolled by rememberUpdatedState(onChipsScrolled)

    // derivedStateOf means readers are invalidated only when this boolean flips, not on every
    // change of the scroll offset.
    val canScrollBackward by remember {
        derivedStateOf {
            scrollState.canScrollBackward
        }
    }
    val canScrollForward by remember {
        derivedStateOf {
            scrollState.canScrollForward
        }
    }

    // Keyed on scrollState, so it runs once for the remembered state. first suspends until the
    // offset exceeds 0 and then stops collecting, so the callback fires at most once. For example,
    // offsets 0, 0, 12 fire it at 12, and scrolling back to 0 and out again fires nothing more. If
    // the row leaves composition before any scroll, it never fires.
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.value }
            .first { offset -> offset > 0 }
        currentOnChipsScrolled()
    }

    Box(modifier = modifier.fillMaxWidth()) {
        // horizontalScroll comes before padding, so the 16dp end padding scrolls with the content
        // and leaves space after the last chip.
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState)
                .padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Info button
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(32.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        role = Role.Button,
                        onClick = onInfoClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The 16dp icon sits inside a 32dp clickable box, giving a touch target larger
                // than the drawn glyph.
                Icon(
                    painter = painterResource(2131231278),
                    contentDescription = stringResource(2131953112),
                    modifier = Modifier.size(16.dp),
                    tint = AppTheme.Colors.Content.secondary.color
                )
            }

            // Suggestion chips
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The callback receives the position in chips, so callers must resolve it against
                // the same list they passed in.
                chips.forEachIndexed { index, chip ->
                    SuggestionChip(
                        text = chip.text,
                        onClick = { onChipClick(index) }
                    )
                }
            }
        }

        // Edge fades hinting that more chips can be scrolled into view
        if (canScrollBackward) {
            // The leading fade appears only once content is scrolled away from the start; it is
            // drawn after the Row in the Box, so it overlays the first 80dp of visible content.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .width(80.dp)
                    .height(26.dp)
                    .applyBackground(ScrollFadeTokens.Leading)
            )
        }

        if (canScrollForward) {
            // The trailing fade shows while more content lies past the visible end, and disappears
            // at the end of the scroll or when all chips fit.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .width(80.dp)
                    .height(26.dp)
                    .applyBackground(ScrollFadeTokens.Trailing)
            )
        }
    }
}
