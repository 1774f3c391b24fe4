/*
 * Renders a full-screen scrollable info screen from a list of panels, each with an illustration, a
 * heading and a body that may contain one tappable link. Taps on the header's exit icon, a panel
 * link or the bottom button become AiSuggestionsInfoViewModel actions sent through the
 * ActionDispatcher. The scrolling content sits under an overlaid header, a bottom fade and a
 * bottom-anchored button. Top padding and a trailing spacer keep content clear of those overlays.
 * Besides the dispatcher, the screen keeps only the remembered blur source, the scroll position
 * and the link callback.
 */
package com.aa.swipe.v3.aisuggestions.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import graphics.blur.BlurSourceState
import com.aa.swipe.R
import com.aa.swipe.v3.aisuggestions.presentation.AiSuggestionsInfoViewModel
import com.aa.swipe.v3.design.components.blur.backdropBlurSource
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryScope
import dispatch.ActionDispatcher
import app.ai.suggestions.AiSuggestionsInfoPanelModel
import app.ai.suggestions.PanelType
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * Wraps the tapped panel's type in a LinkTapped action. It serves as the link callback for every
 * panel.
 */
private fun dispatchTypeSelected(dispatcher: ActionDispatcher, type: PanelType) =
    dispatcher.dispatch(AiSuggestionsInfoViewModel.Action.LinkTapped(type))

/**
 * Sends CtaTapped for the bottom primary button.
 */
private fun dispatchButtonAction(dispatcher: ActionDispatcher) =
    dispatcher.dispatch(AiSuggestionsInfoViewModel.Action.CtaTapped)

/**
 * Sends CloseTapped and is wired to the header's exit icon button.
 */
private fun dispatchInfoAction(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(AiSuggestionsInfoViewModel.Action.CloseTapped)
}

/**
 * Padding comes before height, so the bar is the status-bar inset plus 56dp. The screen's scroll
 * column reserves exactly that much at its top.
 */
@Composable
fun AiSuggestionsInfoHeader(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(DesignTokens.Color.background.color)
            .statusBarsPadding()
            .height(56.dp),
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 12.dp),
        ) {
            // Tint Unspecified keeps the drawable's own colours. The null contentDescription gives
            // the icon no spoken label.
            Icon(
                painter = painterResource(id = R.drawable.exit_x_overlay),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
        Text(
            text = stringResource(R.string.ai_suggestions_info_title),
            modifier = Modifier.align(Alignment.Center),
            style = TypographyBodyTokens.body,
            color = DesignTokens.Color.OnBackground.primary,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun AiSuggestionsInfoPanel(
    panel: AiSuggestionsInfoPanelModel,
    onTypeSelected: (PanelType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(panel.illustration),
            contentDescription = null,
            modifier = Modifier.size(160.dp),
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(panel.heading),
            modifier = Modifier.fillMaxWidth(),
            style = TypographyHeadingTokens.title,
            color = DesignTokens.Color.OnBackground.primary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The body goes through rememberPanelBody so that only the link text inside it responds to
        // taps.
        Text(
            text = rememberPanelBody(panel, onTypeSelected),
            modifier = Modifier.fillMaxWidth(),
            style = TypographyBodyTokens.body,
            color = DesignTokens.Color.OnBackground.primary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Without a link, the body resource is shown as plain text. With a link, the link text is passed
 * as the body's format argument, then the first occurrence of it in the result is underlined and
 * made clickable. For example, body "Read our %1$s here" with link text "policy" gives "Read our
 * policy here": start is 9, end is 15, and characters 9 to 14 carry the link.
 */
@Composable
fun rememberPanelBody(
    panel: AiSuggestionsInfoPanelModel,
    onTypeSelected: (PanelType) -> Unit,
): AnnotatedString {
    val link = panel.link ?: return AnnotatedString(stringResource(panel.body))
    val linkText = stringResource(link.text)
    val body = stringResource(panel.body, linkText)
    // The string is rebuilt only when the formatted body, link text, link type or callback
    // changes. The screen's remember(dispatcher) keeps the callback the same across
    // recompositions.
    return remember(body, linkText, link.type, onTypeSelected) {
        buildAnnotatedString {
            // indexOf matches only the first occurrence. If the link text also appears earlier as
            // ordinary words, that earlier spot receives the link.
            val start = body.indexOf(linkText)
            // If the formatted body does not contain the link text, the whole body is shown with
            // no link.
            if (start < 0) {
                append(body)
                return@buildAnnotatedString
            }

            val end = start + linkText.length
            append(body.substring(0, start))
            withLink(
                LinkAnnotation.Clickable(
                    tag = link.type.name,
                    styles =
                        TextLinkStyles(
                            style = SpanStyle(textDecoration = TextDecoration.Underline),
                        ),
                    linkInteractionListener = { onTypeSelected(link.type) },
                ),
            ) {
                append(linkText)
            }
            append(body.substring(end))
        }
    }
}

@Composable
fun AiSuggestionsInfoScreen(
    state: AiSuggestionsInfoViewModel.AiSuggestionsInfoState,
    dispatcher: ActionDispatcher,
    modifier: Modifier = Modifier,
) {
    // The content column is registered as the backdrop blur source for this state.
    val blurSource = remember { BlurSourceState() }
    val listState = rememberScrollState()
    // Remembered per dispatcher so every panel receives the same lambda instance. This lets
    // rememberPanelBody's cached strings survive recomposition.
    val handleTypeSelected =
        remember(dispatcher) {
            { type: PanelType ->
                dispatchTypeSelected(dispatcher, type)
            }
        }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(DesignTokens.Color.background.color),
    ) {
        // Insets and padding come after verticalScroll, so the top gap scrolls with the content
        // and sits under the overlaid header at rest.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(state = listState)
                .backdropBlurSource(blurSource)
                .statusBarsPadding()
                .padding(top = 56.dp), // room for the header drawn on top
        ) {
            state.panels.forEach { panel ->
                AiSuggestionsInfoPanel(
                    panel = panel,
                    onTypeSelected = handleTypeSelected,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // Lets the last panel scroll clear of the button and bottom gradient.
            Spacer(modifier = Modifier.height(112.dp)) // room for the button drawn on top
        }
        // zIndex 1 draws the header and divider above the scrolling column, so content passes
        // beneath them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
        ) {
            AiSuggestionsInfoHeader(
                onClick = { dispatchInfoAction(dispatcher) },
                modifier = Modifier.fillMaxWidth()
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = DesignTokens.Color.OnBackground.primary.color
            )
        }
        // A 140dp gradient from transparent to the background colour fades content as it nears the
        // button.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(140.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            DesignTokens.Color.background.color.copy(alpha = 0f),
                            DesignTokens.Color.background.color
                        )
                    )
                )
        )
        // Keeps the button above the navigation bar, with a further 16dp bottom padding plus 8dp
        // on every side.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(bottom = 16.dp)
                .padding(8.dp)
        ) {
            ButtonStyles.PrimaryScope(
                text = stringResource(R.string.ai_suggestions_info_button),
                onClick = { dispatchButtonAction(dispatcher) },
            )
        }
    }
}
