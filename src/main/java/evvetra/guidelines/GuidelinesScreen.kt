/*
 * Draws a full-screen, scrollable guidelines page from a GuidelinesViewState: a close icon, a
 * title, a subtitle, a numbered list of guideline rows and an optional call-to-action button. The
 * close icon and the CTA both send GuidelinesAction.CtaTapped through the ActionDispatcher, and
 * the only state the screen keeps is its scroll position. GuidelineItemRow resolves each item's
 * string resources and hands the text and its span phrases to GuidelineText, which bolds those
 * phrases.
 */
package evvetra.guidelines

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.tokens.applySpacingPadding
import app.designtokens2.tokenBackground
import app.ui.text2.Text
import app.ui.textbutton.IconTextButton
import design.tokens.ButtonBarSpacing
import design.tokens.ContentSpacing
import design.tokens.HeaderLargeSpacing
import design.tokens.HeaderMediumSpacing
import design.tokens.ModeColor
import design.tokens.SemanticBodyTypographyTokens
import design.tokens.SemanticHeadingTypography
import design.tokens.SheetTokens.SheetTypography
import dispatch.ActionDispatcher
import app.design.button.ButtonColorDefaults
import app.design.button.ButtonTypeDefaults
import app.design.button.FilledButton
import ui.guidelines.GuidelineItemState
import ui.guidelines.GuidelinesAction
import ui.guidelines.GuidelinesViewState

/**
 * Shows one guideline as a 32dp bordered badge holding the index, followed by the guideline text.
 * The index is printed as given, so callers pass the 1-based position.
 */
@Composable
fun GuidelineItemRow(index: Int, item: GuidelineItemState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HeaderLargeSpacing.topPadding.padding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 24dp corner radius on a 32dp box is more than half its side, so the border is drawn as
        // a circle. Start arrangement and Top alignment place the number at the badge's top-left,
        // and TextAlign.Center centres it only within the text's own width.
        Row(
            modifier = Modifier
                .size(32.dp)
                .border(
                    width = 1.dp,
                    color = ModeColor.onOnDarkBackground.color,
                    shape = RoundedCornerShape(24.dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = index.toString(),
                color = ModeColor.onOnDarkBackground,
                style = SheetTypography.description,
                textAlign = TextAlign.Center
            )
        }

        // The text is the only weighted child, so it takes all the width left after the badge and
        // spacing, whatever the weight value.
        GuidelineText(
            text = stringResource(item.text),
            list = item.spans.map { stringResource(it) },
            modifier = Modifier.weight(2f)
        )
    }
}

@Composable
internal fun GuidelinesScreen(
    viewState: GuidelinesViewState,
    dispatcher: ActionDispatcher
) {
    // The background is applied before systemBarsPadding, so the colour fills the area behind the
    // system bars while the content stays inside them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .tokenBackground(ModeColor.background)
            .systemBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Sends the same CtaTapped action as the bottom button, so whatever receives actions
        // handles both taps in the same way.
        IconTextButton(
            {
                dispatcher.dispatch(GuidelinesAction.CtaTapped)
            },
            IconAssets.close
        )

        Text(
            text = stringResource(viewState.title),
            modifier = Modifier.padding(
                start = ContentSpacing.horizontalPadding.padding,
                top = HeaderMediumSpacing.topPadding.padding,
                end = ContentSpacing.horizontalPadding.padding
            ),
            color = ModeColor.onOnDarkBackground,
            style = SemanticHeadingTypography.large
        )

        Text(
            text = viewState.getSubtitle(),
            color = ModeColor.onOnDarkBackground,
            style = SemanticBodyTypographyTokens.medium,
            modifier = Modifier.padding(
                start = ContentSpacing.horizontalPadding.padding,
                top = 12.dp,
                end = ContentSpacing.horizontalPadding.padding
            )
        )

        Column(
            modifier = Modifier
                .padding(
                    start = ContentSpacing.horizontalPadding.padding,
                    end = ContentSpacing.horizontalPadding.padding,
                    top = HeaderLargeSpacing.topPadding.padding
                ),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Numbers come from each item's position in the full list, so a skipped blank
            // guideline still uses up its number. With the second of three guidelines blank, the
            // rows read 1 and 3.
            viewState.guidelines.forEachIndexed { index, guideline ->
                val text = stringResource(guideline.text)
                if (text.isNotBlank()) GuidelineItemRow(index + 1, guideline)
            }
        }

        // A fixed 72dp gap between the list and the CTA, kept even when the CTA is hidden.
        Spacer(modifier = Modifier.size(72.dp))

        // The CTA is drawn only when ctaVisible is set, while the close icon is always shown.
        if (viewState.ctaVisible) {
            FilledButton(
                text = stringResource(viewState.ctaText),
                colors = ButtonColorDefaults.getColors(),
                type = ButtonTypeDefaults.getType(),
                onClick = {
                    dispatcher.dispatch(GuidelinesAction.CtaTapped)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .applySpacingPadding(ButtonBarSpacing.padding)
            )
        }
    }
}
