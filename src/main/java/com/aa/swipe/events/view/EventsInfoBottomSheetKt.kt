/*
 * Shows a full-height modal bottom sheet about events. The caller supplies the header, and
 * DefaultEventsInfoHeader is one ready-made option. Below the header come a title, a subtitle, an
 * agreement paragraph with two inline links and a button. EventsInfoBottomSheet owns the sheet
 * state and passes the caller's onDismiss down to the content. Dismissing the sheet and tapping
 * the button both end in that same callback. EventsInfoLinks rebuilds the agreement string around
 * its placeholders so the two link texts sit where the placeholders were.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.design.button.ButtonTypeDefaults
import app.design.button.FilledButton
import components.button.ButtonStyle
import com.aa.swipe.R
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

@Composable
fun DefaultEventsInfoHeader() {
    // The box has a fixed height of 221dp, and its children are drawn in declaration order, so the
    // confetti sits at the bottom and the glow sits on top.
    Box(modifier = Modifier.fillMaxWidth().height(221.dp), contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(R.drawable.events_confetti),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().align(Alignment.Center),
            contentScale = ContentScale.FillWidth,
        )
        Image(
            painter = painterResource(R.drawable.events_bulb),
            contentDescription = null,
            modifier =
                Modifier.fillMaxWidth().align(Alignment.TopCenter).drawWithContent {
                    // The bulb is drawn into an offscreen layer that is composited with Lighten,
                    // so each pixel keeps the lighter of the bulb and the confetti beneath it. The
                    // restore after drawContent is what composites the layer and balances the
                    // canvas save stack.
                    drawContext.canvas.saveLayer(size.toRect(), Paint().apply { blendMode = BlendMode.Lighten })
                    drawContent()
                    drawContext.canvas.restore()
                },
            contentScale = ContentScale.FillWidth,
        )
        // The glow spans 82.7% of the box width and is centred at the top, narrower than the
        // full-width bulb under it.
        Image(
            painter = painterResource(R.drawable.events_bulb_box_glow),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.827f).align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth,
        )
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun EventsInfoBottomSheet(
    onDismiss: () -> Unit,
    eventsInfoHeader: @Composable () -> Unit,
) {
    // Skipping the partial state makes the sheet open straight to fully expanded, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The empty dragHandle lambda draws no handle. Swiping the sheet down or tapping the scrim
    // still reaches onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = DesignTokens.Color.background.color,
        dragHandle = {},
    ) {
        // The content receives the same onDismiss, so the button and a swipe both report dismissal
        // to the caller in the same way.
        EventsInfoBottomSheetContent(onDismiss = onDismiss, eventsInfoHeader = eventsInfoHeader)
    }
}

@Composable
private fun EventsInfoBottomSheetContent(
    onDismiss: () -> Unit,
    eventsInfoHeader: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Width fills the sheet while height wraps the children, so the sheet is only as tall as this
    // column.
    Column(
        modifier = modifier.fillMaxWidth().wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        eventsInfoHeader()

        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = stringResource(R.string.event_info_title),
            style = TypographyHeadingTokens.lg,
            color = DesignTokens.Color.OnBackground.primary,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 40.dp),
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(R.string.events_bottomsheet_subtitle),
            style = TypographyBodyTokens.md,
            color = DesignTokens.Color.OnBackground.secondary,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 40.dp),
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The 40dp horizontal inset matches the title and subtitle, so the three text blocks line
        // up.
        EventsInfoLinks(modifier = Modifier.padding(horizontal = 40.dp))

        Spacer(modifier = Modifier.height(40.dp))

        // The button inverts the sheet colours: its fill is the on-background colour and its label
        // uses the background colour.
        FilledButton(
            text = stringResource(R.string.events_bottomsheet_cta),
            onClick = { onDismiss() },
            type = ButtonTypeDefaults.getType(),
            colors =
                ButtonStyle(
                    primaryColor = DesignTokens.Color.OnBackground.primary,
                    onPrimaryColor = DesignTokens.Color.background,
                ),
            modifier = Modifier.padding(horizontal = 24.dp),
        )

        Spacer(modifier = Modifier.height(40.dp))
    }
}

@Composable
private fun EventsInfoLinks(modifier: Modifier = Modifier) {
    val sweepsRulesUrl = stringResource(R.string.event_info_sweeps_rules_link_url)
    val termsUrl = stringResource(R.string.event_info_terms_link_url)
    val sweepsRulesText = stringResource(R.string.event_info_sweeps_rules_link_full_text)
    val termsText = stringResource(R.string.event_info_terms_link_full_text)
    val agreementText = stringResource(R.string.event_info_agreement_text)

    // Links share the secondary colour of the surrounding text and stand out only by their
    // underline.
    val onBackgroundColor = DesignTokens.Color.OnBackground.secondary.color
    val linkStyle = SpanStyle(color = onBackgroundColor, textDecoration = TextDecoration.Underline)

    // The agreement text holds two placeholders, each replaced by a link
    val parts = agreementText.split("%1\$s", "%2\$s")

    // Example: "Agree to %1$s and %2$s." splits into ["Agree to ", " and ", "."], which gives
    // "Agree to [rules] and [terms].". The split does not tell the two placeholders apart, so the
    // rules link always comes first. If the string has no placeholders, both links are appended
    // after the whole text.
    val annotatedText =
        buildAnnotatedString {
            append(parts[0])
            withLink(LinkAnnotation.Url(sweepsRulesUrl)) {
                withStyle(style = linkStyle) {
                    append(sweepsRulesText)
                }
            }
            // These size checks let strings with fewer than two placeholders render without an
            // index error. Any part past index 2 is dropped.
            if (parts.size > 1) {
                append(parts[1])
            }
            withLink(LinkAnnotation.Url(termsUrl)) {
                withStyle(style = linkStyle) {
                    append(termsText)
                }
            }
            if (parts.size > 2) {
                append(parts[2])
            }
        }

    Text(
        text = annotatedText,
        style = TypographyBodyTokens.md,
        color = DesignTokens.Color.OnBackground.secondary,
        textAlign = TextAlign.Center,
        modifier = modifier.fillMaxWidth(),
    )
}
