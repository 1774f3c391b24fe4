/*
 * Lays out the review screen's bottom bar and a separate disclaimer line, taking every spacing,
 * color and text style from design tokens. The bar cross-fades between two layouts chosen by
 * showInstruction: a row with centered instruction text beside a medium Next button, or a lone
 * full-width large Next button. Both buttons send the same NextTapped event to the given
 * ActionSink, so switching layouts never changes what a tap does. The disclaimer is its own
 * composable, so callers decide where it sits relative to the bar.
 */
package app.telmelix.review

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.DesignTokens
import app.design.toColorValue
import com.aa.swipe.R
import app.telmelix.navigation.ActionSink
import button.DALFilledButton
import com.e2p.dal.ButtonColorPaletteRoles
import com.e2p.dal.ButtonTypeRoles
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewButtonGroup
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewDisclaimer
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewInstruction

@Composable
internal fun TelmeLixReviewBottomBar(
    dispatcher: ActionSink,
    modifier: Modifier = Modifier,
    showInstruction: Boolean = false,
    compact: Boolean = false,
) {
    // One value serves as both start and end padding, keeping the bar's content horizontally
    // symmetric.
    val horizontalPadding = DesignTokens.spacing.resolve(TelmeLixReviewButtonGroup.HorizontalPadding)
    // Compact mode removes only the top padding; the bottom padding below is applied in both
    // modes.
    val topPadding = if (compact) {
        0.dp
    } else {
        DesignTokens.spacing.resolve(TelmeLixReviewButtonGroup.TopPadding)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = horizontalPadding,
                top = topPadding,
                end = horizontalPadding,
                bottom = DesignTokens.spacing.resolve(TelmeLixReviewButtonGroup.BottomPadding),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This block and the one below use opposite flags, so exactly one is shown once a
        // transition ends; with fade-only animations, both stay laid out and stacked in the column
        // while a switch is in progress.
        AnimatedVisibility(
            visible = showInstruction,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Instruction + button
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Instruction Text
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.photo_studio_review_instruction_text),
                        color = DesignTokens.colors.resolve(TelmeLixReviewInstruction.TextColor).toColorValue(),
                        textAlign = TextAlign.Center,
                        style = DesignTokens.typography.resolve(TelmeLixReviewInstruction.TextStyle),
                    )
                }

                // The medium size keeps the button compact so it fits in the row beside the
                // instruction.
                DALFilledButton(
                    onClick = {
                        dispatcher.onAction(TelmeLixReviewEvent.NextTapped)
                    },
                    text = stringResource(R.string.photo_studio_review_button_next),
                    palette = DesignTokens.buttons.resolvePalette(ButtonColorPaletteRoles.primary),
                    type = DesignTokens.buttons.resolveType(ButtonTypeRoles.medium),
                )
            }
        }

        // Shown whenever the instruction is hidden, including the default showInstruction = false.
        AnimatedVisibility(
            visible = !showInstruction,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The large button stretches to the full padded width because it has the row to
                // itself.
                DALFilledButton(
                    onClick = {
                        dispatcher.onAction(TelmeLixReviewEvent.NextTapped)
                    },
                    text = stringResource(R.string.photo_studio_review_button_next),
                    palette = DesignTokens.buttons.resolvePalette(ButtonColorPaletteRoles.primary),
                    type = DesignTokens.buttons.resolveType(ButtonTypeRoles.large),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Uses the button group's horizontal and top padding so the disclaimer lines up with the bar's
 * edges, but takes its bottom spacing from its own disclaimer token.
 */
@Composable
internal fun TelmeLixReviewDisclaimerText(
    modifier: Modifier = Modifier,
) {
    val horizontalPadding = DesignTokens.spacing.resolve(TelmeLixReviewButtonGroup.HorizontalPadding)

    Text(
        text = stringResource(R.string.photo_studio_review_disclaimer),
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = horizontalPadding,
                top = DesignTokens.spacing.resolve(TelmeLixReviewButtonGroup.TopPadding),
                end = horizontalPadding,
                bottom = DesignTokens.spacing.resolve(TelmeLixReviewDisclaimer.BottomGap),
            ),
        color = DesignTokens.colors.resolve(TelmeLixReviewDisclaimer.TextColor).toColorValue(),
        textAlign = TextAlign.Center,
        style = DesignTokens.typography.resolve(TelmeLixReviewDisclaimer.TextStyle),
    )
}
